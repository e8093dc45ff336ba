// Stands in for an R8 lambda group (R8 name gc.o0_2) whose kind 4 is the block foundation's legacy
// text field hands snapshotFlow over its state; plain.
package gc

class o0_2(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("gc.o0_2 kind $kind is library code")
}
