package app.draft

import android.util.Log
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.login2.LoginRepository
import app.media2.DraftCache
import apimodels4.AiVideoListData
import apimodels4.AiVideoListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Draft list data cache class
 * Supports memory cache + local storage, provides a unified interface frontend and background refresh
 */
class DraftDataCache : KoinComponent {
  private val apiClient: NetworkService by inject()
  internal val userSession: LoginRepository by inject()

  // In-memory cache
  private var memoryCache: AiVideoListData? = null
  private var cacheTime: Long? = null
  var userId: String? = null
  private val cacheTtlMillis: Long = 10_000L // 10 seconds cache
  private val cacheDataKeyPrefix: String = "draft_list_cache_data"
  private val cacheTimeKeyPrefix: String = "draft_list_cache_time"
  internal val storage: DraftCache by inject()
  /**
   * SupervisorJob keeps one failed background launch from cancelling the others.
   */
  internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  internal val json = Json { ignoreUnknownKeys = true }

  // Starts loading the local cache into memory once, on first access
  private val initialized by lazy {
    scope.launch { loadLocalCache() }
    true
  }

  /**
   * Get data - frontend unified interface
   * Prefer to use cache immediately, refresh in background
   */
  suspend fun fetchDraftList(
    pageNo: Int,
    pageSize: Int,
    cursor: String?,
    forceRefresh: Boolean = false
  ): AiVideoListData? {
    // Reading this property starts loadLocalCache only on the first call. It runs in the
    // background, so this call may not see its result yet, which is why the else branch below
    // reads storage itself.
    initialized
    Log.d("DraftDataCache", "fetchDraftList 开始 - pageNo=$pageNo, pageSize=$pageSize, cursor=$cursor, forceRefresh=$forceRefresh")

    // If not forcing refresh and is first page without cursor, return cache immediately if present
    if (!forceRefresh && pageNo == 1 && cursor == null) {
      val cachedData = memoryCache
      val currentCacheTime = cacheTime

      // Memory is fresh for under 10 s. For example, data cached at t=0 is served at t=9999 ms,
      // and at t=10000 ms this falls through to storage.
      if (cachedData != null && currentCacheTime != null &&
        System.currentTimeMillis() - currentCacheTime < cacheTtlMillis) {
        Log.d("DraftDataCache", "使用内存缓存数据 - list.count=${cachedData.list.size}")
        // Return cache immediately, trigger background refresh
        scope.launch {
          refreshFromServer(pageNo, pageSize, cursor)
        }
        return cachedData
      } else {
        // Memory cache is invalid, try to load from local storage
        val currentUserId = currentUserId()
        if (currentUserId != null) {
          val cachedData = withContext(Dispatchers.IO) {
            storage.getCachedData(this@DraftDataCache, currentUserId)
          }
          if (cachedData != null) {
            Log.d("DraftDataCache", "使用本地存储数据（用户: $currentUserId）- list.count=${cachedData.list.size}")
            memoryCache = cachedData
            // Storage data gets a new timestamp, so it counts as fresh for the next 10 s no matter
            // when it was saved.
            cacheTime = System.currentTimeMillis()
            // Return cache immediately, trigger background refresh
            scope.launch {
              refreshFromServer(pageNo, pageSize, cursor)
            }
            return cachedData
          }
        }
      }
    }

    // If no cache exists or is not first page, or force refresh, make API call and wait
    return fetchFromApi(pageNo, pageSize, cursor)
  }

  /**
   * Load local cache (user isolation)
   */
  internal suspend fun loadLocalCache() {
    val userId = currentUserId()
    if (userId == null) {
      Log.d("DraftDataCache", "用户未登录，不加载缓存")
      return
    }

    this.userId = userId

    val cachedData = withContext(Dispatchers.IO) {
      storage.getCachedData(this@DraftDataCache, userId)
    }
    if (cachedData != null) {
      memoryCache = cachedData
      val savedTime = storage.getDouble(getUserTimeKey(userId))
      // A saved time of zero or less means no time was stored, so the data is treated as loaded
      // now.
      cacheTime = if (savedTime > 0.0) savedTime.toLong() else System.currentTimeMillis()
      Log.d("DraftDataCache", "初始化时已加载用户 $userId 的本地缓存到内存")
    }
  }

  /**
   * Refresh data from API
   */
  private suspend fun refreshFromServer(pageNo: Int, pageSize: Int, cursor: String?) {
    Log.d("DraftDataCache", "后台刷新数据...")
    val response = apiClient.execute(
      HttpRequest2(
        method = HttpMethod2.POST,
        path = "/api/app/v1/ai/video/list",
        body = AiVideoListRequest(
          pageNo = pageNo,
          pageSize = pageSize,
          cursor = cursor
        ),
        serializer = AiVideoListData.serializer()
      )
    )

    when (response) {
      is ApiSuccess -> {
        val data = response.data
        // A refresh replaces the cache only for the first page and only with non-null data. A
        // failure leaves the cache as it was.
        if (data != null && pageNo == 1 && cursor == null) {
          Log.d("DraftDataCache", "后台刷新成功，更新缓存")
          // Update cache (memory + local)
          memoryCache = data
          cacheTime = System.currentTimeMillis()

          // Save to local storage (user isolation)
          val userId = currentUserId()
          if (userId != null) {
            withContext(Dispatchers.IO) {
              storage.saveAll(userId, data)
            }
          }
        }
      }
      is FailureResult -> {
        Log.e("DraftDataCache", "后台刷新失败 - code: ${response.code}, message: ${response.message}")
      }
    }
  }

  /**
   * Fetch from API and update cache
   */
  suspend fun fetchFromApi(
    pageNo: Int,
    pageSize: Int,
    cursor: String?
  ): AiVideoListData? {
    Log.d("DraftDataCache", "发起新的API请求 - pageNo=$pageNo, pageSize=$pageSize, cursor=$cursor")
    return when (val response = apiClient.execute(
      HttpRequest2(
        method = HttpMethod2.POST,
        path = "/api/app/v1/ai/video/list",
        body = AiVideoListRequest(
          pageNo = pageNo,
          pageSize = pageSize,
          cursor = cursor
        ),
        serializer = AiVideoListData.serializer()
      )
    )) {
      is ApiSuccess -> {
        val data = response.data
        if (data != null) {
          Log.d("DraftDataCache", "API请求成功 - list.count=${data.list.size}, cursor=${data.cursor}, hasMore=${data.hasMore}")
          // If it's the first page and no cursor exists, update cache (memory + local)
          if (pageNo == 1 && cursor == null) {
            memoryCache = data
            cacheTime = System.currentTimeMillis()

            // Save to local storage (user isolation)
            val userId = currentUserId()
            if (userId != null) {
              // The storage write is not awaited, so the caller gets the data before it is saved.
              // In refreshFromServer the write is awaited.
              scope.launch {
                storage.saveAll(userId, data)
              }
              Log.d("DraftDataCache", "数据已缓存（内存+本地，用户: $userId）")
            }
          }
        }
        // A success with null data returns null, the same as a failure.
        data
      }
      is FailureResult -> {
        Log.e("DraftDataCache", "API请求失败 - code: ${response.code}, message: ${response.message}")
        null
      }
    }
  }

  /**
   * Clear cache
   * Will clear both memory and local storage
   */
  fun clearCache() {
    initialized
    Log.d("DraftDataCache", "清除缓存")
    // userId is only set by loadLocalCache. If that never ran with a logged-in user, local storage
    // is not cleared here.
    userId?.let { userId ->
      scope.launch {
        clearLocalData(userId)
      }
    }
    memoryCache = null
    cacheTime = null
    userId = null
  }

  internal fun getUserDataKey(userId: String): String {
    // For userId "42" this gives "draft_list_cache_data_42".
    return "${cacheDataKeyPrefix}_$userId"
  }

  internal fun getUserTimeKey(userId: String): String {
    return "${cacheTimeKeyPrefix}_$userId"
  }

  /**
   * Follows the login state: a login loads that user's local cache, a logout drops the memory
   * cache (the user's local storage stays for their next login).
   */
  internal suspend fun onLoginStateChanged(loggedIn: Boolean) {
    if (loggedIn) {
      loadLocalCache()
    } else {
      memoryCache = null
      cacheTime = null
      userId = null
    }
  }

  /** The list stored for [userId] as JSON, null when none is stored or it no longer parses. */
  private suspend fun DraftCache.getCachedData(cache: DraftDataCache, userId: String): AiVideoListData? {
    val text = readString(cache.getUserDataKey(userId)) ?: return null
    return try {
      cache.json.decodeFromString(AiVideoListData.serializer(), text)
    } catch (e: Exception) {
      null
    }
  }

  /** The number stored under [key], 0 when none is stored. */
  private suspend fun DraftCache.getDouble(key: String): Double = readString(key)?.toDoubleOrNull() ?: 0.0

  /** Stores [data] as JSON for [userId] with the time it was saved. */
  private suspend fun DraftCache.saveAll(userId: String, data: AiVideoListData) {
    writeString(getUserDataKey(userId), json.encodeToString(AiVideoListData.serializer(), data))
    writeString(getUserTimeKey(userId), System.currentTimeMillis().toDouble().toString())
  }

  /** [saveAll] as the merged IO task (app.feed.AppTask kind 7) calls it. */
  internal suspend fun saveLocal(userId: String, data: AiVideoListData) = storage.saveAll(userId, data)

  private suspend fun clearLocalData(userId: String) {
    val dataKey = getUserDataKey(userId)
    val timeKey = getUserTimeKey(userId)

    storage.remove(dataKey)
    storage.remove(timeKey)

    Log.d("DraftDataCache", "用户 $userId 的本地存储已清除")
  }

  private fun currentUserId(): String? {
    val loginState = userSession.getLoginState()
    // When logged out this returns null, which skips every storage read and write.
    return if (loginState.isLoggedIn) loginState.userId else null
  }

  companion object {
    // The names the suspension frames re-enter (ConceptEditState, InitListener, MentionType).
    @JvmStatic
    suspend fun loadLocalCache(owner: DraftDataCache) = owner.loadLocalCache()

    @JvmStatic
    suspend fun refreshFromServer(owner: DraftDataCache, pageNo: Int, pageSize: Int, cursor: String?) = owner.refreshFromServer(pageNo, pageSize, cursor)

    @JvmStatic
    suspend fun clearLocalData(owner: DraftDataCache, userId: String) = owner.clearLocalData(userId)
  }
}
