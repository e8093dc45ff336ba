// Stands in for kotlinx.coroutines.internal.Symbol (R8 name ba.e_2; internal, so plain): a marker with a name.
package ba

class e_2(@JvmField val a: String) {
    override fun toString(): String = "<$a>"
}
