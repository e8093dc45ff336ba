// Stands in for androidx.compose.ui.unit.Density.roundToPx(Dp) under its R8 name m0, as app.ui
// code calls it on n3.c_2 with the dp value as a Float.
package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun Density.m0(dp: Float): Int = dp.dp.roundToPx()
