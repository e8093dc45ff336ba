// Stands in for the when-mapping R8 made for foundation's text field magnifier (R8 name v0.q0_2):
// the branch for each k0.h0_2 by ordinal (Cursor 1, SelectionStart 2, SelectionEnd 3).
package v0

object q0_2 {
    @JvmField
    val `$SwitchMap$k0$h0_2` = intArrayOf(1, 2, 3)
}
