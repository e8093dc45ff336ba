package app.di.repository

import app.di.module.DiModule
import app.media2.DraftCache
import org.koin.core.module.dsl.singleOf
import app.account.AccountService
import app.accountdata.AccountRepository
import app.content.ContentRepository
import app.draft.DraftStore
import app.draft.DraftUploader
import app.profile.ProfileRepository
import org.koin.dsl.bind
import app.counter.CounterStore
import app.draft.DraftDataCache
import app.draft.DraftManager
import org.koin.core.qualifier.named
import app.definition.BeanSpec
import app.factory.SingletonFactory
import app.registry.ScopeRoot
import app.ui.lambdas.SwitchLambda

/**
 * Module body: the repositories and stores. Kind is the lambda kind SdkInitializer passes; every
 * kind declares into the [DiModule] it is given and returns Unit.
 */
class RepositoryDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        module.singleOf(::DraftCache)
        module.singleOf(::ContentRepository)
        module.singleOf(::ProfileRepository)
        module.singleOf(::DraftUploader)
        module.single { AccountRepository(get()) } bind AccountService::class
        // The drafts (DraftManager over the video list cache; PublishServiceImpl and the draft pages inject it),
        // built by the first commit's factory bodies (SwitchLambda 5 to 7) as ConfigurationBlock 22 declares them.
        val m = arg as DiModule
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftStore::class, null, SwitchLambda(5, 0))))
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftDataCache::class, null, SwitchLambda(6, 0))))
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftManager::class, null, SwitchLambda(7, 0))))
        // The feeds' counters, one store per name (comment, share, remix, play counts; KoinQualifiedProvider).
        for (name in listOf("comment", "share", "remix", "playCount")) module.single(named(name)) { CounterStore() }
        return Unit
    }
}
