package app.login

import app.network.ClientBuilder
import app.network.NetworkClient

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.call.HttpClientCall
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.http.URLBuilder
import io.ktor.utils.io.ByteReadChannel

import app.report.ReportLambdaHost
import app.event.EventRegistry
import app.event.ImageCacheOwner
import app.serialization.Serializer
import app.session.SessionStore
import app.definition.Definition
import app.instance.SingletonFactory
import app.module.DiModule
import app.scope.ScopeQualifiers

// Runs one of several function bodies, selected by kind.
class HttpClientSetup(private val kind: Int) : (Any?) -> Any? {

    /**
     * The meaning of x depends on kind. Each branch casts x to the type its body expects, so a
     * mismatched argument fails with ClassCastException instead of being passed on.
     */
    override fun invoke(x: Any?): Any? {
        return when (kind) {
            0 -> {
                val module = x as DiModule
                val rootQualifier = ScopeQualifiers.root

                // this definition is also created at start
                val imageCacheFactory = SingletonFactory(
                    Definition(
                        rootQualifier,
                        ImageCacheOwner::class,
                        null,
                        ReportLambdaHost(7),
                    )
                )
                // The same factory instance is both registered and listed as eager, so start-up
                // creation and later lookups share one definition rather than two separate
                // singletons.
                module.register(imageCacheFactory)
                module.eagerFactories.add(imageCacheFactory)

                // These four are registered only, not added to eagerFactories. All five
                // definitions bind under the root qualifier.
                module.register(
                    SingletonFactory(
                        Definition(
                            rootQualifier,
                            SessionStore::class,
                            null,
                            ReportLambdaHost(8),
                        )
                    )
                )

                module.register(
                    SingletonFactory(
                        Definition(
                            rootQualifier,
                            LoginServiceImpl::class,
                            null,
                            ReportLambdaHost(9),
                        )
                    )
                )

                module.register(
                    SingletonFactory(
                        Definition(
                            rootQualifier,
                            Serializer::class,
                            null,
                            ReportLambdaHost(10),
                        )
                    )
                )

                module.register(
                    SingletonFactory(
                        Definition(
                            rootQualifier,
                            EventRegistry::class,
                            null,
                            ReportLambdaHost(11),
                        )
                    )
                )
                // Branch 0 always returns Unit, whatever the registrations do.
                Unit
            }
            // Kind 1 does nothing with x and returns Unit.
            1 -> Unit
            // Kinds 2 through 28 each hand x to one call and return that call's result unchanged.
            2 -> HttpClient.a(x as HttpClient)
            3 -> HttpClientConfig.e(x)
            4 -> HttpClientConfig.a(x as HttpClientEngineConfig)
            5 -> HttpClientJvmKt.a(x as HttpClientConfig<*>)
            6 -> HttpClientKt.b(x as HttpClientConfig<*>)
            7 -> HttpClientEngineFactory.a(x as HttpClientEngineConfig)
            8 -> OkHttpConfig.a(x as ClientBuilder)
            9 -> OkHttpEngine.l(x as NetworkClient)
            10 -> BodyProgressKt.a(x as ClientPluginBuilder<*>)
            11 -> DefaultRequest.DefaultRequestBuilder.a(x as URLBuilder)
            12 -> DoubleReceivePluginKt.a(x as ClientPluginBuilder<*>)
            13 -> DoubleReceivePluginKt.c(x as ClientPluginBuilder<*>)
            14 -> HttpCallValidatorKt.a(x as ClientPluginBuilder<*>)
            15 -> HttpClientPlugin.a(x)
            16 -> HttpPlainTextKt.a(x as ClientPluginBuilder<*>)
            17 -> HttpRedirectKt.a(x as ClientPluginBuilder<*>)
            18 -> HttpRequestLifecycleKt.c(x as ClientPluginBuilder<*>)
            19 -> HttpRequestRetryKt.a(x as ClientPluginBuilder<*>)
            20 -> HttpTimeoutKt.a(x as ClientPluginBuilder<*>)
            21 -> UserAgentKt.a(x as UserAgentConfig)
            22 -> UserAgentKt.c(x as ClientPluginBuilder<*>)
            23 -> UserAgentKt.b(x as UserAgentConfig)
            24 -> ContentNegotiationKt.b(x as ContentNegotiationConfig.ConverterRegistration)
            25 -> ContentNegotiationKt.a(x as ClientPluginBuilder<*>)
            26 -> LoggingKt.g(x as LoggingConfig)
            27 -> LoggingKt.f(x as ByteReadChannel)
            // Any kind above 28 or below 0 falls through to the last branch, which expects x to be
            // an HttpClientCall.
            28 -> LoggingKt.e(x as ByteReadChannel)
            else -> LoggingKt.d(x as HttpClientCall)
        }
    }
}
