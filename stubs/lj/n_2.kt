// Stands in for kotlin.collections.CollectionsKt (obfuscated facade lj.n_2): E0 = removeAll(predicate) on a mutable list, R0 = toList.
package lj

object n_2 {
    @JvmStatic
    fun <T> E0(list: MutableList<T>, predicate: (Any?) -> Any?): Boolean = list.removeAll { predicate(it) as Boolean }

    @JvmStatic
    fun <T> R0(iterable: Iterable<T>): List<T> = iterable.toList()
}
