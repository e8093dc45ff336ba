// Stands in for coil 2's DiskLruCache (R8 name m8.d_2; internal there, so plain): h = its lock, q = its
// file system, a(cache, editor, success) = completeEdit: no journal is kept here, so nothing to complete.
package m8

import okio.FileSystem

class d_2(@JvmField val q: FileSystem) {
    @JvmField
    val h = Any()

    companion object {
        @JvmStatic
        fun a(cache: d_2, editor: Any, success: Boolean) {
        }
    }
}
