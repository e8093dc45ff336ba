package app.di.service

import app.concept.service.ConceptService
import app.analytics.AnalyticsService
import app.analytics2.SolarAnalytics
import app.di.module.DiModule
import app.event.EventHandler
import app.event.ImageCacheOwner
import app.login2.LoginRepository
import app.serialization.PushNotificationService
import org.koin.core.module.dsl.singleOf
import app.analytics.Analytics
import app.follow.concept.FollowConceptService
import counter2.Countdown
import app.channel.SearchRepository
import app.concept.sync.ProfileService
import app.concept.sync.UserProfileRepository
import app.data.flow.BlockedUserManager
import app.share5.ServiceFactory
import app.data.flow.BlockedConceptManager
import counter.Counter
import app.counter.CounterStore
import app.messages.MessageRepository
import app.concept.fetch.HapticFeedback
import app.launcher.PageLauncher
import app.login.GoogleSignInManager
import app.login.LoginSdkCache
import app.login.HttpClientSetup
import app.route2.RoutingService
import app.definition.BeanSpec
import app.factory.SingletonFactory
import app.registry.ScopeRoot
import app.ui.lambdas.SwitchLambda

/**
 * Module body: the app's services (analytics, push, session, profile). Kind is the lambda kind
 * SdkInitializer passes; every kind declares into the [DiModule] it is given and returns Unit.
 * The login store, the login service and the push service come from HttpClientSetup kind 0.
 */
class ServiceDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        module.singleOf(::AnalyticsService)
        module.singleOf(::SolarAnalytics)
        module.singleOf(::Analytics)
        // The login module (HttpClientSetup kind 0): the login store (created at start), the session,
        // the login service, the application holder and the push service; callers also ask for the
        // login store as ImageCacheOwner and for the push service as EventHandler.
        HttpClientSetup(0).invoke(arg)
        module.single<ImageCacheOwner> { get<LoginRepository>() }
        module.single<EventHandler> { get<PushNotificationService>() }
        // The followed-concepts count and the concept follow/unfollow calls that move it.
        module.singleOf(::Countdown)
        module.singleOf(::FollowConceptService)
        // The profile calls (follow a user, open a profile), the user's own data, the block list, the
        // profile's follow counts and the concept search list's data.
        module.singleOf(::ProfileService)
        module.singleOf(::UserProfileRepository)
        // The block list as the first commit's definition body builds it (ServiceFactory 0).
        module.single { ServiceFactory(0).invoke(this, it) as BlockedUserManager }
        // The concept block list (the concept page's ConceptViewModel reads it before loading).
        module.singleOf(::BlockedConceptManager)
        // The comment sheet's concept calls (the identity row's own concepts, whether a work takes comments).
        module.singleOf(::ConceptService)
        module.singleOf(::Counter)
        module.singleOf(::SearchRepository)
        // The message tabs' unread counts, in a counter store of their own (message.*); no bot id
        // is configured in this build.
        module.single { MessageRepository(CounterStore(), get(), get(), null, get()) }
        // What the login service (LoginServiceImpl) injects: the page launcher and the SDK holders.
        module.singleOf(::PageLauncher)
        module.singleOf(::LoginSdkCache)
        module.singleOf(::GoogleSignInManager)
        // The drawer's router (TextSegment) and the haptic feedback (creation ServiceProvider), built by the
        // first commit's factory bodies (SwitchLambda 3 and 10) as ConfigurationBlock 20 and 22 declare them.
        val m = arg as DiModule
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, RoutingService::class, null, SwitchLambda(3, 0))))
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, HapticFeedback::class, null, SwitchLambda(10, 0))))
        return Unit
    }
}
