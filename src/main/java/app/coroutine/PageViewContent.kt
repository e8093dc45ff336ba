/*
 * Builds a full-screen page: a column holding target content, a divider and, while the onClean
 * flag is false, an identity header bar. When onClean turns true, the bar leaves and a full-screen
 * overlay with a ConceptItem panel draws over the column. Three MutableState<Boolean> flags from
 * the caller drive this. onClean switches between bar and panel, and commentId and commentIds
 * record which header action opened the panel. Header callbacks set the flags, and both ways of
 * closing reset all three to false.
 */
package app.coroutine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.compose2.CommentSkin
import app.concept.sync.ProfileService
import app.pelvalia.Author
import app.factory.TargetContent
import app.feed7.StateHolder
import app.selroza.service.SelroZaServiceImpl
import app.route2.RoutingService
import app.ui3.ConceptItem
import app.ui3.IdentityHeader
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple

/**
 * Most parameters are only forwarded, to PageViewBody, TargetContent or ConceptItem. widgetScope
 * and announceAccessibility are used only when the overlay is dismissed.
 */
@Composable
internal fun PageViewContent(
    modifier: Modifier,
    theme: CommentSkin,
    widgetScope: FocusManager,
    announceAccessibility: SoftwareKeyboardController?,
    title: String,
    targetId: String?,
    user: List<ConceptDetail>,
    childItems: Author,
    targetType: String,
    player: List<*>,
    path: AuthorViewModel,
    feed: String,
    mode: SelroZaServiceImpl,
    description: ProfileService,
    activity: RoutingService,
    pager: () -> Unit,
    sheet: State<*>,
    stateHolder: State<*>,
    onClean: MutableState<Boolean>,
    lifecycle: StateHolder,
    status: Boolean?,
    commentId: MutableState<Boolean>,
    commentIds: MutableState<Boolean>,
) {
    Box(modifier = modifier.fillMaxSize().background(theme.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Maps each ConceptDetail field by field to a ConceptSimple, keeping order and size,
            // so an empty user list gives an empty list.
            val parts = user.map {
                ConceptSimple(
                    id = it.conceptId,
                    creatorId = it.creatorId,
                    editorId = it.editorId,
                    name = it.name,
                    type = it.type,
                    avatarData = it.avatar,
                    label = it.label,
                    status = it.status,
                    deleted = it.isDeleted
                )
            }

            // Arguments shift here: title is passed as targetId and targetId as user. weight(1f)
            // gives this area the height left after the divider and bar.
            TargetContent(
                targetId = title,
                user = targetId,
                childItems = parts,
                recommendationManager = Modifier.weight(1f).fillMaxWidth(),
                feed = {
                    PageViewBody(
                        childItems,
                        targetType,
                        player,
                        user,
                        path,
                        feed,
                        mode,
                        description,
                        activity,
                        pager,
                        theme,
                        sheet,
                        stateHolder
                    )
                }
            )
            HorizontalDivider(thickness = 1.dp, color = theme.divider)

            // The bar is composed only while the panel is closed.
            if (!onClean.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(theme.background)
                        .navigationBarsPadding()
                        .padding(start = 13.dp, top = 12.dp, bottom = 12.dp)
                ) {
                    // With no keys, remember keeps the first lambda across recompositions. It
                    // therefore keeps writing the state objects passed on first composition.
                    val onEditClick: () -> Unit = remember {
                        {
                            commentId.value = false
                            onClean.value = true
                        }
                    }
                    // Like onEditClick, but it also sets commentIds, so the panel opens with
                    // commentIds true and commentId false.
                    val onToggleClick: () -> Unit = remember {
                        {
                            commentId.value = false
                            onClean.value = true
                            commentIds.value = true
                        }
                    }
                    // Only a status of true lets More open the panel with commentId true; false or
                    // null gives a no-op. Each branch remembers its own lambda.
                    val onMoreClick: () -> Unit = if (status == true) {
                        remember {
                            {
                                commentId.value = true
                                onClean.value = true
                            }
                        }
                    } else {
                        remember { {} }
                    }
                    IdentityHeader(lifecycle, onEditClick, onToggleClick, onMoreClick)
                }
            }
        }

        // Placed after the column in the same Box, so the overlay stacks above it.
        if (onClean.value) {
            // Rebuilt if either key changes. It clears focus and hides the keyboard, if present,
            // before resetting all three flags.
            val onDismiss: () -> Unit = remember(widgetScope, announceAccessibility) {
                {
                    widgetScope.clearFocus()
                    announceAccessibility?.hide()
                    onClean.value = false
                    commentIds.value = false
                    commentId.value = false
                }
            }
            // A tap anywhere on this full-screen layer runs onDismiss; the panel sits at the
            // bottom centre.
            Box(
                modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Resets the same flags as onDismiss but leaves focus and keyboard untouched.
                val onClose: () -> Unit = remember {
                    {
                        onClean.value = false
                        commentIds.value = false
                        commentId.value = false
                    }
                }
                val onPanelClick: () -> Unit = remember { {} }
                // onClean.value is always true inside this branch; imePadding keeps the panel
                // above the on-screen keyboard.
                ConceptItem(
                    title,
                    user,
                    onClean.value,
                    lifecycle,
                    commentIds.value,
                    commentId.value,
                    status,
                    onClose,
                    Modifier.clickable(enabled = false, onClick = onPanelClick).imePadding()
                )
            }
        }
    }
}
