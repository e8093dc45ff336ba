// Stands in for androidx.compose.ui.text.style.BaselineShift (R8 name m3.a_2): a = multiplier.
package m3

import androidx.compose.ui.text.style.BaselineShift

typealias a_2 = BaselineShift

val BaselineShift.a: Float get() = multiplier
