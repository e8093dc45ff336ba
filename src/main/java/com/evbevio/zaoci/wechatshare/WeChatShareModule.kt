/*
 * Connects a React Native caller to the WeChat OpenSDK so it can share a web page, and holds deep
 * links that arrive from WeChat until JS is ready to read them. shareToWeChat checks its options
 * on the calling thread, then passes a SharePayload to one background thread. That thread builds
 * the message, downloads and shrinks a thumbnail, stores the promise and calls sendReq. The
 * promise lives in a companion field guarded by lock, so handleShareResponse can settle it with
 * WeChat's reply on the UI thread, and a newer share cancels an older one. Deep links go to JS as
 * an event, or are stored for getPendingDeepLink when no React context can take them.
 */
package com.evbevio.zaoci.wechatshare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Log
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.evbevio.zaoci.BuildConfig
import com.evbevio.zaoci.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.roundToInt

class WeChatShareModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Created on first access through acquireApi, which shares one registered instance across module
   * instances. acquireApi throws on a blank app id, so shareToWeChat checks the id before first
   * touching this.
   */
  private val api: IWXAPI by lazy { acquireApi(reactContext.applicationContext) }

  /**
   * One thread runs share tasks in the order they were submitted, which keeps image download and
   * compression off the caller's thread. As a daemon thread it does not keep the process alive.
   */
  private val worker = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "WeChatShareWorker").apply {
      isDaemon = true
    }
  }

  /**
   * Checked share input passed from shareToWeChat to the worker; scene already holds a
   * SendMessageToWX scene constant.
   */
  data class SharePayload(
    val title: String,
    val summary: String,
    val targetUrl: String,
    val imageUrl: String?,
    val scene: Int
  )

  override fun getName(): String = "WeChatShare"

  override fun invalidate() {
    super.invalidate()
    // shutdown stops new submissions, but tasks already queued or running still finish.
    worker.shutdown()
  }

  /**
   * JS 主动拉取从微信拉起时暂存的 deepLink，取走后清空。
   */
  @ReactMethod
  fun getPendingDeepLink(promise: Promise) {
    try {
      // Reads and clears under lock, so each stored link is handed out once. A second call returns
      // null until another link is saved.
      val value = synchronized(lock) {
        val url = pendingDeepLink
        pendingDeepLink = null
        pendingDeepLinkUpdatedAt = 0L
        url
      }
      promise.resolve(value)
    } catch (error: Throwable) {
      promise.reject("ERROR", error.message, error)
    }
  }

  @ReactMethod
  fun shareToWeChat(options: ReadableMap, scene: String?, promise: Promise) {
    // A missing or blank title or summary falls back to a default, while a blank targetUrl rejects
    // the call. For example, a title of "  " trims to empty and becomes DEFAULT_TITLE.
    val title = options.optString("title")?.trim().takeIf { !it.isNullOrBlank() } ?: DEFAULT_TITLE
    val summary = options.optString("summary")?.trim().takeIf { !it.isNullOrBlank() } ?: DEFAULT_SUMMARY
    val targetUrl = options.optString("targetUrl")?.trim().takeIf { !it.isNullOrBlank() }
    if (targetUrl == null) {
      promise.reject("PARAM_ERROR", "请提供有效的分享链接")
      return
    }

    val imageUrl = options.optString("imageUrl")?.trim().takeIf { !it.isNullOrBlank() }
    // Only "timeline", in any letter case, picks the timeline scene; null or any other value
    // shares to a chat session.
    val sceneFlag = when (scene?.lowercase()) {
      "timeline" -> SendMessageToWX.Req.WXSceneTimeline
      else -> SendMessageToWX.Req.WXSceneSession
    }

    val appId = BuildConfig.WECHAT_APPID
    if (appId.isBlank()) {
      promise.reject("CONFIG_ERROR", "微信 AppId 未配置")
      return
    }

    // This is the first access of api, so it may create and register the SDK instance here.
    if (!api.isWXAppInstalled) {
      promise.reject("NOT_INSTALLED", "未安装微信")
      return
    }

    // Rejects whatever share is still waiting for WeChat before queueing this one, so at most one
    // JS promise waits for a reply.
    rejectAndClear("CANCELLED", "已覆盖上一条分享请求", null)

    val payload = SharePayload(
      title = title,
      summary = summary,
      targetUrl = targetUrl,
      imageUrl = imageUrl,
      scene = sceneFlag
    )

    // The promise is settled later, by handleShareResponse when WeChat replies or by
    // rejectAndClear on failure.
    worker.execute {
      performShare(payload, promise)
    }
  }

  private fun performShare(payload: SharePayload, promise: Promise) {
    try {
      val webPageObject = WXWebpageObject().apply {
        webpageUrl = payload.targetUrl
      }
      val message = WXMediaMessage(webPageObject).apply {
        // The title is cut to 512 characters and the description to 1024. thumbData stays unset
        // when no bitmap could be loaded or compressed small enough.
        this.title = payload.title.take(MAX_TITLE_LENGTH)
        description = payload.summary.take(MAX_DESC_LENGTH)
        buildThumbData(payload.imageUrl)?.let { thumbData = it }
      }
      val req = SendMessageToWX.Req().apply {
        // The timestamp suffix gives each request its own transaction tag.
        transaction = "share" + System.currentTimeMillis()
        this.message = message
        scene = payload.scene
      }
      // The promise is stored just before sendReq so that WeChat's reply can find it. If sendReq
      // returns false, it is taken back out and rejected as SEND_FAIL.
      setPendingPromise(promise)
      val sent = api.sendReq(req)
      if (!sent) {
        rejectAndClear("SEND_FAIL", "发送请求失败", null)
      }
    } catch (error: Throwable) {
      Log.e(TAG, "调用微信分享异常", error)
      rejectAndClear("SHARE_ERROR", error.message ?: "分享失败", error)
    }
  }

  private fun setPendingPromise(promise: Promise) {
    // The swap happens under lock, but the displaced promise is rejected outside the lock on the
    // UI thread, so the lock is never held during a JS callback.
    val previous = synchronized(lock) {
      val current = pendingPromise
      pendingPromise = promise
      current
    }
    if (previous != null && previous !== promise) {
      UiThreadUtil.runOnUiThread {
        previous.reject("CANCELLED", "已覆盖上一条分享请求", null)
      }
    }
  }

  /**
   * Returns quietly when nothing is pending. Otherwise it takes the promise out under lock, so
   * that neither this method nor handleShareResponse can settle the same promise twice.
   */
  private fun rejectAndClear(code: String, message: String, throwable: Throwable?) {
    val promise = synchronized(lock) {
      val current = pendingPromise ?: return
      pendingPromise = null
      current
    }
    UiThreadUtil.runOnUiThread {
      promise.reject(code, message, throwable)
    }
  }

  private fun buildThumbData(imageUrl: String?): ByteArray? {
    // Tries the remote image first, then the launcher icon. Null from both means the share goes
    // out without a thumbnail.
    val bitmap = loadBitmapFromUrl(imageUrl) ?: loadFallbackBitmap() ?: return null
    val scaled = scaleBitmap(bitmap, THUMB_MAX_DIMENSION)
    return compressBitmap(scaled)
  }

  /**
   * Tries JPEG quality 90, 75, 60, 45 and then 30, and returns the first output that fits in 32 *
   * 1024 = 32768 bytes. If even quality 30 is too large, it returns null.
   */
  private fun compressBitmap(bitmap: Bitmap): ByteArray? {
    val output = ByteArrayOutputStream()
    var quality = 90
    while (quality >= 30) {
      output.reset()
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
      if (output.size() <= MAX_THUMB_BYTES) {
        return output.toByteArray()
      }
      quality -= 15
    }
    return null
  }

  private fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
    val maxSide = max(bitmap.width, bitmap.height)
    if (maxSide <= maxSize) {
      return bitmap
    }
    // Example: a 1000x500 bitmap with maxSize 180 gives a scale of 0.18 and a result of 180x90.
    // coerceAtLeast stops a very thin side from rounding to 0.
    val scale = maxSize.toFloat() / maxSide.toFloat()
    val targetWidth = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
    val targetHeight = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
  }

  private fun loadBitmapFromUrl(imageUrl: String?): Bitmap? {
    if (imageUrl.isNullOrBlank()) {
      return null
    }
    return try {
      // A URL whose connection is not an HttpURLConnection gives null. Malformed URLs, 5-second
      // connect or read timeouts and I/O errors are logged and also give null, as does data that
      // decodeStream cannot decode.
      val connection = URL(imageUrl).openConnection() as? HttpURLConnection ?: return null
      connection.connectTimeout = 5_000
      connection.readTimeout = 5_000
      connection.instanceFollowRedirects = true
      connection.doInput = true
      connection.connect()
      try {
        connection.inputStream.use { input ->
          BitmapFactory.decodeStream(input)
        }
      } finally {
        connection.disconnect()
      }
    } catch (throwable: Throwable) {
      Log.w(TAG, "下载微信分享缩略图失败", throwable)
      null
    }
  }

  private fun loadFallbackBitmap(): Bitmap? {
    return BitmapFactory.decodeResource(reactContext.resources, R.mipmap.ic_launcher)
  }

  companion object {
    private const val TAG = "WeChatShareModule"
    private const val DEFAULT_TITLE = "分享"
    private const val DEFAULT_SUMMARY = "来自造次App的精彩内容"
    private const val MAX_TITLE_LENGTH = 512
    private const val MAX_DESC_LENGTH = 1024
    private const val MAX_THUMB_BYTES = 32 * 1024
    private const val THUMB_MAX_DIMENSION = 180

    /**
     * One lock guards pendingPromise, the pending deep link and the creation of sharedApi, across
     * every module instance.
     */
    private val lock = Any()

    @Volatile
    internal var pendingPromise: Promise? = null
    private var sharedApi: IWXAPI? = null
    @Volatile
    private var pendingDeepLink: String? = null
    @Volatile
    private var pendingDeepLinkUpdatedAt: Long = 0L

    /**
     * Returns null when the application is not a ReactApplication or has no current React context
     * yet, for example before the JS runtime has started.
     */
    private fun getReactApplicationContext(context: Context): ReactContext? {
      return try {
        val application = context.applicationContext as? ReactApplication
        application?.reactHost?.currentReactContext
      } catch (e: Throwable) {
        Log.e(TAG, "getReactApplicationContext 失败", e)
        null
      }
    }

    /** 将 deepLink 暂存，待 JS 准备好后由 getPendingDeepLink 取走 */
    private fun savePendingDeepLink(deepLink: String) {
      synchronized(lock) {
        pendingDeepLink = deepLink
        pendingDeepLinkUpdatedAt = SystemClock.elapsedRealtime()
      }
    }

    @JvmStatic
    internal fun acquireApi(context: Context): IWXAPI {
      if (BuildConfig.WECHAT_APPID.isBlank()) {
        throw IllegalArgumentException("WECHAT_APPID 未配置")
      }
      // Checked once outside the lock and again inside it, so concurrent first callers create and
      // register only one instance.
      return sharedApi ?: synchronized(lock) {
        sharedApi ?: WXAPIFactory.createWXAPI(
          context.applicationContext,
          BuildConfig.WECHAT_APPID,
          true
        ).also { api ->
          api.registerApp(BuildConfig.WECHAT_APPID)
          sharedApi = api
        }
      }
    }

    @JvmStatic
    internal fun handleShareResponse(resp: BaseResp) {
      val errCode = resp.errCode
      // ERR_OK resolves with null, ERR_USER_CANCEL rejects with CANCEL, and any other code rejects
      // with ERROR and errStr, or a default message when errStr is null.
      val message = when (errCode) {
        BaseResp.ErrCode.ERR_OK -> null
        BaseResp.ErrCode.ERR_USER_CANCEL -> "用户取消"
        else -> resp.errStr ?: "分享失败"
      }
      val promise = synchronized(lock) {
        // A reply that finds no pending promise is dropped, for example when that promise was
        // already cancelled by a newer share.
        val current = pendingPromise ?: return
        pendingPromise = null
        current
      }
      UiThreadUtil.runOnUiThread {
        when (errCode) {
          BaseResp.ErrCode.ERR_OK -> promise.resolve(null)
          BaseResp.ErrCode.ERR_USER_CANCEL -> promise.reject("CANCEL", message)
          else -> promise.reject("ERROR", message)
        }
      }
    }

    /**
     * 从微信拉起时带入的 deepLink 事件名
     */
    private const val EVENT_WECHAT_DEEPLINK = "onWeChatDeepLink"

    /**
     * 处理从微信拉起时带入的 deepLink，转发给 JS。
     */
    @JvmStatic
    fun handleDeepLinkFromWechat(context: Context, deepLink: String?) {
      emitWeChatDeepLink(context, deepLink)
    }

    /**
     * 向 JS 发送微信深链事件；ReactContext 不可用或发送失败时暂存为 pending。
     */
    @JvmStatic
    fun emitWeChatDeepLink(context: Context, deepLink: String?) {
      if (deepLink.isNullOrBlank()) {
        Log.w(TAG, "emitWeChatDeepLink: deepLink 为空")
        return
      }
      val url = deepLink.trim()
      // Only one link is kept, so a link stored while no context exists overwrites any earlier
      // one.
      val reactContext = getReactApplicationContext(context)
      if (reactContext == null) {
        Log.w(TAG, "emitWeChatDeepLink: ReactContext 不可用，暂存 pending")
        savePendingDeepLink(url)
        return
      }
      try {
        reactContext
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          .emit(EVENT_WECHAT_DEEPLINK, url)
        // 已成功发送事件，清空 pending，避免下次误取
        synchronized(lock) {
          pendingDeepLink = null
          pendingDeepLinkUpdatedAt = 0L
        }
      } catch (error: Throwable) {
        Log.e(TAG, "emitWeChatDeepLink: 发送事件失败，暂存 pending", error)
        savePendingDeepLink(url)
      }
    }
  }

}
