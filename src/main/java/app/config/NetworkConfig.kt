package app.config

/**
 * Settings for NetworkService. Each header value is read from its provider per request.
 * responseCodeHandler may return null to keep the default error.
 */
data class NetworkConfig(
    val baseUrl: String,
    val headers: Map<String, () -> String>,
    val responseCodeHandler: (Int, String) -> CodecException?,
    val timeout: Long = 60,
    val enableLogging: Boolean = false
)
