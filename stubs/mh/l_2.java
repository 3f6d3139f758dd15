// Stand-in for an obfuscated Kotlin name: kotlin.jvm.functions.Function1 (invoke is C).
package mh;

public interface l_2<P, R> {
    R C(P p);
}
