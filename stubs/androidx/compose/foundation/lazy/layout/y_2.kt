// Stands in for foundation's LazyLayoutItemContentFactory (R8 name androidx.compose.foundation.lazy.layout.y_2):
// a = its saveable state holder, b = the item provider lambda; plain.
package androidx.compose.foundation.lazy.layout

class y_2(@JvmField val a: Any?, @JvmField val b: () -> Any?)
