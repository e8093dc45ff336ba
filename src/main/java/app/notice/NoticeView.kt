/*
 * Shows a single message centred over the whole page in grey 14sp text, padded 24dp from the
 * edges. Show takes the composer and change flags and hands them to composeIn around Notice.
 */
package app.notice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.t_2
import composebridge.composeIn

/** A page's notice in place of its content (ComposeLambda type 24). */
class NoticeView {
    fun Show(message: String, composer: t_2, changed: Int) = composeIn(composer, changed) { Notice(message) }
}

@Composable
private fun Notice(message: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        // Centred text alignment keeps a long message that wraps centred line by line inside the
        // padded box.
        Text(message, color = Color(0xFF9A9A9E), fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}
