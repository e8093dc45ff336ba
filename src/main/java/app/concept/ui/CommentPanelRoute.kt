package app.concept.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.t_2
import app.comment.list.LocalLocateCommentId
import composebridge.composeIn

/**
 * The comment panel route (ScreenContentLambda kind 1, "video_feed/comment_panel") in compiled form, as
 * callers name it on ConceptDialogsKt: the concept comment sheet (ConceptBottomSheet: the feed's comment
 * list, opened at [locateCommentId] when given, its collapsed input bar and the input panel, dragged down,
 * tapped outside or backed out of to call [onBack]) over [heightFraction] of the screen when that is above
 * 0, else all of it. The route's remixFlag ([shouldRemix]) stands where the sheet's dialog form
 * (MessageDialog) takes its last flag, whether the sheet offers @ (mentionEnabled).
 */
fun ConceptDialogsKt.drameLor(
    onBack: Function0<Unit>, heightFraction: Float, feedId: String, locateCommentId: String?, title: String?,
    description: String?, shouldRemix: Boolean?, composer: t_2, changed: Int,
) = composeIn(composer, changed) {
    CompositionLocalProvider(LocalLocateCommentId provides locateCommentId) {
        ConceptBottomSheet(onBack, if (heightFraction > 0f) heightFraction else 1f, feedId, title, description, null, shouldRemix)
    }
}
