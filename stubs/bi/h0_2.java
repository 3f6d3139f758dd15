// Stand-in for an obfuscated Kotlin name: kotlin.text.StringsKt (StringBuilder part, called members only).
package bi;

import kotlin.text.StringsKt;

public final class h0_2 {
    private h0_2() {
    }

    /** clear */
    public static StringBuilder g0(StringBuilder builder) {
        return StringsKt.clear(builder);
    }
}
