// Stands in for an R8 group of the runtime's suspend predicates (R8 name s1_2; plain): kind 2 holds
// while the recomposer state is not yet shut down.
package androidx.compose.runtime

class s1_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? =
        !(value is Recomposer.State && value <= Recomposer.State.ShutDown)
}
