package sizing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.concept.ui.dpToEm

/** [value] as a font size that ignores the user's font scale (app.concept.ui.dpToEm). */
@Composable
fun dpToSp(value: Dp): TextUnit = dpToEm(value.value)
