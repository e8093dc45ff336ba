// Stands in for foundation's text break helpers (internal there) under the renamed name app.ui.compose2.TextBreakUtils:
// graphemeBreakerOrNull = EmojiCompat once loaded (precedingBreak = the start of the emoji at an offset, -1 if none),
// followingBreak = foundation's findFollowingBreak.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.text.findFollowingBreak
import androidx.emoji2.text.EmojiCompat

object TextBreakUtils {
    fun graphemeBreakerOrNull(): EmojiBreaker? =
        if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) EmojiBreaker(EmojiCompat.get()) else null

    fun followingBreak(index: Int, text: String): Int = text.findFollowingBreak(index)

    class EmojiBreaker(private val compat: EmojiCompat) {
        fun precedingBreak(text: CharSequence, offset: Int): Int = compat.getEmojiStart(text, offset)
    }
}
