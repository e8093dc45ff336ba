/*
 * Syncs the mention selection between a Compose state and the view model, with the direction
 * chosen by kind.
 */
package app.comment2

import androidx.compose.runtime.MutableState
import ai.audit.DescriptionEntity
import kotlinx.coroutines.CoroutineScope

class EntitySyncCoroutine(
    val host: CommentInputViewModel,
    val entityState: MutableState<DescriptionEntity>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                host.mentionSelection = entityState.value
            }
            else -> {
                // Other kinds copy the view model's selection back only when its description is
                // empty and the state's is not. For example, a state with "x" and a view model
                // with "" leaves the state holding the empty-description entity.
                if (host.mentionSelection.description.isEmpty() &&
                    entityState.value.description.isNotEmpty()
                ) {
                    entityState.value = host.mentionSelection
                }
            }
        }
    }
}
