package app.concept.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.factory.ComposeHelpers
import composebridge.composeIn

/**
 * The comment panel route (ScreenContentLambda kind 1, "video_feed/comment_panel") in compiled form, as
 * callers name it on ConceptDialogsKt: the feed's comment list (ComposeHelpers.TargetContent) under a bar
 * whose close button calls [onBack], over [heightFraction] of the screen when that is above 0, else all
 * of it. This version's list takes no comment to locate, so [locateCommentId], the two unnamed arguments
 * and [shouldRemix] are not read.
 */
fun ConceptDialogsKt.drameLor(
    onBack: Function0<Unit>, heightFraction: Float, feedId: String, locateCommentId: String?, title: String?,
    description: String?, shouldRemix: Boolean?, composer: t_2, changed: Int,
) = composeIn(composer, changed) {
    Column(if (heightFraction > 0f) Modifier.fillMaxWidth().fillMaxHeight(heightFraction) else Modifier.fillMaxSize()) {
        IconButton({ onBack() }) { Icon(Icons.Default.Close, null) }
        ComposeHelpers.TargetContent(feedId, null, null, null, r1.p_2.of(Modifier.weight(1f).fillMaxWidth()), null, t_2.wrap(currentComposer), 0, 0)
    }
}
