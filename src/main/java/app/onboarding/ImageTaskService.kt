package app.onboarding

import app.share.ShareService

/**
 * Waits for an AI image task's images (the result page's prompt mode): ShareService's polling
 * (PollingPolicy: 60 queries 5 s apart). Done gives the images; stopped (timed out) gives none; a
 * failed task or a failed audit throws with the server's message.
 */
class ImageTaskService(private val shareService: ShareService) {
    suspend fun awaitTaskImages(taskId: String): List<String> {
        var images = emptyList<String>()
        return when (val end = shareService.pollTaskResult(taskId, PollingPolicy.INSTANCE) { images = it.imageURLs }) {
            PollingSucceeded -> images
            is PollingFailed -> throw IllegalStateException(end.message)
            is AuditFailed -> throw IllegalStateException(end.message)
            else -> emptyList()
        }
    }
}
