// Stands in for foundation's LazyLayoutItemContentFactory.CachedItemContent (R8 name
// androidx.compose.foundation.lazy.layout.x_2): a = the item key, c = its last known index; plain.
package androidx.compose.foundation.lazy.layout

class x_2(@JvmField val a: Any?, @JvmField var c: Int)
