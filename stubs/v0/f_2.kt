// Stands in for foundation's SelectionAdjustment BoundaryFunction (R8 name v0.f_2; internal in
// foundation, so plain): a = the boundary (a packed TextRange) around an offset of a selectable.
package v0

fun interface f_2 {
    fun a(info: androidx.datastore.preferences.protobuf.l_2, offset: Int): Long
}
