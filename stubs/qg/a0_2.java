// Stand-in for an obfuscated Kotlin name: kotlin.collections.ArraysKt (called members only).
package qg;

import kotlin.collections.ArraysKt;

import mh.l_2;

public final class a0_2 {
    private a0_2() {
    }

    /**
     * joinToString$default(ByteArray, ...): mask bits 1 to 32 select the defaults of separator,
     * prefix, postfix, limit, truncated and transform.
     */
    public static String oh(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, l_2<? super Byte, ? extends CharSequence> transform, int mask, Object marker) {
        return ArraysKt.joinToString(bytes, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 || transform == null ? null : transform::C);
    }
}
