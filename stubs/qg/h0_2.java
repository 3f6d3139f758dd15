// Stand-in for an obfuscated Kotlin name: kotlin.collections.CollectionsKt (called members only).
package qg;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h0_2 {
    private h0_2() {
    }

    /** emptyList */
    public static <T> List<T> H() {
        return CollectionsKt.emptyList();
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> O(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow */
    public static void Z() {
        CollectionsKt.throwIndexOverflow();
    }
}
