package app.share2

import android.util.Log
import io.ktor.client.request.HttpRequest
import kotlin.coroutines.Continuation

/**
 * Suspend bodies picked by [kind] (the continuation is the caller's, null for a new one). Kind 3 is the API
 * client's response-exception handler (ConfigurationBlock 1, installed by ClientConfigurer): it logs the
 * request that failed; the call still throws, and NetworkService.failureFor maps the exception.
 */
class ProgressCollector(private val kind: Int, private val continuation: Continuation<*>?) : suspend (Throwable, HttpRequest) -> Unit {
    override suspend fun invoke(cause: Throwable, request: HttpRequest) {
        when (kind) {
            else -> Log.w("NetworkService", "${request.method.value} ${request.url}: $cause")
        }
    }
}
