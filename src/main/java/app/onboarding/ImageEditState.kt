package app.onboarding

/**
 * How polling an AI image task ended (ShareService.pollTaskResult): succeeded with results,
 * failed with a message, failed the content audit (AuditFailed), or stopped.
 */
sealed class ImageEditState

object PollingSucceeded : ImageEditState()

data class PollingFailed(val message: String?) : ImageEditState()

object PollingStopped : ImageEditState()
