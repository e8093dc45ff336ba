// Stands in for Compose's `sp` extension (androidx.compose.ui.unit.TextUnitKt.getSp), outlined by
// R8 under the name textUnitOf.
@file:JvmName("TextUnits")

package app.concept.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

fun textUnitOf(value: Int): TextUnit = value.sp

fun textUnitOf(value: Float): TextUnit = value.sp
