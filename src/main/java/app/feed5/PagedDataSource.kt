/*
 * Holds the state of one paged list and loads it page by page. loadPageData asks the subclass's
 * fetchRemote for a page and retries failures through retryFetch. It then uses the extract methods
 * to pull items, cursor, more-flag and next page from the response. Raw items stay in rawItems and
 * are exposed as feeds, while the items converted by toItem are published through items, alongside
 * hasMore and loadStateFlow. Cursor, page and the loading flag carry over between calls: a refresh
 * resets them, and a load more continues from them.
 */
package app.feed5

import android.util.Log
import app.config.ApiClientHolder
import app.config.ApiResult
import app.config.ApiSuccess
import app.config.FailureResult
import app.context.ContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.get

abstract class PagedDataSource<T : Any, R : Any> : ContextProvider {

    protected val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiClientHolder>() }

    private val _items = MutableStateFlow<List<Any>>(emptyList())
    val items: StateFlow<List<Any>> = _items.asStateFlow()

    /** The shown list, for a source that adjusts it in place (the drafts entry of the profile feeds). */
    protected val itemsFlow: MutableStateFlow<List<Any>> get() = _items

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    val loadStateFlow = _loadState.asStateFlow()

    private var nextCursor: String? = null
    /**
     * Set while a request is in flight, so a second call to loadPageData returns at once instead
     * of overlapping.
     */
    private var loading: Boolean = false

    private var nextPage: Int = 1

    /**
     * Counts retries after the first attempt, so a failing page is requested up to three times.
     */
    private val maxRetries = 2
    private val rawItems = mutableListOf<Any>()

    /** The loaded source items as fetched, before toItem (the liked list hands them to the player). */
    @Suppress("UNCHECKED_CAST")
    val feeds: List<T> get() = rawItems as List<T>

    /**
     * Applied only to the page loaded by a refresh; pages appended by a load more skip it.
     */
    protected open fun mapItems(source: List<Any>): List<Any> = source

    init {
        // When the subclass asks for it, starts a refresh with page size 10 on the main
        // dispatcher.
        if (shouldLoadOnInit()) {
            CoroutineScope(Dispatchers.Main).launch {
                loadPageData(true, 10)
            }
        }
    }

    suspend fun loadPageData(refresh: Boolean, pageSize: Int) {
        if (loading) {
            logMessage("正在加载中，跳过重复请求")
            return
        }

        // A snapshot, so that a failed refresh can put the cursor, page and raw items back.
        val prevCursor = nextCursor
        val prevPage = nextPage
        val prevRaw = rawItems.toList()

        if (refresh) {
            nextCursor = null
            nextPage = 1
            rawItems.clear()
            _loadState.value = LoadState.Refreshing
            logMessage("开始刷新")
        } else {
            // A load more stops once the last response reported no more data; a refresh ignores
            // this flag.
            if (!_hasMore.value) {
                logMessage("没有更多数据，跳过加载")
                return
            }
            _loadState.value = LoadState.Loading
            logMessage("开始加载更多 - page=$nextPage")
        }

        loading = true

        try {
            // A page below 1 is treated as 1, so a bad next page from a response restarts at the
            // first page.
            val pageToUse = if (refresh || nextPage < 1) 1 else nextPage

            // The cursor is read each time the request is (re)issued.
            val response = retryFetch(maxRetries) {
                fetchRemote(pageSize, nextCursor, pageToUse)
            }

            when (response) {
                is ApiSuccess -> {
                    val data = response.data
                    val newItems = extractItems(data)
                    logMessage("请求成功 - 返回${newItems.size}条数据, hasMore=${extractHasMore(data)}")

                    if (refresh) {
                        rawItems.clear()
                    }

                    rawItems.addAll(newItems)

                    val mapped = newItems.mapIndexed { index, item ->
                        val actualIndex = rawItems.indexOf(item)
                        toItem(item)
                    }

                    val newList = if (refresh) {
                        mapItems(mapped)
                    } else {
                        // A load more appends to the shown list: 20 shown plus 10 new gives 30.
                        _items.value + mapped
                    }

                    _items.value = newList
                    _hasMore.value = extractHasMore(data)
                    _loadState.value = LoadState.Idle
                    // Cursor and page advance only on success, so a failed load more requests the
                    // same page the next time.
                    nextCursor = extractCursor(data)
                    nextPage = extractNextPage(data)

                    logMessage("数据更新完成 - 总共${newList.size}条, hasMore=${extractHasMore(data)}")
                }

                is FailureResult -> {
                    Log.d(getLogTag(), "❌ [${getLogTag()}] 请求失败 - ${response.message}")
                    // Only a refresh changed state before the request. The shown items and hasMore
                    // are left untouched, so the old list stays visible alongside the error state.
                    if (refresh) {
                        nextCursor = prevCursor
                        nextPage = prevPage
                        rawItems.clear()
                        rawItems.addAll(prevRaw)
                    }
                    _loadState.value = LoadError(
                        response.message.ifEmpty { "加载失败" }
                    )
                }
            }
        } finally {
            // Cleared in finally, so an exception from fetchRemote or a mapper does not leave
            // later calls blocked by the loading flag.
            loading = false
        }
    }

    suspend fun retryFetch(
        maxRetry: Int,
        block: suspend () -> ApiResult<R>
    ): ApiResult<R> {
        var retry = 0
        var currentResult = block()

        // With maxRetry 2, a first failure is followed by two retries 500 ms apart. The last
        // result is returned, whether success or failure.
        while (currentResult is FailureResult && retry < maxRetry) {
            retry++
            logMessage("请求失败，第${retry}次重试...")
            delay(500L)
            currentResult = block()
        }

        return currentResult
    }

    protected abstract suspend fun fetchRemote(
        pageSize: Int,
        cursor: String?,
        page: Int
    ): ApiResult<R>

    protected abstract fun extractItems(data: R?): List<T>
    protected abstract fun extractCursor(data: R?): String?
    protected abstract fun extractHasMore(data: R?): Boolean
    protected abstract fun extractNextPage(data: R?): Int
    protected abstract fun toItem(item: T): Any
    protected abstract fun getLogTag(): String
    protected abstract fun shouldLoadOnInit(): Boolean

    fun logMessage(message: String) {
        Log.d(getLogTag(), "📥 [${getLogTag()}] $message")
    }
}
