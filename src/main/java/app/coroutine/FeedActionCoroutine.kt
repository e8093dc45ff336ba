/*
 * Runs one action on a single feed item, chosen by an index: mark as not interested, pin, unpin,
 * report, delete or download. Most actions send a request naming the view model's targetId through
 * its api client, then branch on ApiSuccess or FailureResult. A success shows a toast and may
 * update the view model's pinned or busy state, send an analytics event or post a navigation task.
 * A failure shows the server's message. Download first fetches a link, then saves the video on the
 * IO dispatcher and reports the outcome in a toast.
 */
package app.coroutine

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import analytics.Analytics
import analytics.FeedDeleted
import analytics.FeedPinStatusChanged
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.feed.AppTask
import app.platform.PlatformHelper
import download.DownloadFailure
import download.DownloadResult
import download.PermissionDenied
import download.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import markup.QueryParams
import n7.y_2 as ActivityRef
import n7.k as MainThreadRunnable
import util.HashHelper
import videofeed.apimodels.FeedDownloadData
import videofeed.apimodels.FeedIdRequest

/**
 * caseIndex 0 to 4 pick fixed actions; any other value, negatives included, falls through to
 * download.
 */
class FeedActionCoroutine(
    private val caseIndex: Int,
    private val viewModel: FeedViewModel,
) {
    /**
     * Runs exactly one action per call and suspends across the network request, so it must be
     * called from a coroutine; the toasts are shown from the calling coroutine after the request
     * returns.
     */
    suspend fun invoke() {
        when (caseIndex) {
            0 -> submitNotInterested()
            1 -> pinFeed()
            2 -> unpinFeed()
            3 -> reportShare()
            4 -> deleteFeed()
            else -> downloadFeed()
        }
    }

    /**
     * Changes no local state; the only visible effect is a confirmation toast or the server's
     * failure message.
     */
    private suspend fun submitNotInterested() {
        // Unit.serializer() means a successful response carries no body the code reads.
        val request2 = HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/feed/recommend/notInterested/submit", body = FeedIdRequest(viewModel.targetId))
        // The first access to apiClient resolves the lazy value, which is then cast to
        // ApiClientHolder.
        val execute = (viewModel.apiClient.value as ApiClientHolder).execute(request2)
        if (execute is ApiSuccess) {
            Toast.makeText(viewModel.getContext2(), "已标记为不感兴趣", 0).show()
        } else if (execute is FailureResult) {
            Toast.makeText(viewModel.getContext2(), execute.message, 0).show()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * pinned becomes true only after the server confirms, so a failed request leaves the UI's pin
     * state unchanged.
     */
    private suspend fun pinFeed() {

        val request2 = HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/feed/pin", body = FeedIdRequest(viewModel.targetId))
        val execute = (viewModel.apiClient.value as ApiClientHolder).execute(request2)
        if (execute is ApiSuccess) {
            viewModel.pinned.value = true
            Toast.makeText(viewModel.getContext2(), "置顶成功", 0).show()
            Analytics.instance.track(FeedPinStatusChanged(viewModel.targetId, true))
        } else if (execute is FailureResult) {
            Toast.makeText(viewModel.getContext2(), execute.message, 0).show()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Mirrors pinFeed: pinned becomes false and the analytics event records false, both only on
     * success.
     */
    private suspend fun unpinFeed() {

        val request2 = HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/feed/unpin", body = FeedIdRequest(viewModel.targetId))
        val execute = (viewModel.apiClient.value as ApiClientHolder).execute(request2)
        if (execute is ApiSuccess) {
            viewModel.pinned.value = false
            Toast.makeText(viewModel.getContext2(), "取消置顶成功", 0).show()
            Analytics.instance.track(FeedPinStatusChanged(viewModel.targetId, false))
        } else if (execute is FailureResult) {
            Toast.makeText(viewModel.getContext2(), execute.message, 0).show()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * No request or toast here; if getFeedStore cannot resolve a ShareController it returns null
     * and the report is skipped silently.
     */
    private suspend fun reportShare() {
        val feedStore = viewModel.getFeedStore()
        if (feedStore != null) {
            feedStore.repository.report(viewModel.targetId, "feed")
        }
    }

    /**
     * busy is reset in both the success and failure branches.
     */
    private suspend fun deleteFeed() {

        val request2 = HttpRequest2(Unit.serializer(), HttpMethod2.POST, "/api/app/v1/feed/delete", body = FeedIdRequest(viewModel.targetId))
        val execute = (viewModel.apiClient.value as ApiClientHolder).execute(request2)
        if (execute is ApiSuccess) {
            Toast.makeText(viewModel.getContext2(), "删除成功", 0).show()
            viewModel.setBusy(false)
            Analytics.instance.track(FeedDeleted(viewModel.targetId))
            // The navigation task runs only when the item was opened with source "ProfileFeed"; a
            // null or cleared weak reference skips it.
            if (viewModel.source == "ProfileFeed") {
                val weakReference = NavigationHelper.navControllerRef
                val activityRef = if (weakReference != null) weakReference.get() as ActivityRef? else null
                if (activityRef != null) {
                    val task = MainThreadRunnable(activityRef, 11)
                    // Run directly on the main thread, otherwise post to it
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.invoke()
                    } else {
                        HashHelper.post(task, Handler(Looper.getMainLooper()))
                    }
                }
            }
        } else if (execute is FailureResult) {
            Toast.makeText(viewModel.getContext2(), execute.message, 0).show()
            viewModel.setBusy(false)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The "downloading" toast appears before the request, so the user sees it even when fetching
     * the link fails.
     */
    private suspend fun downloadFeed() {

        Toast.makeText(viewModel.getContext2(), "正在下载...", 0).show()
        val request2 = HttpRequest2(FeedDownloadData.Companion.serializer(), HttpMethod2.GET, "/api/app/v1/feed/download/get", QueryParams.of("feedId", viewModel.targetId))
        val execute = (viewModel.apiClient.value as ApiClientHolder).execute(request2)
        if (execute !is ApiSuccess) {
            if (execute is FailureResult) Toast.makeText(viewModel.getContext2(), execute.message, 0).show()
            else throw NoWhenBranchMatchedException()

        } else {
            // A success can still carry null data; that case shows a "failed to get link" toast
            // and does not save anything.
            val data = execute.data as FeedDownloadData?
            if (data == null) {
                Toast.makeText(viewModel.getContext2(), "获取下载链接失败", 0).show()
            } else {
                val platformHelper = PlatformHelper(viewModel.getContext2(), 7)
                // Save the video on the IO dispatcher
                val download = withContext(
                    Dispatchers.IO,
                    AppTask(
                        platformHelper,
                        data.downloadUrl,
                        "${viewModel.targetId}_${System.currentTimeMillis()}.mp4",
                        null,
                        29
                    )
                ) as DownloadResult
                // Maps the save result to a toast: Success gives a saved message, PermissionDenied
                // asks for storage permission, and DownloadFailure appends its reason.
                if (download is Success) Toast.makeText(
                    viewModel.getContext2(),
                    "已保存到相册",
                    0
                ).show()
                else if (download is PermissionDenied) Toast.makeText(
                    viewModel.getContext2(),
                    "需要存储权限才能保存",
                    0
                ).show()
                else if (download is DownloadFailure) Toast.makeText(
                    viewModel.getContext2(),
                    "保存失败: " + download.reason,
                    0
                ).show()
                else throw NoWhenBranchMatchedException()

            }
        }
    }
}
