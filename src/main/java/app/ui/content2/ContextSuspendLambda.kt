/*
 * Wraps a ProgressTracker call as a suspend function of a CoroutineScope; invoking it calls show
 * with a priority chosen by kind.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.content2

import androidx.compose.foundation.MutatePriority
import app.concept.ProgressTracker
import kotlinx.coroutines.CoroutineScope

class ContextSuspendLambda(
    private val repository: ProgressTracker,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 uses Default; every other kind, negative ones included, uses UserInput.
            0 -> repository.show(MutatePriority.Default)
            else -> repository.show(MutatePriority.UserInput)
        }
    }
}
