// Stands in for kotlin.collections.MapsKt under the renamed name app.lambda.MapUtils: mapOfPairs = mapOf, toLinkedHashMap = LinkedHashMap(map).
package app.lambda

object MapUtils {
    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    @JvmStatic
    fun <K, V> toLinkedHashMap(map: Map<out K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
