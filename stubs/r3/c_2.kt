// Stands in for the empty frame callback of withInfiniteAnimationFrameMillis {} (R8 name r3.c_2).
package r3

object c_2 {
    @JvmField
    val c: (Long) -> Unit = {}
}
