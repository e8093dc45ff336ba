/*
 * Maps an integer action id to one detail-screen callback, run when the object is invoked as a
 * no-argument function. Ids 0 and 14 navigate by a route string built from the loaded concept
 * detail. Ids 1 to 4 act on the current concept's id through services or view-model coroutines,
 * and 5 raises the deregister dialog flag. The remaining ids forward fixed actions to the view
 * model's handleAction. Each branch reads uiState at call time, so a tap acts on whatever concept
 * is loaded then, and branches that need a concept do nothing while it is null.
 */
package app.concept2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import kotlinx.coroutines.launch
import app.selroza.service.SelroZaServiceImpl
import app.share5.ShareController

// Detail screen callbacks, dispatched by actionId
class SelroZaActionInvoker(
    val viewModel: ConceptViewModel,
    val actionId: Int,
) : () -> Unit {

    /**
     * actionId picks the callback, and unknown ids fall through to OpenCreatorAction.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                val conceptDetail = viewModel.uiState.value.conceptDetail
                // With no detail loaded there is nothing to pass to the profile route, so the tap
                // is silently dropped.
                if (conceptDetail != null) {
                    val pendingParam = NavArgs.toRouteArg(conceptDetail)
                    NavigationHelper.navigateTo("selroza/characterprofile?$pendingParam")
                }
            }
            1 -> {
                val concept = viewModel.uiState.value.concept
                // A null concept and a null conceptId both skip the call.
                concept?.conceptId?.let { conceptId ->
                    (viewModel.lazyThird.value as SelroZaServiceImpl).showCreateInfo(conceptId)
                }
            }
            2 -> {
                val concept = viewModel.uiState.value.concept
                concept?.conceptId?.let { conceptId ->
                    (viewModel.taskRunner.value as ShareController).reportShare("concept", conceptId)
                }
            }
            3 -> {
                val concept = viewModel.uiState.value.concept
                concept?.conceptId?.let { conceptId ->
                    viewModel.viewModelScope.launch {
                        viewModel.blockConcept(conceptId)
                    }
                }
            }
            4 -> {
                val concept = viewModel.uiState.value.concept
                concept?.conceptId?.let { conceptId ->
                    viewModel.viewModelScope.launch {
                        viewModel.unblockConcept(conceptId)
                    }
                }
            }
            5 -> {
                val feedCount = viewModel.uiState.value.conceptDetail?.counter?.feedCount
                val currentState = viewModel.uiState.value
                // The flag is set on a copy of the current uiState value and written through the
                // view model's state flow.
                viewModel.state.value = currentState.copy(isShowingDeregisterDialog = true)
            }
            6 -> {
                viewModel.handleAction(ConceptType)
            }
            7 -> {
                viewModel.handleAction(MentionType)
            }
            8 -> {
                viewModel.handleAction(CommentFeedListRequestCompanion)
            }
            9 -> {
                viewModel.handleAction(ClearConceptAction)
            }
            10 -> {
                viewModel.handleAction(FeedRecommendRequest)
            }
            11 -> {
                viewModel.handleAction(CommentCreateRequestCompanion)
            }
            12 -> {
                viewModel.handleAction(CommentCreateRequestCompanion)
            }
            13 -> {
                viewModel.handleAction(ClearConceptAction)
            }
            14 -> {
                viewModel.uiState.value.conceptDetail?.let { concept ->
                    val service = viewModel.lazyThird.value
                    val conceptId = concept.conceptId
                    val name = concept.name
                    // A missing avatar becomes an empty string, so the route always carries the
                    // parameter.
                    val avatar = concept.avatar ?: ""
                    val background = concept.avatar ?: ""

                    // Values are percent-encoded so that characters such as & or ? cannot split
                    // the query string; conceptId goes into the route unencoded.
                    val encodedName = Uri.encode(name)
                    val encodedAvatar = Uri.encode(avatar)
                    val encodedBackground = Uri.encode(background)

                    NavigationHelper.navigateTo("selroza/contributor_ranking?conceptId=$conceptId&name=$encodedName&avatar=$encodedAvatar&background=$encodedBackground")
                }
            }
            else -> {
                viewModel.handleAction(OpenCreatorAction)
            }
        }
    }
}
