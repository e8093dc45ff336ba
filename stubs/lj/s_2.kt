// Stands in for kotlin.collections.EmptyList (R8 name lj.s_2; internal there): a = the instance.
package lj

object s_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
