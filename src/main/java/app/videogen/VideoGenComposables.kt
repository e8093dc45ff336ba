/*
 * Shows a video generation's status in a dark rounded panel: a spinner and hint while running, the
 * error in red on failure, otherwise a done message. The object's GenerationPanel takes the
 * compiled arguments and, through composeIn, runs the private composable, which picks one branch
 * from VideoGenState.
 */
package app.videogen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.t_2
import composebridge.composeIn
import r1.p_2

/** A video generation: running while [isGenerating], else failed when [errorMessage] is set. */
data class VideoGenState(val isGenerating: Boolean, val errorMessage: String? = null)

/** The generation panel, called in its compiled form by ComposeLambda type 14. */
object VideoGenComposables {
    /**
     * The two-argument call resolves to the private composable below, so the compiled p_2 modifier
     * is passed on as its Modifier, and changed goes to composeIn.
     */
    fun GenerationPanel(modifier: p_2, state: VideoGenState, composer: t_2, changed: Int) =
        composeIn(composer, changed) { GenerationPanel(modifier, state) }
}

@Composable
private fun GenerationPanel(modifier: Modifier, state: VideoGenState) {
    Column(
        modifier.fillMaxWidth().background(Color(0xFF1C1C1E), RoundedCornerShape(12.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Order matters: isGenerating wins even when errorMessage is set, so VideoGenState(true,
        // "x") still shows the spinner.
        when {
            state.isGenerating -> {
                CircularProgressIndicator(Modifier.size(32.dp), color = Color(0xFFB5FF00), strokeWidth = 3.dp)
                Text("视频生成中，请前往草稿箱查看", color = Color.White, fontSize = 14.sp)
            }
            // VideoGenState(false) with the default null message falls through to the finished
            // text.
            state.errorMessage != null -> Text(state.errorMessage, color = Color(0xFFFF6B6B), fontSize = 14.sp)
            else -> Text("视频已生成", color = Color.White, fontSize = 14.sp)
        }
    }
}
