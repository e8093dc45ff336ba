// Stands in for foundation's text selection OffsetProvider (R8 name v0.j_2; internal in foundation,
// so plain): a() = where a selection handle points, a packed Offset.
package v0

fun interface j_2 {
    fun a(): Long
}
