// Stands in for a library's reference count that the merged runnable lowers (renamed
// app.dispatch.RefCounter); plain: count.
package app.dispatch

class RefCounter {
    @JvmField
    var count: Int = 0
}
