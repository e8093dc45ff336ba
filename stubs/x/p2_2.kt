// Stands in for the per-gesture lambda of foundation's detectTapGestures (R8 name x.p2_2; plain): it
// holds the callbacks that t2.e hands to the real detectTapGestures (b = onPress, c = onLongPress,
// d = onDoubleTap, e = onTap, in the order the library's own lambda takes them).
package x

class p2_2(
    @JvmField val a: kotlinx.coroutines.CoroutineScope,
    @JvmField val b: zj.g_2,
    @JvmField val c: Function1<Any?, Any?>,
    @JvmField val d: Function1<Any?, Any?>,
    @JvmField val e: Function1<Any?, Any?>,
    @JvmField val f: o1_2,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
)
