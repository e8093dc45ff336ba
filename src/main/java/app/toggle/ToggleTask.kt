/*
 * Holds suspend helpers that each wrap one operation. One sends a selected flag for an entry and
 * restores a snapshot when the call fails. One gets a usable text classifier under a lock and runs
 * a callback, both with time limits. One converts a scroll-capture area to IntRect and back. Two
 * load lists through NetworkService into Compose state, and the second also derives a comment
 * count.
 */
package app.toggle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.counter.CounterMode
import app.counter.CounterStore
import app.scrollcapture.ScrollCaptureHandler
import app.textclassifier.TextClassifierHolder
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import profile.apimodels.ConceptStreamListData
import profile.apimodels.FollowListRequest
import videofeed.api.CommentFeedApi
import videofeed.apimodels.CommentFeedListRequest
import java.util.function.Consumer

/**
 * Limit for creating a classifier when the held one is missing or destroyed.
 */
private const val TEXT_CLASSIFIER_TIMEOUT_MS = 300L

/**
 * Separate limit for the callback; when it expires, withTextClassifier returns null.
 */
private const val CLASSIFY_TIMEOUT_MS = 200L

/** 向远端提交选中状态，失败或异常时恢复原值。 */
internal suspend fun syncSelected(
    repository: ToggleRepository,
    id: String,
    entry: ToggleEntry,
    original: ToggleCount
) {
    // Any exception counts as a rejection, so the snapshot is restored in that case as well.
    val accepted = try {
        repository.remote.likeNotebook(id, true)
    } catch (e: Exception) {
        false
    }
    if (!accepted) {
        entry.update(original)
    }
}

/** 在互斥锁内取得可用的 TextClassifier（必要时限时创建），再限时执行回调。 */
internal suspend fun <R> withTextClassifier(
    holder: TextClassifierHolder,
    block: suspend (TextClassifier?) -> R
): R? {
    val classifier = holder.mutex.withLock {
        // Reuses the held classifier unless it is destroyed; if creation times out, the callback
        // receives null.
        holder.textClassifier?.takeIf { !it.isDestroyed }
            ?: withTimeoutOrNull(TEXT_CLASSIFIER_TIMEOUT_MS) { holder.createTextClassifier() }
    }
    // The callback runs outside the lock, and a null result means either a timeout or a null value
    // from block.
    return withTimeoutOrNull(CLASSIFY_TIMEOUT_MS) { block(classifier) }
}

/** 请求截取区域的图像，并把实际截取的范围交给 onComplete。 */
internal suspend fun captureScrollImage(
    handler: ScrollCaptureHandler,
    session: ScrollCaptureSession,
    captureArea: Rect,
    onComplete: Consumer<Rect>
) {
    val area = IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
    val result = handler.captureImage(session, area)
    onComplete.accept(result.toAndroidRect())
}

/** 加载用户创建的次元列表，期间维护加载状态。 */
internal suspend fun loadMyConcepts(
    service: NetworkService,
    loading: MutableState<Boolean>,
    onLoaded: ((Boolean) -> Unit)?,
    concepts: MutableState<List<*>>
) {
    loading.value = true
    try {
        val result = service.request(
            HttpRequest2(
                ConceptStreamListData.serializer(),
                HttpMethod2.POST,
                "/api/app/v1/concept/user-concept/my/list",
                body = FollowListRequest(1, 50, null)
            )
        )
        if (result is ApiSuccess) {
            // A success with no data stores an empty list, so onLoaded then receives false.
            concepts.value = result.data?.list ?: emptyList<Any?>()
            onLoaded?.invoke(concepts.value.isNotEmpty())
        }
        if (result is FailureResult) {
            println(
                "\u26a0\ufe0f [MyConceptsHorizontalList] \u83b7\u53d6\u7528\u6237\u521b\u5efa\u7684\u6b21\u5143\u5217\u8868\u5931\u8d25: code=${result.code}, message=${result.message}"
            )
            concepts.value = emptyList<Any?>()
            onLoaded?.invoke(false)
        }
    } finally {
        // Runs in finally so loading is reset even when the request throws or the coroutine is
        // cancelled.
        loading.value = false
    }
}

/** 首次加载评论列表，记录是否为空，并写入计数（只在计数为空时写入）。 */
internal suspend fun loadCommentCount(
    id: String,
    service: NetworkService,
    counters: CounterStore,
    isEmpty: MutableState<Boolean?>
) {
    // A non-null flag means an earlier load already finished, so later calls do nothing.
    if (isEmpty.value != null) {
        return
    }
    try {
        val result = service.request(CommentFeedApi.buildListRequest(CommentFeedListRequest(20, 1, id, null)))
        if (result is ApiSuccess) {
            val data = result.data
            isEmpty.value = data?.list.isNullOrEmpty()
            val items = data?.list
            if (!items.isNullOrEmpty()) {
                // 类型为 1 的条目计 1，再加上其回复数
                val count = items.filter { it.type == 1 }.sumOf { it.replyCount + 1L }
                // Example: two type-1 items with 3 and 0 replies give (3+1) + (0+1) = 5.
                counters.setCount(id, count, CounterMode.IfEmpty)
            }
        } else {
            // Non-success results and exceptions both set false, so the early return stops any
            // further load.
            isEmpty.value = false
        }
    } catch (e: Exception) {
        isEmpty.value = false
    }
}
