/*
 * Sends a follow or unfollow POST for one concept and folds the result into the view model's
 * uiState. On success, ConceptItemUpdater with kind 0 sets the item's follow flag and removes the
 * id from togglingIds. On failure, an error message is set and the id also leaves togglingIds, so
 * the row is released on either outcome.
 */
package app.compose

import apimodels.FollowFollowConceptRequest
import apimodels.FollowUnfollowConceptRequest
import app.config.ApiResult
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.media.minusElementOnce
import kotlinx.serialization.builtins.serializer

private suspend fun FollowConceptViewModel.followConceptCoroutine(
        follow: Boolean,
        conceptId: String,
        triggerDispatcher: Boolean,
    ) {
        val result: ApiResult<Unit>
        // Both requests decode with the Unit serializer, so only success or failure matters, not
        // the response body.
        if (follow) {
            val request = FollowFollowConceptRequest(concept_id = conceptId)
            result = apiClient.execute(
                HttpRequest2(
                    serializer = Unit.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/follow/follow-concept",
                    body = request,
                ),
            )
        } else {
            val request = FollowUnfollowConceptRequest(concept_id = conceptId)
            result = apiClient.execute(
                HttpRequest2(
                    serializer = Unit.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/follow/unfollow-concept",
                    body = request,
                ),
            )
        }
        when (result) {
            is ApiSuccess -> {
                // The updater returns Any?, so its result is cast back before being stored.
                uiState.value = ConceptItemUpdater(conceptId, 0, follow)(uiState.value) as ConceptListUiState
                if (triggerDispatcher) {
                    // The repo counter moves only after the server confirms and only when the
                    // caller asks for it.
                    if (follow) repoLazy.increment() else repoLazy.decrement()
                }
            }
            else -> uiState.value = uiState.value.let { s ->
                s.copy(
                    error = (result as? FailureResult)?.message?.ifEmpty { "操作失败，请重试" } ?: "操作失败，请重试",
                    togglingIds = s.togglingIds.minusElementOnce(conceptId),
                )
            }
        }
    }
