// Stands in for androidx.compose.runtime.internal.ThreadMap (R8 name l1.l_2; internal in the runtime,
// so plain): keys (thread ids) sorted, c the values; a = the key's index (negative when absent), b =
// a new map with one more entry.
package l1

class l_2(@JvmField val size: Int, @JvmField val keys: LongArray, @JvmField val c: Array<Any?>) {
    fun a(key: Long): Int = java.util.Arrays.binarySearch(keys, 0, size, key)

    fun b(value: Any?, key: Long): l_2 {
        val at = -(a(key) + 1)
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any?>(size + 1)
        System.arraycopy(keys, 0, newKeys, 0, at)
        System.arraycopy(c, 0, newValues, 0, at)
        newKeys[at] = key
        newValues[at] = value
        System.arraycopy(keys, at, newKeys, at + 1, size - at)
        System.arraycopy(c, at, newValues, at + 1, size - at)
        return l_2(size + 1, newKeys, newValues)
    }
}
