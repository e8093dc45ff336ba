package indicator

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The lists' refreshing spinner: a [size] circle drawn [strokeWidth] thick in [color] (the
 * concept page passes 20, 3 and the accent green; the work list takes them as they are).
 */
@Composable
fun RefreshIndicator(
    modifier: Modifier,
    size: Dp = 20.dp,
    strokeWidth: Dp = 3.dp,
    color: Color = Color(0xFFB5FF00),
) = CircularProgressIndicator(modifier = modifier.size(size), color = color, strokeWidth = strokeWidth)
