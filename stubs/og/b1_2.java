// Stand-in for an obfuscated Kotlin name: kotlin.Result, whose boxed value is the value itself or a
// failure made by createFailure (og.c1_2).
package og;

import kotlin.Result;

public final class b1_2 {
    /** Result's companion. */
    public static final a_2 b = new a_2();

    private b1_2() {
    }

    /** constructor-impl: the value stands for itself. */
    public static Object b(Object value) {
        return value;
    }

    /** exceptionOrNull-impl */
    public static Throwable e(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    /** isFailure-impl */
    public static boolean i(Object value) {
        return value instanceof Result.Failure;
    }

    public static final class a_2 {
    }
}
