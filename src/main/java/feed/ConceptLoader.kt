/*
 * A suspend callback that reads the feed detail state once and hands its related concepts to
 * loadConcepts.
 */
package feed

import androidx.compose.runtime.z0_2
import concepts.loadConcepts
import pelvalia.FeedDetailState
import kotlinx.coroutines.CoroutineScope

class ConceptLoader(
    private val loadFunction: zf.q_2,
    private val app: pd.g_2,
    private val conditionState: z0_2<FeedDetailState?>,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = conditionState.value
        if (value != null) {
            // Concepts is null when related is missing, and loadConcepts still runs.
            val concepts = value.related?.concepts
            loadConcepts(loadFunction, app, concepts)
        }
    }
}
