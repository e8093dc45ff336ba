// Stands in for an R8 lambda group of compose-ui (R8 name k2.d0_2; internal, so plain): the
// cancellation handler of a text input session.
package k2

class d0_2(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
