package imagegen

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A generation for a prompt (MultiBodySuspendLambda 8): the prompt becomes the view model's and its image task is
 * created (createImageTask, which polls the task for the signed-in user).
 */
class ImageGenTask(
    @Suppress("UNUSED_PARAMETER") userId: String,
    private val prompt: String,
    private val viewModel: ImageGenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleIntent(UpdatePrompt(prompt))
        viewModel.createImageTask()
    }
}
