// Stands in for foundation's Selection.AnchorInfo (R8 name v0.p_2; internal in foundation, so
// plain): a = the text direction at the anchor, b = its offset, c = the selectable's id.
package v0

import androidx.compose.ui.text.style.ResolvedTextDirection

data class p_2(@JvmField val a: ResolvedTextDirection, @JvmField val b: Int, @JvmField val c: Long)
