// Stands in for coil.disk.DiskCache.Snapshot (R8 name m8.e_2).
package m8

typealias e_2 = coil.disk.DiskCache.Snapshot
