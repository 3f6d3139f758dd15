// Stand-in for an obfuscated Kotlin name: kotlin.collections.CollectionsKt (___CollectionsKt part, called members only).
package qg;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r0_2 {
    private r0_2() {
    }

    /** toMutableList */
    public static <T> List<T> b6(Collection<? extends T> elements) {
        return CollectionsKt.toMutableList(elements);
    }

    /** first */
    public static <T> T E2(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static <T> T J2(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
