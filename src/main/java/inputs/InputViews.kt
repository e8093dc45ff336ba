package inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn
import prompts.PromptOption

/** A tappable field, called in compiled form (app.ui.ComposeLambda kind 4 restarts it). */
object InputViews {
    @JvmStatic
    fun field(text: String?, onClick: () -> Any?, prompt: PromptOption, modifier: r1.p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Field(text, { onClick() }, prompt, modifier) }
}

/** The text, or the prompt in grey while there is none; a tap opens the editing. */
@Composable
private fun Field(text: String?, onClick: () -> Unit, prompt: PromptOption, modifier: Modifier) {
    val empty = text.isNullOrEmpty()
    Text(
        if (empty) prompt.text else text!!,
        modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFF222026)).clickable(onClick = onClick).padding(12.dp),
        color = if (empty) Color(0xFF9A9A9E) else Color.White,
        fontSize = 14.sp,
    )
}
