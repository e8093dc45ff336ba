// Stands in for androidx.recyclerview.widget.ChildHelper.Bucket (R8 name b_2; package private in
// recyclerview, so plain): the hidden-child bits, printed in binary.
package androidx.recyclerview.widget

class b_2(bits: Int) {
    @JvmField
    var a: Long = bits.toLong()

    override fun toString(): String = java.lang.Long.toBinaryString(a)
}
