// Stands in for foundation's result of premeasuring a prefetched lazy item (R8 name androidx.compose.foundation.lazy.layout.h1_2;
// foundation 1.7 has no such public scope): e = its placeables' packed sizes (width high, height low); plain.
package androidx.compose.foundation.lazy.layout

class h1_2(@JvmField val e: PlaceableSizes?)

class PlaceableSizes(private val sizes: LongArray) {
    fun count(): Int = sizes.size

    fun sizeAt(index: Int): Long = sizes[index]
}
