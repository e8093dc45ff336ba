// Stands in for androidx.compose.runtime.collection.MutableVector under the renamed name vectors.ItemArray:
// its content array and size.
package vectors

class ItemArray(@JvmField val items: Array<Any?>, @JvmField val size: Int)
