// Stands in for kotlinx.coroutines.channels.BufferOverflow (renamed app.flow.BufferOverflow); Java
// callers read its constants, which are the real enum's.
package app.flow

object BufferOverflow {
    @JvmField val SUSPEND = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
    @JvmField val DROP_OLDEST = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    @JvmField val DROP_LATEST = kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST
}
