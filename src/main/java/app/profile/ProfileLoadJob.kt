package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The profile page's load jobs on the view model's scope: variant 0 loads the shown profile,
 * variants 1 and 2 (the own profile after [ProfileViewModel.reset]) reload it under the refresh indicator.
 */
class ProfileLoadJob(private val viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ActionSuspendLambda(0, viewModel, viewModel.userId, variant != 0).execute()
}
