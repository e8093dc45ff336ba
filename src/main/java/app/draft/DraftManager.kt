/*
 * Keeps an in-memory list of draft items fetched from DraftDataCache and publishes it, with
 * derived counts, through state flows and registered listeners. Every load path converts API
 * entries with toDraftItem, merges them into _items, then calls updateSummary. updateSummary
 * recomputes the summary and notifies each listener in its own coroutine on the Main scope.
 * onDraftTaskCreated puts local Generating items at the top of the list, and they survive
 * first-page reloads until the API returns their id. setPollMode starts a delayed polling loop and
 * stopPolling cancels it; the loop also turns itself off once no item is Generating.
 */
package app.draft

import android.util.Log
import app.model.DraftsSummary
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ui3.toDraftItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.feed5.ListChangeListener
import app.login2.LoginRepository
import app.event.ImageCacheOwner
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity

/**
 * 草稿管理器
 *
 * 管理草稿数据获取和轮询逻辑
 *
 * 轮询机制：
 * - 前台模式：5秒轮询，强制更新；当前数据超过15条时跳过请求
 * - 后台模式：30秒轮询，仅当有生成中的任务时启动
 * - 无效模式：不轮询
 */
class DraftManager : KoinComponent {

    // ========== 依赖 ==========

    private val accountLazy: Lazy<ImageCacheOwner> = inject()
    internal val apiLazy: Lazy<DraftDataCache> = inject()

    /**
     * Resolved on first access. loadDraftSummary casts it to LoginRepository, so the injected
     * instance must also implement that type or the cast throws ClassCastException.
     */
    private val account: ImageCacheOwner get() = accountLazy.value

    private val api: DraftDataCache get() = apiLazy.value

    // ========== StateFlow ==========

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * loadDraftSummary first sets this from the API list alone; updateSummary then sets it again
     * from the merged list, which can include local placeholders.
     */
    private val _hasDrafts = MutableStateFlow(false)
    val hasDraftsState: StateFlow<Boolean> = _hasDrafts.asStateFlow()

    private val _summary = MutableStateFlow(DraftsSummary.EMPTY)
    val summaryState: StateFlow<DraftsSummary> = _summary.asStateFlow()

    /**
     * All counts in the summary come from this list. It may hold local Generating placeholders
     * ahead of API items, and after loadDraftItems with pageNo above 1 it holds only that page.
     */
    private val _items = MutableStateFlow<List<DraftItem>>(emptyList())
    val itemsState: StateFlow<List<DraftItem>> = _items.asStateFlow()

    private val _loading = MutableStateFlow(false)

    // ========== 普通属性 ==========

    /** 监听器列表 */
    val listeners = mutableListOf<ListChangeListener<DraftsSummary>>()

    fun registerListener(listener: ListChangeListener<DraftsSummary>) { listeners.add(listener) }

    fun unregisterListener(listener: ListChangeListener<DraftsSummary>) { listeners.remove(listener) }

    // ========== 轮询相关 ==========

    private val _pollMode = MutableStateFlow(PollingState.NONE)
    val pollMode: StateFlow<PollingState> = _pollMode.asStateFlow()

    /**
     * setPollMode cancels this through stopPolling before launching a new loop, so the loops it
     * starts never overlap.
     */
    private var pollJob: Job? = null

    /**
     * Passes forceRefresh false, while later refreshDraftStatus calls default to true.
     */
    init {
        // 启动初始加载
        scope.launch { refreshDraftStatus(false) }
    }

    // ========== 数据加载方法 ==========

    /**
     * 加载草稿摘要
     * 同时更新 items 列表（保留生成中的任务）
     */
    suspend fun loadDraftSummary(forceRefresh: Boolean = false) {
        Log.d(TAG, "开始加载草稿摘要")

        // Read once per call; when logged out the method returns before any fetch, leaving items,
        // summary and listeners untouched.
        val loginState = (account as LoginRepository).loginState.value
        if (!loginState.isLoggedIn) {
            _loading.value = false
            Log.d(TAG, "loadDraftSummary - 未登录")
            return
        }

        _loading.value = true

        // 从 API 获取草稿列表（只获取前30条用于统计）
        val response = api.fetchDraftList(pageNo = 1, pageSize = 30, cursor = null, forceRefresh = forceRefresh)

        // Reset before the null check so a failed fetch does not leave the flag set.
        _loading.value = false

        // On a null response hasDrafts and summary reset, but _items keeps its previous contents
        // and listeners are not notified, so summary and items can disagree until the next
        // successful load.
        if (response == null) {
            Log.d(TAG, "loadDraftSummary - API 返回数据为空")
            _hasDrafts.value = false
            _summary.value = DraftsSummary.EMPTY
            return
        }

        // 转换为 DraftItem 列表
        val itemList = response.list.map { toDraftItem(it) }

        // 更新 hasDrafts - 只要列表非空就显示
        _hasDrafts.value = itemList.isNotEmpty()

        // 更新 items - 合并临时 item（保留未被 API 返回的生成中任务）
        val apiTaskIds = itemList.map { it.id }.toSet()
        // Example: the API returns ids {a, b} and _items holds a Generating t1 and a Completed c.
        // Only t1 is kept, giving [t1, a, b]; c is dropped because it is not Generating.
        val tempItems = _items.value.filter {
            it.id !in apiTaskIds && it.state is Generating // 保留不在 API 返回中的生成中 item
        }
        val mergedItems = if (tempItems.isNotEmpty()) {
            Log.d(TAG, "loadDraftSummary - 合并临时 item，临时 item 数量: ${tempItems.size}")
            tempItems + itemList
        } else {
            itemList
        }
        _items.value = mergedItems

        // 更新统计
        updateSummary(mergedItems)

        Log.d(TAG, "loadDraftSummary 完成 - hasDrafts=${_hasDrafts.value}")
    }

    /**
     * 更新摘要统计并通知所有监听者
     */
    private fun updateSummary(items: List<DraftItem>) {
        val newHasDrafts = items.isNotEmpty()
        // Cover is the first Completed item with a non-empty thumbnail. Example: [Generating,
        // Completed(""), Completed("x")] gives cover "x"; with no such item it is null.
        val summary = DraftsSummary(
            hasDrafts = newHasDrafts,
            totalCount = items.size,
            generatingCount = items.count { it.state is Generating },
            completedCount = items.count { it.state is Completed },
            cover = items.firstNotNullOfOrNull { item ->
                when (val state = item.state) {
                    is Completed -> state.thumbnail.takeIf { it.isNotEmpty() }
                    else -> null
                }
            }
        )

        Log.d(TAG, "updateSummary - hasDrafts=$newHasDrafts, total=${summary.totalCount}, generating=${summary.generatingCount}, completed=${summary.completedCount}")
        _hasDrafts.value = newHasDrafts
        // Both flows are set before any listener is launched, so each listener gets the summary
        // the flows already hold. Each onChanged runs in its own child of the SupervisorJob scope,
        // so one failing listener does not cancel the others.
        _summary.value = summary

        // 通知所有监听者
        listeners.forEach { listener ->
            scope.launch { listener.onChanged(summary) }
        }
    }

    /**
     * 加载草稿列表（分页模式，强制刷新）
     *
     * @param pageNo 页码（分页）
     * @param pageSize 每页数量
     */
    suspend fun loadDraftItems(
        pageNo: Int = 1,
        pageSize: Int = 20
    ): DraftLoadResult? {
        Log.d(TAG, "loadDraftItems 开始 - pageNo=$pageNo, pageSize=$pageSize, cursor=null")
        // Unlike loadDraftSummary, this path does not check login state and always forces a
        // refresh.
        _loading.value = true

        // 从 API 获取草稿列表
        val response = api.fetchDraftList(
            pageNo = pageNo,
            pageSize = pageSize,
            cursor = null,
            forceRefresh = true
        )

        _loading.value = false

        if (response == null) {
            Log.d(TAG, "loadDraftItems - API 返回数据为空")
            return null
        }

        Log.d(TAG, "loadDraftItems - API 返回数据: list.count=${response.list.size}, cursor=${response.cursor}, hasMore=${response.hasMore}")

        // 转换为 DraftItem 列表
        val remoteItems = response.list.map { toDraftItem(it) }

        // 合并临时 item 和远程 item（仅第一页）
        // 临时 item：ID 不在远程返回中的生成中任务
        val mergedItems = if (pageNo == 1) {
            // Same placeholder merge as loadDraftSummary, applied only to page 1, so an
            // in-progress local task stays at the top of a reloaded list.
            val remoteItemIds = remoteItems.map { it.id }.toSet()
            val tempItems = _items.value.filter {
                it.id !in remoteItemIds && it.state is Generating
            }
            if (tempItems.isNotEmpty()) {
                Log.d(TAG, "loadDraftItems - 合并临时 item，临时 item 数量: ${tempItems.size}")
                tempItems + remoteItems
            } else {
                remoteItems
            }
        } else {
            // Later pages replace _items wholesale with this page's items, and the summary then
            // counts only them.
            remoteItems
        }

        // 更新全局状态
        _items.value = mergedItems
        updateSummary(mergedItems)

        Log.d(TAG, "loadDraftItems 完成 - items.count=${remoteItems.size}")

        // The result carries remoteItems, not the merged list, so callers do not receive the local
        // placeholders that _items holds.
        return DraftLoadResult(
            items = remoteItems,
            cursor = response.cursor,
            hasMore = response.hasMore,
            nextPageNo = response.nextPageNo
        )
    }

    /**
     * 加载更多草稿（分页加载）
     */
    suspend fun loadMoreDraftItems(
        cursor: String?,
        nextPageNo: Int?,
        pageSize: Int = 20
    ): DraftLoadResult? {
        Log.d(TAG, "loadMoreDraftItems 开始 - cursor=$cursor, nextPageNo=$nextPageNo, pageSize=$pageSize")
        _loading.value = true

        // A null nextPageNo falls back to page 1; the cursor is passed through unchanged and the
        // cached data may be reused.
        val response = api.fetchDraftList(
            pageNo = nextPageNo ?: 1,
            pageSize = pageSize,
            cursor = cursor,
            forceRefresh = false
        )

        _loading.value = false

        if (response == null) {
            Log.d(TAG, "loadMoreDraftItems - API 返回数据为空")
            return null
        }

        val newItems = response.list.map { toDraftItem(it) }

        // 合并到现有列表
        val existingIds = _items.value.map { it.id }.toSet()
        // Appends only unseen ids. Example: _items [a, b] and page [b, c] give [a, b, c].
        val mergedItems = _items.value + newItems.filter { it.id !in existingIds }
        _items.value = mergedItems
        updateSummary(mergedItems)

        Log.d(TAG, "loadMoreDraftItems 完成 - 新增 ${newItems.size} 条，总共 ${mergedItems.size} 条")

        // items is the full fetched page, including ids already in _items; in the example above
        // callers receive [b, c].
        return DraftLoadResult(
            items = newItems,
            cursor = response.cursor,
            hasMore = response.hasMore,
            nextPageNo = response.nextPageNo
        )
    }

    /**
     * 刷新草稿状态
     */
    suspend fun refreshDraftStatus(forceRefresh: Boolean = true) {
        Log.d(TAG, "refreshDraftStatus 开始")

        // 加载草稿摘要
        loadDraftSummary(forceRefresh = forceRefresh)

        // Read after the load, so these reflect either the new data or the reset values from a
        // null response.
        val hasDraftsValue = _hasDrafts.value
        val totalCountValue = _summary.value.totalCount
        Log.d(TAG, "refreshDraftStatus 完成，hasDrafts=$hasDraftsValue, totalCount=$totalCountValue")
    }

    /**
     * 新草稿任务创建时调用：
     * 1. 立即在草稿列表顶部添加一个 Generating 状态的临时 item
     * 2. 刷新草稿状态
     *
     * @param taskId 任务ID
     * @param description 描述文本
     * @param conceptIds Concept ID 列表
     */
    fun onDraftTaskCreated(
        taskId: String,
        description: String,
        conceptIds: List<String>
    ) {
        Log.d(TAG, "收到新草稿任务创建通知 - taskId=$taskId")

        // 1. 从现有草稿的 Concept 中查找对应 ID 的 Concept
        val concepts: List<ConceptSimple> = if (conceptIds.isNotEmpty()) {
            // Concepts are looked up only among those already attached to loaded drafts; ids not
            // found there are silently dropped.
            val allConcepts = _items.value.flatMap { it.concepts }
            conceptIds.mapNotNull { conceptId ->
                allConcepts.firstOrNull { it.conceptId == conceptId }
            }
        } else {
            emptyList()
        }

        // 2. 替换描述中的 @{concept_xxx} 为实际名称
        var processedText = description
        // Example: the description "draw @{concept_7}" with concept 7 named Cat becomes "draw
        // @Cat". Every occurrence of the placeholder is replaced.
        for (concept in concepts) {
            val placeholder = "@{concept_${concept.conceptId}}"
            // A concept without a name leaves its placeholder in the displayed text, while its
            // mention still gets an empty name.
            val name = concept.name ?: continue
            processedText = processedText.replace(placeholder, "@$name")
        }

        // 3. 创建 Mention 列表
        val mentions = concepts.map { concept ->
            MentionEntity(
                concept.conceptId,
                concept.name ?: "",
                concept.avatar,
                false,
                false
            )
        }

        // 4. 创建 DescriptionEntity
        val descriptionEntity = DescriptionEntity(
            description, // 原始描述（@{...}格式）
            mentions,
            emptyList()
        )

        // 5. 创建 DraftItem
        val draftItem = DraftItem(
            taskId,
            processedText,
            descriptionEntity,
            System.currentTimeMillis(),
            Generating(),
            concepts,
            "",
            null,
            null,
            null,
            null,
            null
        )

        // 6. 插入到列表顶部
        // 检查是否已经存在（避免重复插入）
        val isAlreadyInserted = _items.value.any { it.id == taskId }
        // A repeated call with the same taskId keeps the existing item, but listeners are still
        // notified and polling is still launched below.
        if (!isAlreadyInserted) {
            // Prepending makes this item the first in the list, ahead of the items that the loads
            // merge in as placeholders.
            val updatedItems = listOf(draftItem) + _items.value
            _items.value = updatedItems
            updateSummary(updatedItems)
            Log.d(TAG, "临时 item 已插入，当前列表数量: ${updatedItems.size}")
        }

        // 7. 通知监听者
        listeners.forEach { listener ->
            scope.launch { listener.onChanged(_summary.value) }
        }

        // 8. 刷新草稿状态（强制刷新）
        scope.launch {
            // The refresh is launched rather than awaited because this function does not suspend.
            // It runs on the Main scope after the insert is already visible. The polling step
            // (DraftRefreshTask) clears the cache before it refreshes, and starts the background
            // polling while the new task generates.
            runPolling(this@DraftManager)
        }
    }

    /**
     * 从列表中移除草稿，并通知监听者
     */
    fun removeDraft(taskId: String) {
        // Removing an id that is absent leaves the list unchanged, but the summary is still
        // rebuilt and listeners notified.
        val updatedItems = _items.value.filterNot { it.id == taskId }
        _items.value = updatedItems
        updateSummary(updatedItems)
    }

    // ========== 轮询相关方法 ==========

    /**
     * 检查是否有正在生成的任务
     */
    internal fun hasGeneratingItems(): Boolean {
        return _items.value.any { it.state is Generating }
    }

    /**
     * 设置轮询模式
     *
     * @param mode 轮询模式
     */
    fun setPollMode(mode: PollingState) {
        // Repeating the current mode does not restart the loop, so a running loop keeps its
        // timing.
        if (mode == _pollMode.value) {
            Log.d(TAG, "轮询模式未变化，当前为 $mode")
            return
        }

        Log.d(TAG, "切换轮询模式 ${_pollMode.value} -> $mode")
        // The mode is stored before the loop starts, so pollDraftStatus reads the new mode on its
        // first pass.
        _pollMode.value = mode

        // 停止当前轮询
        stopPolling()

        when (mode) {
            PollingState.NONE -> {
                // 无效模式，不启动轮询
                Log.d(TAG, "停止所有轮询")
            }

            PollingState.FOREGROUND -> {
                // 前台模式：5秒轮询 + 强制更新
                Log.d(TAG, "启动前台轮询 (${POLL_INTERVAL_FOREGROUND / 1000}秒间隔)")
                stopPolling()
                pollJob = scope.launch {
                    pollLoop(POLL_INTERVAL_FOREGROUND)
                }
            }

            PollingState.BACKGROUND -> {
                // 后台模式：30秒轮询 + 仅当有生成中任务时启动
                if (hasGeneratingItems()) {
                    Log.d(TAG, "启动后台轮询 (${POLL_INTERVAL_BACKGROUND / 1000}秒间隔)")
                    stopPolling()
                    pollJob = scope.launch {
                        pollLoop(POLL_INTERVAL_BACKGROUND)
                    }
                } else {
                    Log.d(TAG, "没有正在生成的任务，不启动后台轮询")
                    // 没有生成中任务，直接切换到 NONE
                    _pollMode.value = PollingState.NONE
                }
            }
        }
    }

    /**
     * 轮询循环（挂起方法）
     */
    private suspend fun pollLoop(intervalMs: Long) {
        while (currentCoroutineContext().isActive) {
            // Delays before polling, so the first request comes one full interval after the mode
            // is set.
            delay(intervalMs)
            pollDraftStatus()
        }
    }

    /**
     * 执行一次轮询
     *
     * 前台模式下当前数据超过15条时跳过请求；
     * 刷新后若已没有生成中的任务，则停止轮询
     */
    suspend fun pollDraftStatus() {
        val mode = _pollMode.value
        Log.d(TAG, "轮询草稿状态 (模式: $mode)...")

        // Example: with 16 items in foreground mode no request is made, and the Generating check
        // below is skipped too, so the loop keeps ticking every 5 seconds.
        if (mode == PollingState.FOREGROUND && _items.value.size > 15) {
            Log.d(TAG, "前台轮询 - 当前页面数据 ${_items.value.size} 条，超过15条，跳过请求")
            return
        }

        refreshDraftStatus(true)

        // 检查是否还有生成中的任务
        if (!hasGeneratingItems()) {
            Log.d(TAG, "所有任务已完成，停止轮询")
            // Sets the mode directly rather than through setPollMode. When called from pollLoop,
            // stopPolling cancels the loop's own job, which ends at its next delay.
            _pollMode.value = PollingState.NONE
            stopPolling()
        }
    }

    /**
     * 停止轮询
     */
    private fun stopPolling() {
        // Cancellation is cooperative; a poll already inside refreshDraftStatus stops at its next
        // suspension point.
        pollJob?.cancel()
        pollJob = null
        Log.d(TAG, "轮询已停止")
    }

    companion object {
        private const val TAG = "DraftManager"

        /** One polling step (DraftRefreshTask), under the name its suspension frame RunPollingContinuation re-enters. */
        @JvmStatic
        suspend fun runPolling(manager: DraftManager) = runPollingStep(manager)

        // 轮询间隔常量
        private const val POLL_INTERVAL_FOREGROUND = 5_000L    // 5秒
        /**
         * Both intervals are in milliseconds and are logged in seconds by integer division, for
         * example 30_000 / 1000 = 30.
         */
        private const val POLL_INTERVAL_BACKGROUND = 30_000L   // 30秒
    }
}
