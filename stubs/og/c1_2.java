// Stand-in for an obfuscated Kotlin name: kotlin.ResultKt (called members only).
package og;

import kotlin.ResultKt;

public final class c1_2 {
    private c1_2() {
    }

    /** createFailure */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
