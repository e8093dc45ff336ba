// Stands in for foundation's LazyGridSlots (R8 built as SlotResult(sizes, kind, positions)): the column widths and offsets.
package app.lazy

class SlotResult(@JvmField val sizes: IntArray, @Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val positions: IntArray)
