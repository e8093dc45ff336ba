package app.comment.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.factory.ComposeHelpers
import com.evbevio.sharedapi.ConceptSimple

/** The comment a comment link opens the sheet at (the comment panel route's locateCommentId); none by default. */
val LocalLocateCommentId = staticCompositionLocalOf<String?> { null }

/**
 * The comments of the work [targetId] (title and description name it) in the concept comment sheet:
 * the feed's comment list (ComposeHelpers.TargetContent) with the work's [concepts], opened at
 * [LocalLocateCommentId] when one is given.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CommentList(targetId: String, title: String?, description: String?, concepts: List<ConceptSimple>, modifier: Modifier) =
    ComposeHelpers.TargetContent(targetId, LocalLocateCommentId.current, null, concepts, r1.p_2.of(modifier), null, t_2.wrap(currentComposer), 0, 0)
