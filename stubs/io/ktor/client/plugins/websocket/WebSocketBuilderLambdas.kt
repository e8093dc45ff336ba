// Stands in for the R8-outlined lambda bodies of Ktor's websocket builders (BuildersKt, private there)
// under the name WebSocketBuilderLambdas: r(port, request, builder) is wss's { url.protocol = WSS;
// port?.let { url.port = it }; request() }.
package io.ktor.client.plugins.websocket

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

object WebSocketBuilderLambdas {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(port: Int?, request: Function1<*, *>, builder: HttpRequestBuilder): Unit {
        builder.url.protocol = URLProtocol.WSS
        if (port != null) builder.url.port = port
        (request as (HttpRequestBuilder) -> Any?).invoke(builder)
    }
}
