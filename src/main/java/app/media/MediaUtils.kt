@file:JvmName("MediaUtils")

package app.media

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A TextUnit of [value] in the unit whose raw type is [type] (0x1_0000_0000 sp, 0x2_0000_0000 em). */
fun toTextUnit(value: Float, type: Long): TextUnit = if (type == 0x2_0000_0000L) value.em else value.sp

fun toTextUnit(value: Int, type: Long): TextUnit = toTextUnit(value.toFloat(), type)
