// Stands in for androidx.compose.ui.layout.Measurable (R8 name o2.q0_2) with its intrinsics under
// their R8 names: w = minIntrinsicWidth, B = maxIntrinsicWidth, a = minIntrinsicHeight,
// d0 = maxIntrinsicHeight.
package o2

import androidx.compose.ui.layout.IntrinsicMeasurable

typealias q0_2 = androidx.compose.ui.layout.Measurable

fun IntrinsicMeasurable.w(height: Int): Int = minIntrinsicWidth(height)

fun IntrinsicMeasurable.B(height: Int): Int = maxIntrinsicWidth(height)

fun IntrinsicMeasurable.a(width: Int): Int = minIntrinsicHeight(width)

fun IntrinsicMeasurable.d0(width: Int): Int = maxIntrinsicHeight(width)
