// Stands in for foundation's GridCells.Fixed under the renamed name app.grid.FixedColumns: count.
package app.grid

class FixedColumns(@JvmField val count: Int)
