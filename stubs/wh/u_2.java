// Stand-in for an obfuscated Kotlin name: kotlin.ranges.RangesKt (called members only).
package wh;

import kotlin.ranges.RangesKt;

public final class u_2 {
    private u_2() {
    }

    /** coerceAtLeast */
    public static int u(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
