package app.model

import app.share.ApiException

/**
 * Uses a generic message for the exception when the given one is empty,
 * while [message] still returns the given text.
 */
class ServiceException2(message: String) : ApiException(
    if (message.isEmpty()) "服务暂不可用，请稍后再试" else message
) {
    /**
     * An empty message stays empty here; only the superclass receives the fallback text.
     */
    val rawMessage: String = message

    override val message: String?
        get() = rawMessage
}
