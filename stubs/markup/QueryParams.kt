// Stands in for kotlin.collections.MapsKt.mapOf(pair) (R8-outlined under markup.QueryParams): of(key, value)
// is the one-entry map.
package markup

object QueryParams {
    @JvmStatic
    fun <K, V> of(key: K, value: V): Map<K, V> = mapOf(key to value)
}
