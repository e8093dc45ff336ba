// Stands in for androidx.collection.MutableScatterMap (R8 name q.h0_2), wrapping a real one: k = get,
// m = set.
package q

import androidx.collection.MutableScatterMap

class h0_2<K, V> {
    @JvmField
    val real = MutableScatterMap<K, V>()

    fun k(key: K): V? = real[key]

    fun m(key: K, value: V) = real.set(key, value)
}
