// Stand-in for an obfuscated Kotlin name: kotlin.text.StringsKt (___StringsKt part, called members only).
package bi;

import kotlin.text.StringsKt;

public final class x0_2 {
    private x0_2() {
    }

    /** firstOrNull */
    public static Character t7(CharSequence value) {
        return StringsKt.firstOrNull(value);
    }

    /** take */
    public static String s9(String value, int n) {
        return StringsKt.take(value, n);
    }
}
