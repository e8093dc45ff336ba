package app.comment.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.factory.ComposeHelpers
import com.evbevio.sharedapi.ConceptSimple

/**
 * The comments of the work [targetId] (title and description name it) in the concept comment sheet:
 * the feed's comment list (ComposeHelpers.TargetContent) with the work's [concepts].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CommentList(targetId: String, title: String?, description: String?, concepts: List<ConceptSimple>, modifier: Modifier) =
    ComposeHelpers.TargetContent(targetId, null, null, concepts, r1.p_2.of(modifier), null, t_2.wrap(currentComposer), 0, 0)
