// Stands in for androidx.recyclerview.widget.AdapterHelper.UpdateOp (R8 name a_2; package private in
// recyclerview, so plain): cmd, positionStart, itemCount.
package androidx.recyclerview.widget

class a_2(@JvmField var a: Int, @JvmField var b: Int, @JvmField var c: Int)
