// Stands in for the runtime's frame-callback lambda (R8 name w0): kind 0 is withFrameMillis's
// { onFrame(nanos / 1_000_000) }.
package androidx.compose.runtime

class w0(@JvmField val kind: Int, @JvmField val block: Any?) : (Long) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(frameTimeNanos: Long): Any? = (block as (Long) -> Any?)(frameTimeNanos / 1_000_000L)
}
