// Stand-in for an obfuscated Kotlin name: kotlin.jvm.internal.Intrinsics (called members only).
package nh;

import kotlin.jvm.internal.Intrinsics;

public final class l0_2 {
    private l0_2() {
    }

    /** checkNotNullParameter */
    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** areEqual */
    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNullExpressionValue */
    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException */
    public static void S(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
