package app.config

import app.ui.ComposeSlotLambda

/**
 * Settings for NetworkService. responseCodeHandler may return null to keep the default error.
 */
data class NetworkConfig(
    val baseUrl: String,
    val timeout: Long = 60,
    val enableLogging: Boolean = false,
    val headers: Map<String, String>,
    val responseCodeHandler: ComposeSlotLambda
)
