/*
 * Builds the configuration for a Ktor client on the OkHttp engine by switching on an integer kind.
 * Kind 0 configures the whole client and creates further ClientConfigurer instances with kinds 1,
 * 2 and 3 for JSON content negotiation, default request values and the engine. Each kind casts its
 * argument to the config type it expects, so a kind paired with the wrong context throws
 * ClassCastException. All settings are read from the owner NetworkService.
 */
package app.config

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json

internal class ClientConfigurer(private val owner: NetworkService, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(context: Any?) {
        when (kind) {
            0 -> (context as HttpClientConfig<OkHttpConfig>).apply {
                // 4xx and 5xx responses throw ClientRequestException and ServerResponseException,
                // which NetworkService.failureFor maps.
                expectSuccess = true
                // Kind 1 receives the ContentNegotiationConfig and registers owner.json as the
                // JSON format.
                install(ContentNegotiation, ClientConfigurer(owner, 1))
                install(HttpTimeout) { ConfigurationBlock(owner).invoke(this) }
                // Kind 2 sets the base URL, JSON content headers and owner.config.headers on every
                // request that does not override them.
                defaultRequest(ClientConfigurer(owner, 2))
                install(HttpCallValidator) { ConfigurationBlock(1).invoke(this) }
                // Kind 3 falls through to the else branch, as does any kind other than 0, 1 or 2.
                engine(ClientConfigurer(owner, 3))
            }

            1 -> (context as ContentNegotiationConfig).json(owner.json)

            2 -> (context as DefaultRequest.DefaultRequestBuilder).let {
                it.url(owner.config.baseUrl)
                it.header(HttpHeaders.ContentType, ContentType.Application.Json)
                it.header(HttpHeaders.Accept, ContentType.Application.Json)
                it.header(HttpHeaders.Connection, "keep-alive")
                // Each header value comes from a provider function that is called when this block
                // runs, not when the config is built.
                owner.config.headers.entries.forEach { (headerName, headerValueProvider) ->
                    it.header(headerName, headerValueProvider())
                }
            }

            else -> (context as OkHttpConfig).let {
                // Interceptors are added as network interceptors in the order the dispatcher
                // returns them.
                owner.dispatcher(owner.context).forEach { interceptor ->
                    it.addNetworkInterceptor(interceptor)
                }
            }
        }
    }

}
