package app.concept.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A font size or line height in sp. */
fun textUnitOf(value: Int): TextUnit = value.sp

fun textUnitOf(value: Float): TextUnit = value.sp
