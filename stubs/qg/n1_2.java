// Stand-in for an obfuscated Kotlin name: kotlin.collections.MapsKt (called members only).
package qg;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class n1_2 {
    private n1_2() {
    }

    /** emptyMap */
    public static <K, V> Map<K, V> z() {
        return MapsKt.emptyMap();
    }
}
