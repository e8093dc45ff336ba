// Stands in for kotlinx.coroutines.channels.BufferOverflow (renamed); real is the library's entry.
package channels

enum class BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    val real: kotlinx.coroutines.channels.BufferOverflow
        get() = kotlinx.coroutines.channels.BufferOverflow.valueOf(name)
}
