// Stand-in for an obfuscated Kotlin name: kotlin.text.StringsKt (called members only).
package bi;

import java.util.List;

import kotlin.text.StringsKt;

public final class q0_2 {
    private q0_2() {
    }

    /** isBlank */
    public static boolean G3(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    /** trim */
    public static CharSequence T5(CharSequence value) {
        return StringsKt.trim(value);
    }

    /** contains$default(CharSequence, Char, ignoreCase); mask bit 2 defaults ignoreCase to false. */
    public static boolean e3(CharSequence value, char c, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(value, c, (mask & 2) == 0 && ignoreCase);
    }

    /** contains$default(CharSequence, CharSequence, ignoreCase); mask bit 2 defaults ignoreCase to false. */
    public static boolean f3(CharSequence value, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(value, other, (mask & 2) == 0 && ignoreCase);
    }

    /** split$default(CharSequence, String[], ignoreCase, limit); mask bits 2 and 4 default them to false and 0. */
    public static List<String> g5(CharSequence value, String[] delimiters, boolean ignoreCase, int limit, int mask,
            Object marker) {
        return StringsKt.split(value, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
