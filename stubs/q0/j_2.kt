// Stands in for foundation's node that adds items to the text context menu (R8 name q0.j_2; foundation
// 1.8+, none in the 1.7.6 in use, so plain): a = its items; r/s = the suspend callbacks run before and
// after a menu session (compiled form: the continuation is their argument), none unless set.
package q0

open class j_2(@JvmField var a: List<n0.h_2>) : r1.o_2() {
    @JvmField var r: Function1<Any?, Any?>? = null

    @JvmField var s: Function1<Any?, Any?>? = null
}
