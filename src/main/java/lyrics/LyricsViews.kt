package lyrics

import androidx.compose.material3.TextField
import androidx.compose.runtime.t_2
import callbacks.Callback1
import composebridge.composeIn
import ui.UiModifier

/** A multi-line field for lyrics that reports each edit (ComposeSlotLambda 19). */
object LyricsViews {
    @JvmStatic
    fun lyricsEditor(lyrics: String, onLyricsChange: Callback1, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) { TextField(lyrics, { onLyricsChange(it) }, modifier, minLines = 4) }
}
