// Stand-in for an obfuscated Kotlin name: kotlin.collections.CollectionsKt (MutableCollections part, called members only).
package qg;

import java.util.List;

import kotlin.collections.CollectionsKt;

import mh.l_2;

public final class m0_2 {
    private m0_2() {
    }

    /** removeAll(MutableList, predicate) */
    public static <T> boolean L0(List<T> list, l_2<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate::C);
    }

    /** removeAll(MutableIterable, predicate) */
    public static <T> boolean G0(Iterable<T> iterable, l_2<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(iterable, predicate::C);
    }
}
