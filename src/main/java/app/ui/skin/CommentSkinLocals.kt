package app.ui.skin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.compose2.CommentSkin

/** The comment screens' colours; dark unless a screen provides another skin. */
val LocalCommentSkin = staticCompositionLocalOf { CommentSkin.DARK }

/** Shows [content] with [skin] as the comment colours. */
@Composable
fun ProvideCommentSkin(skin: CommentSkin, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalCommentSkin provides skin, content = content)
