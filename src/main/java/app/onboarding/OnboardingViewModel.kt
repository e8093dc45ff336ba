/*
 * Holds the state of an image-picking screen whose slots start in one of three modes: a given URL,
 * a local file that is uploaded and then swapped in, or four prompt-generated slots. Generation
 * tasks own contiguous slot ranges. startTask records each range in taskRanges and indexToTaskMap,
 * keeps one coroutine per task in loadingJobs, and fills slots from the returned images. Slots
 * left empty move from loading into the timeout, error or blocked sets, and retry puts them back
 * to loading. UI state changes only through _state updates, and one-off messages go out through
 * events.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.ContextProvider
import app.analytics.AnalyticsService
import app.login2.LoginRepository
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import app.share.ShareService
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val mode: String,
    private val initialText: String,
    private val prefix: String,
    private val allowEdit: Boolean
) : ViewModel(), ContextProvider {
    
    // 仓库
    private val settings: ShareService by inject()
    private val userRepository: LoginRepository by inject()
    private val repository: ImageRepository by inject()
    private val appContext: Context by inject()
    private val taskService: ImageTaskService by inject()
    private val analytics: AnalyticsService by inject()

    private val optionKey = ExtrasKey(5)
    
    // 🔥 用于管理每个任务的协程
    private val loadingJobs = mutableMapOf<String, Job>()
    
    // 🔥 管理 Task -> ImageCount 映射
    private val taskRanges = mutableMapOf<String, Pair<Int, Int>>() // TaskId -> (StartIndex, Count)
    /**
     * Each slot index maps to the task that last claimed it. retry uses this map to find the task
     * and then its range.
     */
    private val indexToTaskMap = mutableMapOf<Int, String>() // Index -> TaskId (简化查找)

    // 一次性提示
    private val prefs: SharedPreferences = appContext.getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE)

    // 事件流
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * tryEmit never suspends. With no replay, messages emitted while nothing is collecting are not
     * kept.
     */
    val events: SharedFlow<Any> = _events

    // 状态管理
    private val _state = MutableStateFlow(
        CharacterImageUiState(
            status = "创建角色形象",
            thumbnailImages = when (mode) {
                "album" -> listOf(initialText)
                "album_local" -> listOf("")
                "prompt" -> List(4) { "" }
                else -> emptyList()
            },
            fullImages = when (mode) {
                "album" -> listOf(initialText)
                "album_local" -> listOf("")
                "prompt" -> List(4) { "" }
                else -> emptyList()
            },
            loadingIndices = if (mode == "prompt" && initialText.isNotBlank()) setOf(0, 1, 2, 3) else emptySet(),
            localImageIndices = if (mode == "album_local") setOf(0) else emptySet(),
            uploadedImageUrls = if (mode == "album") setOf(initialText) else emptySet(),
            canEdit = allowEdit
        )
    )
    val state: StateFlow<CharacterImageUiState> = _state.asStateFlow()
    
    init {
        if (mode == "prompt" && initialText.isNotBlank()) {
            // The four placeholder slots, marked as loading above under the same non-blank
            // condition, become the range of a task whose id is the trimmed text.
            startTask(0, 4, initialText.trim())
        }
        if (mode == "album_local" && initialText.isNotBlank()) {
            val localPath = initialText.trim()
            // On success, slot 0 gets the uploaded URL. On any other failure, slot 0 is removed,
            // which leaves the list empty. Cancellation is rethrown so that clearing the ViewModel
            // does not remove the slot.
            viewModelScope.launch {
                try {
                    val url = repository.uploadImage(localPath)
                    replaceImage(0, url)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    removeImage(0)
                }
            }
        }
        // The flag is written before the tip is shown, so the tip appears at most once per stored
        // preferences, even if the screen closes right away.
        if (!prefs.getBoolean("lore.onboarding.better_image_tips_shown", false)) {
            prefs.edit().putBoolean("lore.onboarding.better_image_tips_shown", true).apply()
            _state.update { it.copy(showBetterImageTips = true) }
        }
    }
    
    override fun getContext() = GlobalContext.get()

    // 🔥 批量追加逻辑
    fun appendTask(newTaskId: String) {
        // The new slots are computed from this one snapshot. For example, with 2 existing slots,
        // the new task owns slots 2 to 5 and the view jumps to slot 2.
        val current = _state.value
        val currentList = current.thumbnailImages
        val currentFull = current.fullImages
        val startIndex = currentList.size // ✅ 开始索引是现有的长度
        
        val newFakeThumbs = List(4) { "" }
        val newFakeFulls = List(4) { "" }
        
        // 生成索引集合：比如 [2, 3, 4, 5]
        val newLoading = current.loadingIndices + (startIndex until startIndex + 4)
        
        _state.update {
            it.copy(
                thumbnailImages = currentList + newFakeThumbs,
                fullImages = currentFull + newFakeFulls,
                targetIndex = startIndex,
                loadingIndices = newLoading
            )
        }
        
        // The range and job are registered only after the placeholder slots exist, so the results
        // have slots to land in.
        startTask(startIndex = startIndex, count = 4, newTaskId)
    }

    /**
     * The dismiss methods each clear one flag and change nothing else.
     */
    fun dismissImageTipsDialog() {
        _state.update { it.copy(showImageTipsDialog = false) }
    }
    
    fun dismissConfirmDialog() {
        _state.update { it.copy(showConfirmDialog = false) }
    }
    
    fun dismissPreviewDialog() {
        _state.update { it.copy(showPreviewDialog = false) }
    }
    
    fun dismissGuideDialog() {
        _state.update { it.copy(showGuideDialog = false) }
    }

    fun dismissBetterImageTips() {
        _state.update { it.copy(showBetterImageTips = false) }
    }

    /** Shows slot [index] (a tapped thumbnail); an index past the slots is ignored. */
    fun select(index: Int) {
        _state.update { if (index in it.thumbnailImages.indices) it.copy(targetIndex = index) else it }
    }

    
    /**
     * viewModelScope is cancelled on clear anyway; this also empties the job map.
     */
    override fun onCleared() {
        loadingJobs.values.forEach { it.cancel() }
        loadingJobs.clear()
        super.onCleared()
    }
    
    /**
     * A blocked slot is never regenerated; tapping retry only shows a message. Slots with no task,
     * or tasks with no range, are ignored.
     */
    fun retry(index: Int) {
        if (_state.value.blockedIndices.contains(index)) {
            _events.tryEmit(ShowMessage("包含无法生成的内容"))
            return
        }
        val taskId = indexToTaskMap[index] ?: return
        val range = taskRanges[taskId] ?: return
        val (startIndex, count) = range

        _state.update { current ->
            val errors = current.errorIndices.toMutableSet()
            val blocked = current.blockedIndices.toMutableSet()
            val timeouts = current.timeoutIndices.toMutableSet()
            val loading = current.loadingIndices.toMutableSet()
            // Only empty slots in the task's range go back to loading, and filled ones keep their
            // image. The range is clipped to the current list size: range 4 to 7 with 6 slots
            // covers slots 4 and 5.
            val end = min(current.thumbnailImages.size, startIndex + count)
            for (i in startIndex until end) {
                val url = current.thumbnailImages.getOrNull(i)?.trim() ?: ""
                if (url.isEmpty()) {
                    errors.remove(i)
                    blocked.remove(i)
                    timeouts.remove(i)
                    loading.add(i)
                }
            }
            current.copy(
                loadingIndices = loading,
                errorIndices = errors,
                blockedIndices = blocked,
                timeoutIndices = timeouts
            )
        }
        // The whole task is restarted under the same id, which cancels its running job first.
        startTask(startIndex, count, taskId)
    }
    
    // ✅ startTask 必须带上偏移量！
    private fun startTask(startIndex: Int, count: Int, taskId: String) {
        // Re-registering an id overwrites its range, and any index already claimed by another task
        // is reassigned to this one.
        taskRanges[taskId] =Pair(startIndex, count)
        for (i in startIndex until startIndex + count) {
            indexToTaskMap[i] = taskId
        }
        // The old job is cancelled before it is replaced, so only one coroutine per task id writes
        // results.
        loadingJobs[taskId]?.cancel()
        loadingJobs[taskId] = viewModelScope.launch {
            try {
                val images = taskService.awaitTaskImages(taskId)
                // An empty result counts as a timeout, not an error.
                if (images.isEmpty()) {
                    markTaskTimedOut(taskId)
                } else {
                    _state.update { current ->
                        val thumbs = current.thumbnailImages.toMutableList()
                        val fulls = current.fullImages.toMutableList()
                        val loading = current.loadingIndices.toMutableSet()
                        // At most count images are used, each placed at startIndex plus its
                        // offset. For example, startIndex 4 with 2 images fills slots 4 and 5 and
                        // leaves 6 and 7 empty. The size checks skip slots that no longer exist.
                        images.take(count).forEachIndexed { offset, url ->
                            val index = startIndex + offset
                            if (index < thumbs.size) {
                                thumbs[index] = url
                            }
                            if (index < fulls.size) {
                                fulls[index] = url
                            }
                            loading.remove(index)
                        }
                        current.copy(thumbnailImages = thumbs, fullImages = fulls, loadingIndices = loading)
                    }
                    // Slots in range the images did not fill time out, as with an empty result.
                    markTaskTimedOut(taskId)
                }
            } catch (e: CancellationException) {
                // Cancellation from a restart or from onCleared is rethrown, so it is never
                // reported as a failure.
                throw e
            } catch (e: Exception) {
                markTaskFailed(taskId, e.message)
            }
        }
    }

    // 任务没有返回图片：空位标记为超时
    private fun markTaskTimedOut(taskId: String) {
        // Nothing happens without a recorded range, and slots that already hold a URL are left
        // untouched.
        val range = taskRanges[taskId] ?: return
        val (startIndex, count) = range
        if (count <= 0) {
            return
        }
        _state.update { current ->
            val timeouts = current.timeoutIndices.toMutableSet()
            val errors = current.errorIndices.toMutableSet()
            val blocked = current.blockedIndices.toMutableSet()
            val loading = current.loadingIndices.toMutableSet()
            val end = min(current.thumbnailImages.size, startIndex + count)
            // Each still-empty slot ends up only in the timeout set; it is removed from error,
            // blocked and loading.
            for (i in startIndex until end) {
                val url = current.thumbnailImages.getOrNull(i)?.trim() ?: ""
                if (url.isEmpty()) {
                    timeouts.add(i)
                    errors.remove(i)
                    blocked.remove(i)
                    loading.remove(i)
                }
            }
            current.copy(
                loadingIndices = loading,
                errorIndices = errors,
                blockedIndices = blocked,
                timeoutIndices = timeouts
            )
        }
    }

    // 任务失败：审核类原因标记为拦截，其余标记为错误
    private fun markTaskFailed(taskId: String, message: String?) {
        val range = taskRanges[taskId]
        val fallback = "生成失败，请稍后重试"
        // With no range, or an empty one, only a message is emitted and no slot changes.
        if (range == null) {
            _events.tryEmit(ShowMessage(message ?: fallback))
            return
        }
        val (startIndex, count) = range
        if (count <= 0) {
            _events.tryEmit(ShowMessage(message ?: fallback))
            return
        }
        val trimmed = message?.trim() ?: ""
        // A message counts as blocked when it contains any of the four phrases. A null or blank
        // message is treated as a plain error.
        val isBlocked = trimmed.isNotEmpty() && (trimmed.contains("审核") || trimmed.contains("无法生成")
                || trimmed.contains("违规") || trimmed.contains("敏感"))
        _state.update { current ->
            val errors = current.errorIndices.toMutableSet()
            val blocked = current.blockedIndices.toMutableSet()
            val loading = current.loadingIndices.toMutableSet()
            val end = min(current.thumbnailImages.size, startIndex + count)
            for (i in startIndex until end) {
                val url = current.thumbnailImages.getOrNull(i)?.trim() ?: ""
                if (url.isEmpty()) {
                    // Blocked and error are kept exclusive for each slot. The timeout set is left
                    // as it is here.
                    if (isBlocked) {
                        blocked.add(i)
                        errors.remove(i)
                    } else {
                        errors.add(i)
                        blocked.remove(i)
                    }
                    loading.remove(i)
                }
            }
            current.copy(loadingIndices = loading, errorIndices = errors, blockedIndices = blocked)
        }
        // One message is emitted per failure, after the state update, however many slots changed.
        _events.tryEmit(
            ShowMessage(message ?: if (isBlocked) "包含无法生成的内容" else "生成失败，请稍后重试")
        )
    }

    private fun removeImage(index: Int) {
        _state.update { current ->
            val thumbs = current.thumbnailImages.toMutableList()
            val fulls = current.fullImages.toMutableList()
            // An out-of-range index leaves both lists unchanged. targetIndex is clamped into the
            // new bounds: removing the only slot gives an empty list and targetIndex 0.
            if (index >= 0 && index < thumbs.size) {
                thumbs.removeAt(index)
            }
            if (index >= 0 && index < fulls.size) {
                fulls.removeAt(index)
            }
            current.copy(
                thumbnailImages = thumbs,
                fullImages = fulls,
                targetIndex = max(0, min(current.targetIndex, max(0, thumbs.size - 1))),
                localImageIndices = current.localImageIndices - index
            )
        }
    }

    /**
     * The URL is written into the slot in both lists when that index exists. The slot stops
     * counting as local, and the URL is recorded as uploaded even when the index is out of range.
     */
    private fun replaceImage(index: Int, url: String) {
        _state.update { current ->
            val thumbs = current.thumbnailImages.toMutableList()
            val fulls = current.fullImages.toMutableList()
            if (index < thumbs.size) {
                thumbs[index] = url
            }
            if (index < fulls.size) {
                fulls[index] = url
            }
            current.copy(
                thumbnailImages = thumbs,
                fullImages = fulls,
                localImageIndices = current.localImageIndices - index,
                uploadedImageUrls = current.uploadedImageUrls + url
            )
        }
    }
}
