// Stands in for foundation's LazyLayoutItemProvider (R8 name androidx.compose.foundation.lazy.layout.b0_2):
// a = itemCount, b = getKey(index), e = getIndex(key) (-1 when absent).
package androidx.compose.foundation.lazy.layout

interface b0_2 {
    fun a(): Int
    fun b(index: Int): Any?
    fun e(key: Any?): Int
}
