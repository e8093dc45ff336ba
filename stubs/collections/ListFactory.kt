// Stands in for kotlin.collections' listOf (CollectionsKt) under the renamed name collections.ListFactory.
package collections

object ListFactory {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
