// Stands in for foundation's LazyStaggeredGridSlots under the renamed name app.slots.LaneSlots: lane offsets and widths.
package app.slots

class LaneSlots(@JvmField val positions: IntArray, @JvmField val sizes: IntArray)
