/*
 * Sends HTTP requests through a Ktor client on OkHttp and turns every outcome into an ApiResult.
 * execute builds the request from an HttpRequest2, reads the body as text, and hands it to
 * parseResponse, which reads a JSON envelope with code, msg and data fields. Any exception thrown
 * while requesting or parsing goes to failureFor, which maps it to a CodecException subtype
 * wrapped in FailureResult. config.responseCodeHandler may replace the error both for failing
 * envelope codes and for client-error HTTP statuses. isNetworkAvailable is a separate check of the
 * device's active network.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor

class NetworkService(
    internal val config: NetworkConfig,
    internal val context: Context,
    internal val dispatcher: (Context) -> List<Interceptor>
): ApiClientHolder {
    /**
     * ignoreUnknownKeys lets data decode when the server sends fields the serializer lacks;
     * isLenient accepts non-strict JSON such as unquoted strings.
     */
    internal val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private val httpClient = HttpClient(OkHttp){
        ClientConfigurer(this@NetworkService, 0)(this)
    }

    /**
     * True only when the active network's capabilities exist and report both internet access and
     * validation.
     */
    fun isNetworkAvailable(): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            // Any failure while querying connectivity is logged and reported as no network.
            Log.e("NetworkService", "isNetworkAvailable: $e", e)
            false
        }
    }

    override suspend fun <T> execute(
        request: HttpRequest2<T>
    ): ApiResult<T> {
        // Request and HTTP status failures return early as a failure result, so parsing runs only
        // on a received body.
        val responseText: String = try {
            httpClient.request(buildRequest(request)).bodyAsText()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return failureFor(e)
        }
        // Parsing errors, such as a non-integer envelope code, are mapped the same way as
        // transport errors.
        return try {
            parseResponse(responseText, request.serializer)
        } catch (e: Exception) {
            failureFor(e)
        }
    }

    /**
     * Each verb gets path, headers and query, but only POST and PUT attach request.body, so a body
     * set on GET or DELETE is not sent.
     */
    fun buildRequest(request: HttpRequest2<*>): HttpRequestBuilder {
        val requestBuilder = HttpRequestBuilder()

        when (request.method) {
            HttpMethod2.GET -> {
                requestBuilder.url(request.path)
                addHeadersAndQuery(requestBuilder, request)
                requestBuilder.method = io.ktor.http.HttpMethod.Get
            }

            HttpMethod2.POST -> {
                requestBuilder.method = io.ktor.http.HttpMethod.Post
                requestBuilder.url(request.path)
                addHeadersAndQuery(requestBuilder, request)
                addBody(requestBuilder, request.body)
            }

            HttpMethod2.PUT -> {
                requestBuilder.method = io.ktor.http.HttpMethod.Put
                requestBuilder.url(request.path)
                addHeadersAndQuery(requestBuilder, request)
                addBody(requestBuilder, request.body)
            }

            HttpMethod2.DELETE -> {
                requestBuilder.method = io.ktor.http.HttpMethod.Delete
                requestBuilder.url(request.path)
                addHeadersAndQuery(requestBuilder, request)
            }
        }
        return requestBuilder
    }

    private fun addHeadersAndQuery(builder: HttpRequestBuilder, request: HttpRequest2<*>) {
        request.headers.forEach { (key, value) ->
            builder.header(key, value)
        }
        // Ktor's parameter skips null values; other values are appended as their string form.
        request.query.forEach { (key, value) ->
            builder.parameter(key, value)
        }
    }

    /**
     * A null body leaves the request without content.
     */
    private fun addBody(builder: HttpRequestBuilder, body: Any?) {
        body?.let {
            when (it) {
                is OutgoingContent -> { // Ktor request body type
                    // OutgoingContent is already encoded, so setBody declares no body type for it.
                    builder.setBody(it)
                }
                else -> {
                    // The type is declared as Any, so whatever body conversion the client has
                    // configured must handle the runtime value.
                    builder.setBody(it, TypeInfo(Any::class, typeOf<Any>()))
                }
            }
        }
    }

    /**
     * Example: {"code":401,"msg":"expired"} calls responseCodeHandler(401, "expired") and, if it
     * returns null, fails with ApiResponseError(401, "expired"); {"code":200,"data":{...}} decodes
     * data with serializer. A missing code counts as 0, so it succeeds.
     */
    fun <T> parseResponse(responseText: String, serializer: KSerializer<T>): ApiResult<T> {
        // An empty or whitespace body is a success with null, cast unchecked to T.
        if (responseText.isBlank()) return ApiSuccess(null as T)

        val root = try {
            // Arrays and primitives also throw here, so any non-object body is a success with
            // null.
            json.parseToJsonElement(responseText).jsonObject
        } catch (_: Exception) {
            // If the response isn't a JSON object, return success with null body.
            return ApiSuccess(null as T)
        }

        val code = root["code"]?.jsonPrimitive?.int ?: 0
        val msg = root["msg"]?.jsonPrimitive?.content ?: ""
        // Both 200 and 0 are treated as success codes.
        if (code != 200 && code != 0) {
            val customMapped = config.responseCodeHandler(code, msg)
            return FailureResult(customMapped ?: ApiResponseError(code, msg))
        }

        val dataEl = root["data"]
        val parsed = if (dataEl == null || dataEl is JsonNull) {
            null
        } else {
            try {
                json.decodeFromJsonElement(serializer, dataEl)
            } catch (e: Exception) {
                // Data element couldn't be parsed; the data is returned as null
                Log.w("NetworkService", "Failed to parse data element: ${e.message}, returning null")
                // A decode failure is only logged; callers see a success with null data, not a
                // failure.
                null
            }
        }
        return ApiSuccess(parsed as T)
    }

    /**
     * A CodecException passes through unchanged; Ktor 4xx and 5xx exceptions keep their status
     * code; host, connect and timeout errors become NetworkError; anything else becomes
     * UnknownError.
     */
    fun failureFor(e: Throwable): ApiResult<Nothing> {
        val mapped = when (e) {
            is CodecException -> e
            is ClientRequestException -> ClientError(e.response.status.value, e.message.orEmpty())
            is ServerResponseException -> ServerError(e.response.status.value, e.message.orEmpty())
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> NetworkError("Network connection failed: ${e.message}")
            else -> UnknownError(e.message ?: "Unknown error occurred")
        }
        // Only client errors consult responseCodeHandler, e.g. a 401 becomes whatever it returns
        // for 401; server errors are never remapped.
        if (mapped is ClientError) {
            val customMapped = config.responseCodeHandler(mapped.code, mapped.message)
            if (customMapped != null) return FailureResult(customMapped)
        }
        return FailureResult(mapped)
    }
}
