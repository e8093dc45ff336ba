package app.coroutine

import app.concept.sync.ProfileService
import app.follow.concept.FollowConceptService
import app.login2.LoginRepository

/**
 * What ConceptViewModel resolves lazily from its Koin, chosen by [kind]: 0 the login state
 * (isCreator reads the current user), 1 the concept follow service (FeedActionHandler kind 2 sends
 * the follow through it), 2 the profile service.
 */
class ViewModelDependency(private val viewModel: ConceptViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> viewModel.context.get<LoginRepository>()
        1 -> viewModel.context.get<FollowConceptService>()
        2 -> viewModel.context.get<ProfileService>()
        else -> throw IllegalStateException("kind $kind")
    }
}
