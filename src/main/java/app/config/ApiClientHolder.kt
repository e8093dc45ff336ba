package app.config

/**
 * The network client that callers inject; NetworkService implements it.
 */
interface ApiClientHolder {
    suspend fun <T> execute(request: HttpRequest2<T>): ApiResult<T>

    /** The same call under the name some callers use. */
    suspend fun <T> request(request: HttpRequest2<T>): ApiResult<T> = execute(request)
}
