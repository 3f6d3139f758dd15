// Stand-in for an obfuscated Kotlin name: kotlin.jvm.internal.DefaultConstructorMarker.
package nh;

public final class w_2 {
    private w_2() {
    }
}
