package app.di.base

import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.di.module.DiModule
import app.login2.LoginRepository
import app.media2.AppEnvironment
import org.koin.dsl.bind
import providers.ClientHeaderProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineDispatcher
import app.definition.BeanSpec
import app.factory.SingletonFactory
import app.qualifier.NamedQualifier
import app.registry.ScopeRoot
import app.ui.lambdas.SwitchLambda
import network.NetworkHolder
import repository.ApiRepository
import scopes.ScopeHolder
import userheaders.UserHeaderProvider
import util.SessionExpiryHandler

/**
 * Module body: the base of the container (dispatchers, scope, network client). Kind is the lambda
 * kind SdkInitializer passes; every kind declares into the [DiModule] it is given and returns
 * Unit.
 */
class BaseDefinitions(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val module = (arg as DiModule).module
        // The network client as ModuleDefinition kind 12 builds it: the base URL is read once from
        // AppEnvironment, the header values per request, and a 401 starts the login flow.
        module.single {
            val headers = mapOf(
                "X-Client-Type" to ClientHeaderProvider(4),
                "X-Client-Device-Id" to ClientHeaderProvider(5),
                "X-User-Id" to UserHeaderProvider(LoginRepository, 0),
                "X-Token" to UserHeaderProvider(LoginRepository, 1),
            )
            NetworkService(NetworkConfig(AppEnvironment.current().baseUrl, headers, SessionExpiryHandler(LoginRepository)), get(), { emptyList() })
        } bind ApiClientHolder::class
        // The app-wide coroutine scope (ArgumentCache's expiry tasks run in it).
        module.single { ScopeHolder() }
        // The scope the services that inject a CoroutineScope get (ProfileService, the likeCenter
        // toggles): a scope of its own, apart from the app scope (ArgumentCache's expiry tasks).
        module.single<CoroutineScope> { CoroutineScope(SupervisorJob()) }
        // The dispatchers, the app scope and the draft sync service, built by the first commit's factory bodies
        // (SwitchLambda 0, 1, 2 and 9) under the names ConfigurationBlock 20 and 22 declare them by (its IO
        // dispatcher, ReportLambdaHost 29, is out with that class).
        val m = arg as DiModule
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, CoroutineDispatcher::class, NamedQualifier("Dispatcher.Default"), SwitchLambda(0, 0))))
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, CoroutineDispatcher::class, NamedQualifier("Dispatcher.Main"), SwitchLambda(1, 0))))
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, NetworkHolder::class, null, SwitchLambda(2, 0))))
        m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, ApiRepository::class, null, SwitchLambda(9, 0))))
        return Unit
    }
}
