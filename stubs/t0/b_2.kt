// Stands in for a foundation text field state (R8 name t0.b_2; internal, so plain): i = its pending
// input flow, or null.
package t0

open class b_2 {
    open fun i(): Any? = null

    /** The input request of the running session, or null. */
    @JvmField var c: Any? = null
}
