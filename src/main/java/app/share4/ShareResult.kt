package app.share4

/**
 * Outcome of a share, handed to the share callback of the WeChat and QQ share services.
 */
sealed interface ShareResult

object ShareSucceeded : ShareResult

object ShareCancelled : ShareResult

class ShareFailure(val error: Throwable) : ShareResult
