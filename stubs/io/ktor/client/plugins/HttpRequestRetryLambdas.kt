// Stands in for the R8-outlined lambda bodies of Ktor's HttpRequestRetryConfig (private there) under the
// name HttpRequestRetryLambdas: b = noRetry's exception check and c = its response check (never retry),
// h = retryOnServerErrors' check (a 5xx status).
package io.ktor.client.plugins

import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

object HttpRequestRetryLambdas {
    @JvmStatic
    fun b(context: HttpRetryShouldRetryContext, request: HttpRequestBuilder, cause: Throwable): Boolean = false

    @JvmStatic
    fun c(context: HttpRetryShouldRetryContext, request: HttpRequest, response: HttpResponse): Boolean = false

    @JvmStatic
    fun h(context: HttpRetryShouldRetryContext, request: HttpRequest, response: HttpResponse): Boolean =
        response.status.value in 500..599
}
