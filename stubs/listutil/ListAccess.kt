// Stands in for kotlin.collections.CollectionsKt under the renamed name listutil.ListAccess:
// getOrNullAt(index, list) = list.getOrNull(index).
package listutil

object ListAccess {
    @JvmStatic
    fun getOrNullAt(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
