// Stands in for androidx.compose.runtime.changelist.Operations (R8 name e1.l0_2; internal in the runtime): the
// buffers its merged setters write: b = op codes (each with b = its object-argument count), c = op code count,
// f = object arguments, g = object argument count.
package e1

class l0_2 {
    @JvmField var b: Array<Op> = emptyArray()
    @JvmField var c = 0
    @JvmField var f: Array<Any?> = emptyArray()
    @JvmField var g = 0

    class Op(@JvmField val b: Int)
}
