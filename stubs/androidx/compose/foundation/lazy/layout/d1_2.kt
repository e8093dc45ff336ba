// Stands in for foundation's NearestRangeKeyIndexMap (R8 name androidx.compose.foundation.lazy.layout.d1_2):
// the key-to-index map of the items in the nearest range of an interval content; plain.
package androidx.compose.foundation.lazy.layout

class d1_2(@JvmField val range: IntRange?, @JvmField val content: Any?) {
    constructor() : this(null, null)
}
