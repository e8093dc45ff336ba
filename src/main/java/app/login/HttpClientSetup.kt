/*
 * Acts as a one-argument function whose body is picked by the kind given at construction, and
 * every kind returns Unit. Only kind 0 does work: it treats the argument as a DiModule and
 * registers five singleton factories, for LoginRepository, SessionStore, LoginServiceImpl,
 * ApplicationHolder and PushNotificationService, all under the root scope qualifier.
 */
package app.login



import app.report.ReportLambdaHost
import app.login2.LoginRepository
import app.serialization.ApplicationHolder
import app.serialization.PushNotificationService
import app.session.SessionStore
import app.definition.BeanSpec
import app.factory.SingletonFactory
import app.di.module.DiModule
import app.registry.ScopeRoot

// Runs one of several function bodies, selected by kind.
class HttpClientSetup(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(x: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0 the argument must be a DiModule, or this cast throws
                // ClassCastException before anything is registered.
                val module = x as DiModule
                // The qualifier is read once and shared by all five definitions, so each lands in
                // the root scope.
                val rootQualifier = ScopeRoot.rootQualifier

                // this definition is also created at start
                val imageCacheFactory = SingletonFactory(
                    BeanSpec(
                        rootQualifier,
                        LoginRepository::class,
                        null,
                        ReportLambdaHost(7),
                    )
                )
                // The factory is registered first and then added to eagerFactories; it is the only
                // one of the five put in that list, so the other four are only registered.
                module.register(imageCacheFactory)
                module.eagerFactories.add(imageCacheFactory)

                // Each of the remaining definitions passes null as the third argument and its own
                // ReportLambdaHost number, 8 through 11.
                module.register(
                    SingletonFactory(
                        BeanSpec(
                            rootQualifier,
                            SessionStore::class,
                            null,
                            ReportLambdaHost(8),
                        )
                    )
                )

                module.register(
                    SingletonFactory(
                        BeanSpec(
                            rootQualifier,
                            LoginServiceImpl::class,
                            null,
                            ReportLambdaHost(9),
                        )
                    )
                )

                module.register(
                    SingletonFactory(
                        BeanSpec(
                            rootQualifier,
                            ApplicationHolder::class,
                            null,
                            ReportLambdaHost(10),
                        )
                    )
                )

                module.register(
                    SingletonFactory(
                        BeanSpec(
                            rootQualifier,
                            PushNotificationService::class,
                            null,
                            ReportLambdaHost(11),
                        )
                    )
                )
                Unit
            }
            // Kind 1 does nothing and returns Unit.
            1 -> Unit
            // Kinds 2 to 28 and above were Ktor's own lambda bodies (client, engine and plugin
            // setup); NetworkService builds its client with HttpClient(OkHttp) { ... }, which runs
            // them inside Ktor, so any other kind returns Unit.
            else -> Unit
        }
    }
}
