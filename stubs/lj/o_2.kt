// Stands in for kotlin.collections.CollectionsKt (R8 name lj.o_2): Z = collectionSizeOrDefault
// (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lj

object o_2 {
    @JvmStatic
    fun Z(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}
