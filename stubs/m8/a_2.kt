// Stands in for coil 2's DiskLruCache.Entry (R8 name m8.a_2; internal there, so plain): d = its dirty
// files, g = its current editor.
package m8

class a_2(@JvmField val d: Array<okio.Path>) {
    @JvmField
    var g: Any? = null
}
