// Stand-in for an obfuscated Kotlin name: kotlin.text.StringsKt (StringsJVM part, called members only).
package bi;

import kotlin.text.StringsKt;

public final class l0_2 {
    private l0_2() {
    }

    /** equals(String, String, ignoreCase) */
    public static boolean U1(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
