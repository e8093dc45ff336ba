// Stands in for kotlin.collections.CollectionsKt (obfuscated facade): Z = listOf(vararg).
package lj

object m_2 {
    @JvmStatic
    fun <T> Z(vararg elements: T): List<T> = listOf(*elements)
}
