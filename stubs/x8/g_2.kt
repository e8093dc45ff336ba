// Stands in for Coil's ktor network client (R8 name x8.g_2; coil-network-ktor is not in the build):
// b = HttpResponse.toNetworkResponse in its compiled form: the status, the request and response times,
// the headers by lowercase name and the body, read whole into an image source.
package x8

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes

object g_2 {
    @JvmStatic
    fun b(response: HttpResponse?, continuation: kotlin.coroutines.Continuation<*>): Any? = pj.callSuspend(continuation) {
        val r = response!!
        val buffer = okio.Buffer().write(r.bodyAsBytes())
        val headers = u8.q_2.Headers(r.headers.entries().associate { it.key.lowercase() to it.value })
        val cacheDir = java.io.File(System.getProperty("java.io.tmpdir"))
        u8.q_2(r.status.value, r.requestTime.timestamp, r.responseTime.timestamp, headers, d_2(coil.decode.ImageSource(buffer, cacheDir)), r)
    }
}
