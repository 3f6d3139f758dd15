// Stand-in for an obfuscated Kotlin name: kotlin.jvm.functions.Function0 (invoke is o).
package mh;

public interface a_2<R> {
    R o();
}
