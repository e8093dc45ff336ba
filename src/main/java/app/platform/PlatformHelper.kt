/*
 * Collects Android platform services behind one helper that holds a nullable Context. The services
 * are MediaStore saving, vendor identifier lookup, screen and action-bar metrics, a blocking HTTPS
 * POST and codec adapter selection. Every gallery save follows the same order: insert a pending
 * row, write the bytes, clear IS_PENDING, and delete the row if anything throws. postRequest
 * reports through a ResponseListener on the calling thread. All of its caught exceptions funnel
 * through handleException, while non-200 responses build their own error. Instance methods
 * dereference appContext with !!, so the helper must come from create or a context-taking
 * constructor before they run.
 */
package app.platform

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.media3.common.Format
import asynccodec.AsyncCodecAdapterFactory
import codecadapter.CodecAdapter
import codecadapter.CodecAdapterProvider
import com.evbevio.zaoci.R
import dm.ComposeHelpers
import download.DownloadFailure
import download.DownloadResult
import download.Success
import errors.NullCastException
import imagesave.ImageSaveError
import imagesave.ImageSaveResult
import imagesave.ImageSaveSuccess
import initializer.Initializer
import listener.ResponseListener
import mediaformat.CodecFactory
import mediaformat.MediaFormatSupport
import mediautil.MediaLog
import mediautil.MediaUtil
import mediautil.NamedThreadFactory
import mime.MimeTypes
import request.RequestError
import failure.Failed
import failure.SaveResult
import failure.SaveSuccess
import styleable.ActionBarStyleable
import syncadapter.AdapterFactory
import track.TrackSource
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.SocketTimeoutException
import java.net.URL
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.q_2
import kotlin.math.min

class PlatformHelper() : m.a_2(), Initializer, CodecAdapterProvider {
  /**
   * Stays null after the no-argument constructor, and every instance method that reads it throws
   * NullPointerException in that state.
   */
  @JvmField
  var appContext: Context? = null

  companion object {
    @JvmStatic
    fun create(context: Context) = PlatformHelper().apply { appContext = context }

    /**
     * 处理HTTP请求异常
     *
     * @param e 异常信息
     * @param callback 网络请求回调
     */
    @JvmStatic
    fun handleException(e: java.lang.Exception, callback: ResponseListener) {
      // Caught exceptions become a type 3 RequestError carrying the exception's simple class name,
      // whereas postRequest's non-200 path sets type 2 and the HTTP status code.
      val error = RequestError(10, 0.toByte()).apply {
        type = 3
        exceptionName = e.javaClass.simpleName
      }
      Log.e("GarlaRia_HttpsURLConnectionNetwork", "handleException ${error.exceptionName} ${e.message}")
      callback.onError(error)
    }

    @JvmStatic
    fun getSupportFlags(format: Format): Int {
      val sampleMimeType = format.sampleMimeType
      // A missing MIME type and a non-image type both get the all-zero flag set.
      if (sampleMimeType == null || !MimeTypes.isImage(sampleMimeType)) {
        return MediaFormatSupport.create(0, 0, 0, 0)
      }
      // Example: image/avif gets the 1 variant on API 33 and the 4 variant on API 34. image/png
      // always gets 4, and any other type that passes isImage gets 1.
      return when (sampleMimeType) {
        "image/avif" ->
          if (Build.VERSION.SDK_INT >= 34) {
            MediaFormatSupport.create(4, 0, 0, 0)
          } else {
            MediaFormatSupport.create(1, 0, 0, 0)
          }
        "image/heic",
        "image/heif",
        "image/jpeg",
        "image/webp",
        "image/bmp",
        "image/png" -> MediaFormatSupport.create(4, 0, 0, 0)

        else -> MediaFormatSupport.create(1, 0, 0, 0)
      }
    }

    @JvmStatic
    fun saveVideoToGallery(helper: PlatformHelper, file: File): DownloadResult {
      val storageDir = Environment.DIRECTORY_MOVIES
      val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        put(MediaStore.MediaColumns.RELATIVE_PATH, storageDir)
        // IS_PENDING 1 keeps the row hidden from other apps while the bytes are copied;
        // RELATIVE_PATH and IS_PENDING are MediaStore columns from API 29.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
      }

      val resolver = helper.appContext!!.contentResolver
      // A null insert means no row exists, so the method fails at once with nothing to clean up.
      val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        ?: return DownloadFailure("无法创建媒体文件")

      return try {
        resolver.openOutputStream(uri)?.use { outputStream ->
          file.inputStream().use { inputStream ->
            inputStream.copyTo(outputStream)
          }
        }
        // Clearing first makes the update touch only IS_PENDING, which publishes the finished
        // file.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, contentValues, null, null)
        Success
      } catch (e: Exception) {
        // Removes the half-written pending row so a failed copy leaves no entry; the message falls
        // back to a fixed text when the exception has none.
        resolver.delete(uri, null, null)
        DownloadFailure(e.message ?: "保存失败")
      }
    }

  }

  constructor(context: Context, shortTimeoutMs: Short) : this() {
    appContext = context
  }

  constructor(context: Context, variant: Int) : this() {
    // Variant 4 stores the application context, which outlives any activity; any other value keeps
    // the context as passed.
    appContext = when (variant) {
      4 -> context.getApplicationContext()
      else -> context
    }
  }

  override fun initialize(composeHelpers: ComposeHelpers) {
    // Allows at most one worker thread. With core size 0 and allowCoreThreadTimeOut it exits after
    // 15 s idle, and the unbounded deque queues further tasks instead of rejecting them.
    val factory = NamedThreadFactory("EmojiCompatInitializer", 1)
    val poolExecutor = ThreadPoolExecutor(
      /* corePoolSize= */ 0,
      /* maximumPoolSize= */ 1,
      /* keepAliveTime= */ 15L,
      /* unit= */ TimeUnit.SECONDS,
      /* workQueue= */ LinkedBlockingDeque(),
      /* threadFactory= */ factory
    )
    poolExecutor.allowCoreThreadTimeOut(true)

    // The queued task receives this helper, the helpers object and the executor itself.
    poolExecutor.execute(androidx.fragment.app.c_2(this, composeHelpers, poolExecutor, 7))
  }

  override fun createCodecAdapter(trackSource: TrackSource): CodecAdapter {
    // Below API 31 the synchronous AdapterFactory is used unless a context exists and reports the
    // named TV-screen system feature; from API 31, and on such devices, the asynchronous path
    // runs.
    if (Build.VERSION.SDK_INT < 31) {
      val context = appContext
      if (context == null || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")) {
        return AdapterFactory(22).createCodecAdapter(trackSource)
      }
    }
    // The track source's format must be a Format, otherwise this cast throws ClassCastException.
    val trackType = MimeTypes.getTrackType(
      (trackSource.format as Format).sampleMimeType
    )
    MediaLog.i(
      "DMCodecAdapterFactory",
      "Creating an asynchronous MediaCodec adapter for track type " +
          MediaUtil.trackTypeToString(trackType)
    )
    // Two CodecFactory instances for the same track type, differing only in their second argument,
    // go to the async factory, which is enabled before it creates the adapter.
    return AsyncCodecAdapterFactory(CodecFactory(trackType, 3), CodecFactory(trackType, 4)).apply {
      enabled = true
    }.createCodecAdapter(trackSource)
  }

  fun getOaid(type: Int, packageName: String?): String? {
    // Types 0 to 5 pick a content URI, and any other type returns null without querying. Types 1,
    // 2 and 4 append the package name, so a null name is appended as the text "null".
    val uri = when (type) {
      0 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
      1 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$packageName")
      2 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$packageName")
      3 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID")
      4 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_$packageName")
      5 -> Uri.parse("content://com.vivo.abe.exidentifier/guid")
      else -> null
    } ?: return null
    return try {
      val cursor = appContext!!.contentResolver.query(uri, null, null, null, null)
      if (cursor == null) {
        Log.d("VMS_SDK_DB", "return cursor is null,return")
        null
      } else {
        // Only the first row's value column is read; an empty cursor gives null, and use closes
        // the cursor either way.
        cursor.use {
          if (it.moveToNext()) {
            val columnIndex = it.getColumnIndex("value")
            it.getString(columnIndex)
          } else {
            null
          }
        }
      }
    } catch (e: Exception) {
      // Any exception from the query or the read is logged and turned into null, so callers cannot
      // tell a failure from an absent value.
      Log.e("VMS_SDK_DB", "return cursor is error")
      null
    }
  }

  fun getScreenSizeBucket(): Int {
    val configuration = appContext!!.getResources().configuration
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp

    if (configuration.smallestScreenWidthDp <= 600 &&
      screenWidthDp <= 600 &&
      (screenWidthDp <= 960 || screenHeightDp <= 720) &&
      (screenWidthDp <= 720 || screenHeightDp <= 960)
    ) {
      return if (screenWidthDp < 500 &&
        (screenWidthDp <= 640 || screenHeightDp <= 480) &&
        (screenWidthDp <= 480 || screenHeightDp <= 640)
      ) {
        // Example: portrait 411×731 dp with smallest width 411 passes both checks and gives 3
        // because it is at least 360 wide. A 320 dp wide screen gives 2, and a 540 dp wide screen
        // fails the inner check and gives 4.
        if (screenWidthDp >= 360) {
          3
        } else {
          2
        }
      } else {
        4
      }
    }

    // Reached when width or smallest width exceeds 600 dp. The same 411 dp phone in landscape
    // reports width 731 and gives 5, so the bucket follows the current orientation.
    return 5
  }

  fun getActionBarHeight(): Int {
    var height = 0
    val typedArray = appContext!!.obtainStyledAttributes(
      null,
      ActionBarStyleable.actionBar,
      R.attr.actionBarStyle,
      0
    )
    // Keeps 0 when the attribute at that index is undefined; a negative layout constant would pass
    // through the min below unchanged.
    height = typedArray.getLayoutDimension(13, height)
    val resources = appContext!!.resources
    if (!appContext!!.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)) {
      // Without embedded tabs the height is capped at the stacked maximum, so 168 px against a 120
      // px cap gives 120.
      height = min(
        height.toDouble(),
        resources.getDimensionPixelSize(
          R.dimen.abc_action_bar_stacked_max_height
        ).toDouble()
      ).toInt()
    }
    // Recycled only after both reads, since a TypedArray must not be read after recycle.
    typedArray.recycle()
    return height
  }

  /**
   * Blocks the calling thread for up to two 20 s timeouts plus the transfer, and calls listener on
   * that same thread.
   */
  fun postRequest(url: String, requestHeaders: Map<String, String>, data: String, listener: ResponseListener) {
    q_2.w(4, "method")
    var urlConnection: HttpsURLConnection? = null
    val threadId = Thread.currentThread()
    Log.d(
      "GarlaRia_HttpsURLConnectionNetwork",
      "requestWithMethod threadId = ${threadId.id}"
    )
    try {
      val url = URL(url)
      val connection = url.openConnection()
      if (connection == null) {
        throw NullCastException(
          "null cannot be cast to non-null type javax.net.ssl.HttpsURLConnection"
        )
      }
      // A non-HTTPS URL yields a different connection class, so this cast throws
      // ClassCastException, which the final catch routes to handleException.
      urlConnection = connection as HttpsURLConnection
      urlConnection.setRequestMethod(q_2.x(4))
      urlConnection.setConnectTimeout(20000)
      urlConnection.setReadTimeout(20000)
      urlConnection.setDoInput(true)
      // Output must be enabled before getOutputStream is called below to send the body.
      urlConnection.setDoOutput(true)
      for ((key, value) in requestHeaders) {
        urlConnection.setRequestProperty(key, value)
      }
      // The body is encoded with Kotlin's default UTF-8, and closing the stream through use ends
      // the body before the response code is read.
      DataOutputStream(urlConnection.getOutputStream()).use {
        it.write(data.toByteArray())
        it.flush()
      }
      val responseCode = urlConnection.getResponseCode()
      Log.d(
        "GarlaRia_HttpsURLConnectionNetwork",
        "requestWithMethod responseCode = $responseCode"
      )
      // Only 200 counts as success: 201 or 204 go to onError with type 2 and the status code, and
      // the error body is not read.
      if (responseCode == 200) {
        BufferedReader(
          InputStreamReader(urlConnection.getInputStream())
        ).use {
          // readText loads the whole body into one string; if onSuccess throws, the generic catch
          // also calls onError.
          listener.onSuccess(it.readText())
        }
      } else {
        listener.onError(RequestError(10, 0.toByte()).apply {
          type = 2
          code = responseCode
        })
      }
    } catch (e: SocketTimeoutException) {
      // SocketTimeoutException is a subclass of IOException and must precede that catch; all three
      // branches call handleException the same way.
      handleException(e, listener)
    } catch (e: IOException) {
      handleException(e, listener)
    } catch (e: java.lang.Exception) {
      handleException(e, listener)
    } finally {
      if (urlConnection != null) {
        // Runs on every path, including after the listener has already been called.
        urlConnection.disconnect()
      }
    }
  }

  fun saveBitmapToGallery(bitmap: Bitmap): ImageSaveResult {
    // A fresh random UUID gives each save a distinct display name.
    val filename = "${UUID.randomUUID()}.jpg"
    val storageDir = Environment.DIRECTORY_PICTURES
    val contentValues = android.content.ContentValues().apply {
      put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, filename)
      put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
      put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, storageDir)
      put(android.provider.MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val resolver = appContext!!.contentResolver
    val uri = resolver.insert(
      android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      contentValues
    ) ?: return ImageSaveError("无法创建媒体文件")

    return try {
      // The bitmap is compressed as JPEG at quality 90 straight into the MediaStore stream, then
      // published as in saveVideoToGallery.
      resolver.openOutputStream(uri)?.use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
      }
      contentValues.clear()
      contentValues.put(android.provider.MediaStore.MediaColumns.IS_PENDING, 0)
      resolver.update(uri, contentValues, null, null)
      ImageSaveSuccess
    } catch (e: Exception) {
      // 失败时清理已创建的记录
      resolver.delete(uri, null, null)
      // Deletes the pending row on any exception, mirroring the video path but returning
      // ImageSaveResult types.
      ImageSaveError(e.message ?: "保存失败")
    }
  }

  /** The image at [url], downloaded and decoded, saved as [name] (saveBitmapNamed); an undecodable download fails. */
  fun saveImageToAlbum(url: String, name: String?): SaveResult {
    val bitmap = try {
      // The download blocks the caller; on Android's main thread it throws
      // NetworkOnMainThreadException, which is caught and returned as Failed.
      URL(url).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
      // This return exits saveImageToAlbum itself, not just the try expression.
      return Failed(e.message ?: "下载失败")
    }
    return if (bitmap != null) saveBitmapNamed(bitmap, name) else Failed("图片解码失败")
  }

  fun saveBitmapNamed(bitmap: Bitmap, name: String?): SaveResult {
    val storageDir = Environment.DIRECTORY_PICTURES
    // A given name is used as-is with the image/jpeg MIME type, even without a .jpg extension;
    // null falls back to a UUID name.
    val filename = name ?: "${UUID.randomUUID()}.jpg"
    val contentValues = android.content.ContentValues().apply {
      put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, filename)
      put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
      put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, storageDir)
      put(android.provider.MediaStore.MediaColumns.IS_PENDING, 1)
    }

    val resolver = appContext!!.contentResolver
    val uri = resolver.insert(
      android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      contentValues
    ) ?: return Failed("无法创建媒体文件")

    // Follows the same pending-row sequence as saveBitmapToGallery, differing only in the
    // caller-supplied name and the SaveResult types.
    return try {
      resolver.openOutputStream(uri)?.use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
      }
      contentValues.clear()
      contentValues.put(android.provider.MediaStore.MediaColumns.IS_PENDING, 0)
      resolver.update(uri, contentValues, null, null)
      SaveSuccess
    } catch (e: Exception) {
      // 失败时清理已创建的记录
      resolver.delete(uri, null, null)
      Failed(e.message ?: "保存失败")
    }
  }
}
