// Stand-in for an obfuscated Kotlin name: kotlin.collections.CollectionsKt (list builder members).
package qg;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g0_2 {
    private g0_2() {
    }

    /** createListBuilder */
    public static <E> List<E> i() {
        return CollectionsKt.createListBuilder();
    }

    /** build */
    public static <E> List<E> a(List<E> builder) {
        return CollectionsKt.build(builder);
    }
}
