/*
 * Draws a button label in a Row, with a small progress spinner before the text when showProgress
 * is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.concept.ui.dpToEm

class LoadingButtonContent(
    private val progressColor: Color, private val label: String, private val showProgress: Boolean,
) {
    @Composable
    fun RowScope.Content() = Row(
        horizontalArrangement = b0.i_2.e, verticalAlignment = r1.c_2.k
    ) {
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp), color = progressColor, strokeWidth = 2.dp
            )
            // The 8dp start padding acts as the gap between the spinner and the text.
            Spacer(Modifier.padding(start = 8.dp))
        }
        Text(
            text = label,
            fontSize = dpToEm(17),
            fontWeight = f3.k.f
        )
    }
}
