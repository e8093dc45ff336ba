/*
 * Bundles many unrelated interface implementations into one open class, where a kind value fixed
 * at construction picks the branch taken in several methods. Those branches read an identifier
 * from a content provider, or wrap a binder in asInterface and then query it through getId, or log
 * install results. Several other overrides return fixed values or do nothing, and three
 * composables draw error and empty states. The companion object holds process-wide mutable state
 * and builds report parameter maps, applies sampling, persists the environment choice and picks
 * fonts. initRightly must run before appendRightlyTag can use the bridge class and store, and
 * hostConfig must be set for reports to carry a network type.
 */
package app.animation

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.codec.ReportCodec
import app.comment.Listener
import app.feed3.FeedUtils
import app.extractor.InputSource
import app.extractor.SeekIndex
import app.extractor.UnseekableIndex
import app.feed.FeedScreenState
import app.font.FontEntry
import app.identity.OaidInfo
import app.ids.IdSupplier
import app.input.Logger3
import app.input.TagFormatter
import app.log.LogPrinter
import app.mapper.NetTypeMapper
import app.media.picker.ConceptSpan
import app.media2.Environment
import app.oaid.InstallListener
import app.oaid.PicoOaidInfo
import app.oaid.aidl.AsusIdInterface
import app.oaid.aidl.AsusIdProxy
import app.oaid.aidl.BunIdInterface
import app.oaid.aidl.BunIdProxy
import app.oaid.aidl.SamsungIdInterface
import app.oaid.aidl.SamsungIdProxy
import app.oaid.aidl.UodisIdInterface
import app.oaid.aidl.UodisIdProxy
import app.oaid.aidl.ZuiIdInterface
import app.oaid.aidl.ZuiIdProxy
import app.platform.PlatformHelper
import app.record.RecordCallback
import app.report.SdkReportSender
import app.rightly.RDSdkInternalUtils
import app.sdk.SdkListener
import app.search.SearchSink
import app.service.ReporterSink
import app.style.StyleSheet
import app.track.Tracker
import app.util2.GenericHolder
import app.vector.VectorNode
import callback.RequestRecord
import okio.Path
import garlaria.core.GarlaRiaSetting
import garlaria.task.CachedValue
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The kind value never changes after construction. Kind 12 selects the first getOaid branch, kinds
 * 8 to 11 select a binder interface in asInterface and getId, and kind 4 silences the install
 * callbacks. Every other value, including 15 and 22 used by the shared instances, falls to the
 * default branch of each switch.
 */
open class Logger2(@JvmField val kind: Int) :
    ZeroArgCallbackLike,
    SdkListener,
    InstallListener,
    ReporterSink,
    SearchSink,
    Tracker,
    ReportCodec,
    IdSupplier {

    /**
     * The vector node argument is not read; instances built this way get kind 1 and take the
     * default branch of every switch.
     */
    constructor(vectorNode: VectorNode) : this(1)

    /**
     * Instances built without arguments get kind 24, which also takes the default branch of every
     * switch.
     */
    constructor() : this(24) {
        ConcurrentHashMap<Any, Any>()
    }

    private fun clearHook() {}

    private fun handleHook(msg: Int, v1: Any?) {}

    /**
     * Logs only when enable is true and hands level 2 to LogPrinter; logInfo follows the same rule
     * with level 3. Callers pass their own flag, so a message can be suppressed per call rather
     * than per logger.
     */
    fun logDebug(logTag: String, msg: String, enable: Boolean) {
        if (!enable) {
            return
        }
        LogPrinter.print(2, logTag, msg)
    }

    fun logInfo(logTag: String, msg: String, enable: Boolean) {
        if (!enable) {
            return
        }
        LogPrinter.print(3, logTag, msg)
    }

    /**
     * Runs its body at most once in effect, because the shared kvStore doubles as the done flag: a
     * later call returns early even with a different setting or instance id. If
     * setting.rightlyStore is null, kvStore stays null and the next call runs the whole sequence
     * again.
     */
    @Synchronized
    fun initRightly(setting: GarlaRiaSetting) {
        if (kvStore != null) {
            setting.logger?.logDebug(
                TagFormatter.join("GarlaRia_RightlyHelper", setting.instanceId),
                "init return for already initialed",
                setting.logEnabled,
            )
            return
        }
        setting.logger?.logDebug(TagFormatter.join("GarlaRia_RightlyHelper", setting.instanceId), "init", true)
        // A missing bridge class is logged and tolerated: pmBridgeClass stays null, kvStore is
        // still assigned below, and appendRightlyTag skips its reflective call while the class is
        // null.
        try {
            pmBridgeClass = Class.forName("com.tencent.qmethod.monitor.PMBridage")
        } catch (e: ClassNotFoundException) {
            setting.logger?.logDebug(TagFormatter.join("GarlaRia_RightlyHelper", setting.instanceId), "init error", true)
        }
        kvStore = setting.rightlyStore
    }

    /**
     * With kind 12 this returns null whenever the provider is absent, the call fails or the bundle
     * code is not 0. Every other kind returns a non-null info object, whose fields keep their
     * defaults when the provider gives nothing back.
     */
    override fun getOaid(context: Context): OaidInfo? {
        when (kind) {
            12 -> {
                val uri = Uri.parse("content://cn.nubia.identity/identity")
                var result: OaidInfo? = null
                try {
                    // acquireContentProviderClient returns null when no provider matches the URI,
                    // which leaves result null.
                    val client = context.contentResolver.acquireContentProviderClient(uri)
                    if (client != null) {
                        // The finally block closes the client even when call throws; the exception
                        // then reaches the outer catch and the method returns null.
                        val bundle = try {
                            client.call("getOAID", null, null)
                        } finally {
                            client.close()
                        }
                        if (bundle != null) {
                            // Only a code of 0 fills the identifier. A missing code reads as -1
                            // and, like any non-zero code, leaves result null.
                            if (bundle.getInt("code", -1) == 0) {
                                val info = OaidInfo(0)
                                info.oaid = bundle.getString("id")
                                result = info
                            } else {
                                TextUtils.isEmpty(bundle.getString("message"))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
                return result
            }
            else -> {
                val info: OaidInfo = PicoOaidInfo()
                var client: ContentProviderClient? = null
                // The unstable client variant is used here. If no provider matches, client is
                // null, the call is skipped and bundle becomes null.
                val bundle: Bundle? = try {
                    client = context.contentResolver
                        .acquireUnstableContentProviderClient(Uri.parse("content://com.pico.idprovider"))
                    client?.call("request_oaid", null, null)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    null
                } finally {
                    client?.close()
                }
                if (bundle != null) {
                    // Missing keys give a null identifier and a limited flag of false.
                    info.oaid = bundle.getString("oaid", null)
                    info.isLimited = bundle.getBoolean("forbidden", false)
                }
                return info
            }
        }
    }

    /**
     * Both branches report true, so every kind claims support whatever context is passed.
     */
    override fun isSupported(context: Context): Boolean = when (kind) {
        12 -> true
        else -> true
    }

    override fun readData(formatHolder: FeedScreenState, buffer: Listener, flags: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * Centres a warning icon, a message and a retry button in the whole available area with 32dp
     * padding. The button calls onRetry directly, so the caller owns all retry logic.
     */
    @Composable
    override fun ErrorView(onRetry: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.error.copy(alpha = 0.6f),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Uses the same typography as the message in EmptyView, so the two states look
                // alike.
                Text(
                    text = "\u52a0\u8f7d\u5931\u8d25",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = androidx.compose.ui.text.font.FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                ) {
                    Text(text = "\u91cd\u8bd5")
                }
            }
        }
    }

    override fun maybeThrowError() {}

    /**
     * Jumps to the result instead of interpolating. The threshold evaluates to zero, so a play
     * time of -1 ns yields initialValue, while 0 ns or later yields targetValue. The velocity
     * counterpart below always returns initialVelocity.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        if (playTimeNanos < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    /**
     * Kind 4 ignores the diagnostic; every other kind logs the same debug line on each call.
     */
    override fun onDiagnosticReceived() {
        when (kind) {
            4 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    /**
     * Maps a result code to its name and logs it under the ProfileInstaller tag; unlisted codes
     * such as 9 log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        when (kind) {
            4 -> {}
            else -> {
                val s = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors with data attached as the throwable. For
                // those codes data must be null or a Throwable, or the cast throws
                // ClassCastException.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", s)
                } else {
                    Log.e("ProfileInstaller", s, data as Throwable?)
                }
            }
        }
    }

    override fun skipData(positionUs: Long): Int = 0

    /**
     * Uses the same centred layout as ErrorView but has no button, and tints the icon with the
     * neutral onSurfaceVariant colour rather than the error colour.
     */
    @Composable
    override fun EmptyView() {
        Box(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Filled.Inbox,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "\u6682\u65e0\u6570\u636e",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = androidx.compose.ui.text.font.FontFamily.Default,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )
            }
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector = initialVelocity

    override fun read(input: InputSource): Long = -1L

    override fun createSeekMap(): SeekIndex = UnseekableIndex(-9223372036854775807L)

    override fun getDurationMillis(): Int = 0

    override fun startSeek(targetGranule: Long) {}

    /**
     * Draws a full-width card, inset 16dp horizontally and 8dp vertically, on an error-container
     * background at 10% alpha. Its outlined border is recoloured to the error colour at 30% alpha,
     * and its only content is a text button that calls onRetry.
     */
    @Composable
    fun ErrorCard(onRetry: () -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.1f),
            ),
            border = CardDefaults.outlinedCardBorder().copy(
                brush = SolidColor(MaterialTheme.colorScheme.error.copy(alpha = 0.3f)),
            ),
        ) {
            TextButton(onClick = onRetry) {
                Text(text = "\u91cd\u8bd5")
            }
        }
    }

    override fun getDelayMillis(): Int = 0

    /**
     * The first list entry becomes the primary family and decides the style; later entries become
     * fallbacks in list order, and any that load no font are skipped. For example, with three
     * entries where the second yields nothing, the typeface uses the first with the third as its
     * only fallback. A null primary returns null. Any exception, including
     * IndexOutOfBoundsException for an empty list, is logged and also yields null.
     */
    open fun createFromFontInfoWithFallback(context: Context, fonts: List<Array<FontEntry>>, style: Int): Typeface? {
        val contentResolver = context.contentResolver
        try {
            val family = getFontFamily(fonts[0], contentResolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(family)
            for (i in 1 until fonts.size) {
                val fallback = getFontFamily(fonts[i], contentResolver)
                if (fallback != null) {
                    builder.addCustomFallback(fallback)
                }
            }
            // The style is matched against the primary family only, using findBestFont with the
            // bold and italic bits of style.
            return builder.setStyle(findBestFont(family, style).style).build()
        } catch (e: Exception) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            return null
        }
    }

    /**
     * Builds a family from every entry that loads, in array order. The first loaded font seeds the
     * builder, later ones are added to it, and null is returned when none load.
     */
    open fun getFontFamily(fonts: Array<FontEntry>, resolver: ContentResolver): FontFamily? {
        var builder: FontFamily.Builder? = null
        for (fontEntry in fonts) {
            // Entries with the systemfont scheme go to getFontFromSystemFont, which throws in this
            // class. That exception is not an IOException, so it escapes this method and is caught
            // in createFromFontInfoWithFallback.
            val font: Font? = if (fontEntry.uri.scheme == "systemfont") {
                getFontFromSystemFont(fontEntry)
            } else {
                try {
                    val uri = fontEntry.uri
                    val variationSettings = fontEntry.variationSettings
                    // A null descriptor skips the entry. use closes the descriptor once the font
                    // is built, or if building throws.
                    val descriptor = resolver.openFileDescriptor(uri, "r", null)
                    if (descriptor != null) {
                        descriptor.use {
                            val fontBuilder = Font.Builder(it)
                                .setWeight(fontEntry.weight)
                                .setSlant(if (fontEntry.isItalic) 1 else 0)
                                .setTtcIndex(fontEntry.ttcIndex)
                            // Variation settings are applied only when non-empty, so a null or
                            // empty string leaves the font's defaults.
                            if (!TextUtils.isEmpty(variationSettings)) {
                                fontBuilder.setFontVariationSettings(variationSettings)
                            }
                            fontBuilder.build()
                        }
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                    null
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = FontFamily.Builder(font)
                } else {
                    // FontFamily.Builder.addFont throws IllegalArgumentException when a font with
                    // the same style is already present. So two entries with equal weight and
                    // slant make this method throw rather than skip the second.
                    builder.addFont(font)
                }
            }
        }
        if (builder == null) {
            return null
        }
        return builder.build()
    }

    /**
     * Always throws UnsupportedOperationException here; because the method is open, a subclass can
     * supply system fonts instead.
     */
    open fun getFontFromSystemFont(fontEntry: FontEntry): Font {
        throw UnsupportedOperationException("Getting font from Typeface is not supported before API31")
    }

    override fun isReady(): Boolean = true

    /**
     * Every kind returns null for a null binder. Otherwise queryLocalInterface returns the local
     * implementation when it lives in this process and matches the descriptor. In every other case
     * the binder is wrapped in a fresh proxy of the kind's type. Kinds outside 8 to 11 use the
     * last descriptor.
     */
    override fun asInterface(v0: IBinder?): Any? = when (kind) {
        8 -> if (v0 != null) {
            val local = v0.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface")
            if (local != null && local is AsusIdInterface) local
            else {
                val p = AsusIdProxy()
                p.remote = v0
                p
            }
        } else null
        9 -> if (v0 != null) {
            val local = v0.queryLocalInterface("com.bun.lib.MsaIdInterface")
            if (local != null && local is BunIdInterface) local
            else {
                val p = BunIdProxy()
                p.remote = v0
                p
            }
        } else null
        10 -> if (v0 != null) {
            val local = v0.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
            if (local != null && local is UodisIdInterface) local
            else {
                val p = UodisIdProxy()
                p.remote = v0
                p
            }
        } else null
        11 -> if (v0 != null) {
            val local = v0.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface")
            if (local != null && local is ZuiIdInterface) local
            else {
                val p = ZuiIdProxy()
                p.remote = v0
                p
            }
        } else null
        else -> if (v0 != null) {
            val local = v0.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService")
            if (local != null && local is SamsungIdInterface) local
            else {
                val p = SamsungIdProxy()
                p.remote = v0
                p
            }
        } else null
    }

    /**
     * Expects the value that asInterface returned for the same kind. The argument is cast to that
     * kind's proxy class, so a local implementation or another kind's proxy throws
     * ClassCastException. A proxy whose remote is unset throws NullPointerException. Each query
     * writes the interface token and runs one transaction. readException rethrows any exception
     * the service reported, then the string read back is returned; kind 10 returns a Pair instead.
     */
    @Throws(RemoteException::class)
    override fun getId(v0: Any?): Any? = when (kind) {
        8 -> {
            val asus = v0 as AsusIdInterface?
            if (asus != null) {
                val proxy = asus as AsusIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
                    // Kind 8 uses transaction code 3 where the other single-query kinds use 1. In
                    // every branch the reply parcel is recycled before the request parcel, after
                    // the value has been read.
                    proxy.remote!!.transact(3, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } else null
        }
        9 -> {
            val bun = v0 as BunIdInterface?
            if (bun != null) {
                val proxy = bun as BunIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                    proxy.remote!!.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } else null
        }
        // Kind 10 makes two transactions on the same binder, each with its own parcels. Code 1
        // reads the identifier string and code 2 reads an int that counts as true when non-zero,
        // so a reply of 0 gives Pair(id, false).
        10 -> {
            val uodis = v0 as UodisIdInterface?
            if (uodis != null) {
                val remote = (uodis as UodisIdProxy).remote!!
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val oaid = try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    remote.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                val data2 = Parcel.obtain()
                val reply2 = Parcel.obtain()
                val limited = try {
                    data2.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    remote.transact(2, data2, reply2, 0)
                    reply2.readException()
                    reply2.readInt() != 0
                } finally {
                    reply2.recycle()
                    data2.recycle()
                }
                Pair(oaid, limited)
            } else null
        }
        11 -> {
            val zui = v0 as ZuiIdInterface?
            if (zui != null) {
                val proxy = zui as ZuiIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                    proxy.remote!!.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } else null
        }
        else -> {
            val samsung = v0 as SamsungIdInterface?
            if (samsung != null) {
                val proxy = samsung as SamsungIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                    proxy.remote!!.transact(1, data, reply, 0)
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } else null
        }
    }

    /**
     * State here is process-wide and shared by every instance. The methods below read hostConfig
     * but never assign it; only initRightly and reportRequestResult write the other fields.
     */
    companion object {
        @JvmField
        var hostConfig: PlatformHelper? = null

        @JvmField
        var reportCount: Int = 0

        @JvmField
        var pmBridgeClass: Class<*>? = null

        @JvmField
        var kvStore: GenericHolder? = null

        @JvmField
        val defaultHelper = Logger2(15)

        @JvmField
        val secondaryHelper = Logger2(22)

        /**
         * Return a distance between the two styles.
         */
        @JvmStatic
        fun styleDistance(s1: FontStyle, s2: FontStyle): Int {
            // Each full 100 of weight difference costs 1, and a slant mismatch costs 2; integer
            // division drops remainders. For example, 700 upright against 400 italic gives 300 /
            // 100 + 2 = 5, while 450 against 400 with equal slants gives 0.
            return Math.abs(s1.weight - s2.weight) / 100 +
                if (s1.slant == s2.slant) {
                    0
                } else {
                    2
                }
        }

        /**
         * Deletes around a collapsed cursor only when getSpans finds at least one ConceptSpan in
         * the chosen range, and widens the deletion to cover each such span whole. Otherwise it
         * deletes nothing and returns false. With spanImpact the lengths count code points, and a
         * broken surrogate pair aborts with false; without it they count UTF-16 chars and are
         * clamped to the text.
         */
        @JvmStatic
        fun deleteSurroundingSpans(
            b: Logger3,
            text: Editable?,
            beforeLength: Int,
            afterLength: Int,
            spanImpact: Boolean,
        ): Boolean {
            // Null text or a negative length returns false without reading the selection.
            if (text != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(text)
                val selectionEnd = Selection.getSelectionEnd(text)
                // Requires a cursor, not a selection: a missing selection (-1) or any selected
                // text returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var curStart: Int
                    var curEnd: Int
                    if (spanImpact) {
                        // Walk back by code points; -1 on a broken surrogate pair
                        var remainingBefore = Math.max(beforeLength, 0)
                        // For example, take text of 'a', a surrogate pair and 'b', with the cursor
                        // at 4 and beforeLength 2. The walk steps over 'b', then over the low and
                        // high surrogate as one code point, and ends with curStart 1.
                        curStart = selectionStart
                        run backward@{
                            if (curStart >= 0 && text.length >= curStart && remainingBefore >= 0) {
                                var waitingHighSurrogate = false
                                while (true) {
                                    if (remainingBefore == 0) {
                                        return@backward
                                    }
                                    curStart--
                                    if (curStart < 0) {
                                        if (waitingHighSurrogate) {
                                            break
                                        }
                                        curStart = 0
                                        return@backward
                                    }
                                    val ch = text[curStart]
                                    // A low surrogate found one step earlier must be preceded by a
                                    // high surrogate; the pair then counts as one code point.
                                    if (waitingHighSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break
                                        }
                                        remainingBefore--
                                        waitingHighSurrogate = false
                                        continue
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingBefore--
                                        continue
                                    }
                                    // A high surrogate reached while nothing is waiting is
                                    // unpaired on this side, as when the cursor sits between the
                                    // two halves, so the walk fails.
                                    if (Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    waitingHighSurrogate = true
                                }
                            }
                            // Reached by any break, or when the starting position lies outside the
                            // text, and marks the walk as failed.
                            curStart = -1
                        }
                        // Walk forward by code points; -1 on a broken surrogate pair
                        var remainingAfter = Math.max(afterLength, 0)
                        curEnd = selectionEnd
                        run forward@{
                            val length = text.length
                            if (curEnd >= 0 && length >= curEnd && remainingAfter >= 0) {
                                var waitingLowSurrogate = false
                                while (true) {
                                    if (remainingAfter == 0) {
                                        return@forward
                                    }
                                    // Reaching the end of the text clamps to its length, unless a
                                    // high surrogate is still waiting for its low half.
                                    if (curEnd >= length) {
                                        if (waitingLowSurrogate) {
                                            break
                                        }
                                        curEnd = length
                                        return@forward
                                    }
                                    val ch = text[curEnd]
                                    if (waitingLowSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break
                                        }
                                        remainingAfter--
                                        curEnd++
                                        waitingLowSurrogate = false
                                        continue
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--
                                        curEnd++
                                        continue
                                    }
                                    // A low surrogate with no high half before it, such as one
                                    // just after a cursor placed inside a pair, fails the walk.
                                    if (Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    // The high surrogate is stepped over now; remainingAfter drops
                                    // only once its low half is seen.
                                    curEnd++
                                    waitingLowSurrogate = true
                                }
                            }
                            curEnd = -1
                        }
                        // Either walk failing discards the whole request, so nothing is deleted
                        // when a pair would be split.
                        if (curStart == -1 || curEnd == -1) {
                            return false
                        }
                    } else {
                        // Without spanImpact the counts are UTF-16 units clamped to the text; for
                        // example, cursor 5 with beforeLength 10 starts at 0.
                        curStart = Math.max(selectionStart - beforeLength, 0)
                        curEnd = Math.min(selectionEnd + afterLength, text.length)
                    }
                    // Only ConceptSpan instances count. An empty result returns false even when
                    // the range itself is non-empty.
                    val conceptSpans = text.getSpans(curStart, curEnd, ConceptSpan::class.java)
                    if (conceptSpans != null && conceptSpans.isNotEmpty()) {
                        for (span in conceptSpans) {
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)
                            // The range grows to its union with every found span; for a range of 4
                            // to 6 and a span over 2 to 8, the deletion covers 2 to 8.
                            curStart = Math.min(spanStart, curStart)
                            curEnd = Math.max(spanEnd, curEnd)
                        }
                        // Clamping keeps the widened bounds inside the text before the delete.
                        curStart = Math.max(curStart, 0)
                        curEnd = Math.min(curEnd, text.length)
                        // Wrapping the delete between beginBatchEdit and endBatchEdit on b puts it
                        // inside one batch.
                        b.beginBatchEdit()
                        text.delete(curStart, curEnd)
                        b.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        /**
         * When forceProduction is set, PRODUCTION is stored whatever environment is passed; with
         * no preferences nothing is written. apply writes asynchronously. A value stored here
         * before the first getEnvironment call is replaced by TEST in that call.
         */
        @JvmStatic
        fun setEnvironment(environment: Environment) {
            if (Environment.forceProduction) {
                Environment.preferences?.edit()?.putString("app.environment", "PRODUCTION")?.apply()
            } else {
                Environment.preferences?.edit()?.putString("app.environment", environment.name)?.apply()
            }
        }

        /**
         * A null value leaves the map untouched, so an existing entry for the key is kept rather
         * than removed.
         */
        @JvmStatic
        fun putIfNotNull(map: LinkedHashMap<String, String?>, key: String, value: String?) {
            if (value != null) {
                map[key] = value
            }
        }

        /**
         * Overwrites these keys from the setting. A null device id becomes an empty string; the
         * other fields are copied as they are.
         */
        @JvmStatic
        fun fillSettingReportArgs(params: LinkedHashMap<String, String?>, cfg: GarlaRiaSetting) {
            params["dev_id"] = cfg.deviceId ?: ""
            params["sys_id"] = "10001"
            params["sdk_ver"] = "1.3.35-RC02"
            params["dev_type"] = cfg.deviceType
            params["dev_manu"] = cfg.deviceManufacturer
            params["sys_ver"] = cfg.systemVersion
            params["app_id"] = cfg.appId
            params["host_app_ver"] = cfg.hostAppVersion
            params["user_id"] = cfg.userId
        }

        /**
         * Fills the keys shared by every request report from the record and stamps client_time
         * with the wall clock. It adds net_type only when hostConfig is set, and in that case
         * hostConfig.appContext must not be null. Keys already present in params are overwritten.
         */
        @JvmStatic
        fun fillCommonReportArgs(
            params: LinkedHashMap<String, String?>,
            callback: RequestRecord,
            logger: Logger2?,
        ) {
            params["req_id"] = callback.requestId
            params["app_id"] = callback.appId
            params["req_type"] = NetTypeMapper.toCode(callback.requestType).toString()
            params["dev_type"] = callback.deviceType
            params["dev_manu"] = callback.deviceManufacturer
            params["sys_ver"] = callback.systemVersion
            params["sdk_ver"] = "1.3.35-RC02"
            params["sys_id"] = callback.sysId
            params["client_time"] = System.currentTimeMillis().toString()
            params["host_app_ver"] = callback.hostAppVersion
            params["dev_id"] = callback.deviceId ?: ""

            val host = hostConfig
            if (host != null) {
                val ctx = host.appContext!!
                // 2: no network, 3-6: 2G-5G, 7: other mobile, 8: Wi-Fi
                var status = 2
                var mgr: ConnectivityManager? = null
                // Any exception while reading the active network is logged and treated as no
                // network, leaving status 2.
                val activeNet: NetworkInfo? = try {
                    mgr = ctx.getSystemService("connectivity") as? ConnectivityManager
                    mgr?.activeNetworkInfo
                } catch (e: Exception) {
                    Log.e("GarlaRia_HttpsURLConnectionNetwork", "getNetworkStatus exception", e)
                    null
                }
                // A missing or unavailable active network keeps status 2, which maps to net_type
                // 0.
                if (activeNet != null && activeNet.isAvailable) {
                    val wifiInfo: NetworkInfo? = if (mgr != null) {
                        try {
                            // Type 1 is ConnectivityManager.TYPE_WIFI. A Wi-Fi network that is
                            // connected or still connecting wins over any mobile network.
                            mgr.getNetworkInfo(1)
                        } catch (e: Exception) {
                            Log.e("GarlaRia_HttpsURLConnectionNetwork", "getNetworkStatus exception2", e)
                            null
                        }
                    } else {
                        null
                    }
                    val wifiState = wifiInfo?.state
                    if (wifiState != null &&
                        (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)
                    ) {
                        status = 8
                    } else {
                        // Any available network that is not Wi-Fi starts as other mobile, status
                        // 7. It stays there when the telephony service is missing, the type read
                        // throws, or the type is not listed below.
                        val tm = ctx.getSystemService("phone") as? TelephonyManager
                        status = 7
                        if (tm != null) {
                            val networkType = try {
                                tm.networkType
                            } catch (e: Exception) {
                                Log.e("GarlaRia_HttpsURLConnectionNetwork", "getNetworkStatus exception", e)
                                -1
                            }
                            // The value 20 is TelephonyManager.NETWORK_TYPE_NR, and the lists
                            // below follow the TelephonyManager type constants. For example, 13,
                            // NETWORK_TYPE_LTE, gives status 5 and then net_type 3.
                            if (networkType != 20) {
                                when (networkType) {
                                    1, 2, 4, 7, 11 -> status = 3
                                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> status = 4
                                    13 -> status = 5
                                    else -> {}
                                }
                            } else {
                                status = 6
                            }
                        }
                    }
                }
                // Translates status into the reported code; for example, Wi-Fi (status 8) is sent
                // as 10, and other mobile (status 7) as 9.
                val netType = when (status) {
                    1 -> -1
                    2 -> 0
                    3 -> 1
                    4 -> 2
                    5 -> 3
                    6 -> 4
                    7 -> 9
                    8 -> 10
                    else -> throw NullPointerException()
                }
                params["net_type"] = netType.toString()
            }
            // The message shows null when net_type is absent, as happens when hostConfig is unset.
            logger?.logDebug("GarlaRia_Reporter", "fillCommonReportArgs netType = ${params["net_type"]}", true)

            val source = callback.requestSource
            // req_src appears only for a non-zero request source, converted through NetTypeMapper
            // like req_type.
            putIfNotNull(params, "req_src", if (source != 0) NetTypeMapper.toCode(source).toString() else null)
            params["scene_id"] = null.toString()
            putIfNotNull(params, "is_merge_req", null)
            putIfNotNull(params, "pull_target", null)
        }

        /**
         * Sends up to two reports. The first is an immediate error report for failures whose type
         * is 21 or 22, limited to five per process and sent with SdkReportSender. Any exception
         * there is logged only when a logger exists and does not stop the second report. The
         * second is sent only when the sampling draw hits; it carries timings and results, is
         * saved in dataStore under a fresh key, and goes out through FeedUtils with a
         * RecordCallback that holds that key.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun reportRequestResult(
            callback: RequestRecord,
            success: Boolean,
            errorType: String,
            errorCode: String,
            errorMessage: String,
            cfg: GarlaRiaSetting?,
        ) {
            try {
                if (!success && reportCount < 5 && (errorType == "22" || errorType == "21")) {
                    val fields = LinkedHashMap<String, String?>()
                    fillCommonReportArgs(fields, callback, cfg?.logger)
                    fields["req_result"] = "1"
                    fields["err_type"] = errorType
                    fields["err_code"] = errorCode
                    fields["err_msg"] = errorMessage
                    fields["platform"] = "ANDROID"
                    val text = JSONObject()
                    // JSONObject.put with a null value removes the key, so fields left null are
                    // absent from the payload.
                    for ((key, value) in fields) {
                        text.put(key, value)
                    }
                    val request = FeedScreenState()
                    request.payload = text
                    request.callback = null
                    SdkReportSender.sendSdkReport(request, hostConfig, cfg)
                    reportCount++
                }
            } catch (exp: Exception) {
                if (cfg != null && cfg.logger != null) {
                    Log.e("GarlaRia_" + "Reporter", "tryReportDecryptDecodeErrToShiplyServer exception", exp)
                }
            }
            if (!isHitSampling(callback.sampling, cfg?.logger)) {
                return
            }
            val fields = LinkedHashMap<String, String?>()
            fillCommonReportArgs(fields, callback, cfg?.logger)
            fields["req_size"] = callback.requestSize.toString()
            // The stage costs are differences of consecutive record timestamps; for start 1000,
            // dequeue 1010, send 1030 and response 1230, they are 10, 20 and 200.
            fields["queue_cost"] = (callback.dequeueTime - callback.startTime).toString()
            fields["schedule_cost"] = (callback.sendTime - callback.dequeueTime).toString()
            fields["net_cost"] = (callback.responseTime - callback.sendTime).toString()
            if (success) {
                fields["req_result"] = "0"
            } else {
                fields["req_result"] = "1"
            }
            fields["err_type"] = errorType
            fields["err_code"] = errorCode
            fields["err_msg"] = errorMessage
            val decodeEndTime = callback.decodeEndTime
            // decode_cost and decode_result appear only when the record has decode data, and 0
            // means success, as it does for req_result.
            if (decodeEndTime != null) {
                fields["decode_cost"] = (decodeEndTime.toLong() - callback.responseTime).toString()
            }
            val decodeSuccess = callback.decodeSuccess
            if (decodeSuccess != null) {
                if (decodeSuccess) {
                    fields["decode_result"] = "0"
                } else {
                    fields["decode_result"] = "1"
                }
            }
            // t_cost is measured from startTime on the elapsedRealtime clock, so the record's
            // times must come from that clock for this value to be a duration.
            fields["t_cost"] = (SystemClock.elapsedRealtime() - callback.startTime).toString()
            fields["sampling"] = callback.sampling.toString()
            cfg?.logger?.logDebug("GarlaRia_" + "Reporter", "reportReceiveRemoteCfg params = $fields", true)
            val host = hostConfig
            cfg?.logger?.logDebug("GarlaRia_Reporter", "doReportPullEventForCommercial", true)
            val text = JSONObject()
            for ((key, value) in fields) {
                text.put(key, value)
            }
            val records = JSONArray()
            records.put(text)
            // The key is the prefix plus the wall-clock millisecond, so two reports in the same
            // millisecond share a key, and the later stored payload replaces the earlier one.
            val uniqueId = "rp_record_key_" + System.currentTimeMillis()
            // Without a setting nothing is stored, but the request is still built and sent with
            // the same key.
            if (cfg != null) {
                cfg.dataStore?.putString(uniqueId, text.toString())
            }
            val request = RecordCallback(cfg, 16, uniqueId)
            val feedState = StyleSheet()
            feedState.payload = records
            feedState.callback = request
            FeedUtils.sendEventRequest(feedState, host, cfg)
        }

        /**
         * Hits with probability 1 in samplingInterval: the draw is uniform over 0 to
         * samplingInterval - 1, and only 0 hits. An interval of 1 always hits and 10 hits about
         * once in ten; zero or a negative value never hits and skips the draw.
         */
        @JvmStatic
        fun isHitSampling(samplingInterval: Int, logger: Logger2?): Boolean {
            var isHit = false
            if (samplingInterval > 0) {
                val randomNum = (0 until samplingInterval).random()
                if (randomNum == 0) {
                    isHit = true
                }
                logger?.logDebug(
                    "GarlaRia_Reporter",
                    "isHitSampling count = $samplingInterval, randomNum = $randomNum",
                    true,
                )
            }
            logger?.logDebug("GarlaRia_Reporter", "isHitSampling result = $isHit", true)
            return isHit
        }

        /**
         * The suffix test ignores case, so Foo.CLASS counts as a class file and gives false; only
         * the name of the last path segment is checked.
         */
        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        /**
         * Looks up the stored tag for this value's key. When a tag is found and the bridge class
         * is loaded, passes it by reflection to appendTag, together with the adjusted full-report
         * flag and the timestamp. If there is no tag store, no matching tag, or initRightly has
         * not loaded the class, nothing is invoked.
         */
        @JvmStatic
        fun appendRightlyTag(data: CachedValue, timestamp: Long, cfg: GarlaRiaSetting) {
            val tagStore = RDSdkInternalUtils.tagStore
            var tags = ""
            if (tagStore != null) {
                val stored: String? = tagStore.getString(RDSdkInternalUtils.tagKey(cfg), "")
                if (stored != null) {
                    tags = stored
                }
            }
            val prefix = data.key
            // Tags are stored as one pipe-separated string, and the first entry that starts with
            // key plus underscore wins; for tags a_1|b_2|b_3 and key b, the result is b_2. An
            // empty store yields one empty entry and no match.
            val foundTag = tags.split("|").firstOrNull { it.startsWith(prefix + "_") }

            val instanceId = cfg.instanceId
            val rightlyStore = kvStore
            var fullReport = false
            if (rightlyStore != null) {
                // A failing read is logged only when a logger exists and leaves the flag false.
                // toBoolean accepts only true, in any letter case.
                runCatching {
                    val stored: String = rightlyStore.getString("key_rightly_full_report_$instanceId", false.toString())
                    fullReport = stored.toBoolean()
                }.exceptionOrNull()?.let { e ->
                    if (cfg.logger != null) {
                        Log.e(
                            TagFormatter.join("GarlaRia_RightlyHelper", instanceId),
                            "getAdjustedRightlyFullReportValue err",
                            e,
                        )
                    }
                }
            }
            val turnOnKey = "key_rightly_full_report_turn_on_time_$instanceId"
            // A missing turn-on time reads as 0, which keeps the stored flag as it is.
            val turnOnTime = kvStore?.getLong(turnOnKey) ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            var adjustedFullReport = false
            // The full report switch expires one day after it was turned on
            if (fullReport && turnOnTime > 0L && currentTimeMillis - turnOnTime > 86400000L) {
                // For example, a flag turned on 25 hours ago is reported as false, while one
                // turned on 23 hours ago stays true. The stored flag itself is not changed.
                cfg.logger?.logDebug(
                    TagFormatter.join("GarlaRia_RightlyHelper", instanceId),
                    "getAdjustedRightlyFullReportValue adjust to false",
                    cfg.logEnabled,
                )
            } else {
                adjustedFullReport = fullReport
            }
            if (foundTag != null) {
                val bridge = pmBridgeClass
                if (bridge != null) {
                    RDSdkInternalUtils.invokeStatic(
                        bridge,
                        "appendTag",
                        arrayOf<Class<*>>(String::class.java, java.lang.Boolean.TYPE, java.lang.Long.TYPE),
                        arrayOf<Any?>(foundTag, adjustedFullReport, timestamp),
                        cfg.logger,
                    )
                }
            }
        }

        /**
         * Resolves in this order: forceProduction wins, then missing preferences give TEST. The
         * first call on a given preferences store sets a one-time marker, overwrites any stored
         * environment with TEST and returns TEST. Later calls return the stored name, or TEST when
         * it is absent or unknown.
         */
        @JvmStatic
        fun getEnvironment(): Environment {
            if (Environment.forceProduction) {
                return Environment.PRODUCTION
            }
            val prefs = Environment.preferences ?: return Environment.TEST

            if (!prefs.getBoolean("app.environment.forceTestOnce.v1", false)) {
                prefs.edit()
                    .putBoolean("app.environment.forceTestOnce.v1", true)
                    .putString("app.environment", "TEST")
                    .apply()
                return Environment.TEST
            }

            val stored = prefs.getString("app.environment", null)
            // Names are compared case-sensitively, so a stored production in lower case falls back
            // to TEST.
            return Environment.entries
                .firstOrNull { it.name == stored }
                ?: Environment.TEST
        }

        /**
         * Turns Typeface style bits into a target, with bit 1 meaning bold weight and bit 2 italic
         * slant. It returns the font with the smallest styleDistance and keeps the earliest on
         * ties. For example, style 3 against a 400 italic font (score 3) and a 700 upright font
         * (score 2) picks the 700 upright font.
         */
        @JvmStatic
        fun findBestFont(fontFamily: FontFamily, typefaceStyle: Int): Font {
            val desiredStyle = FontStyle(
                if (typefaceStyle and 1 != 0) FontStyle.FONT_WEIGHT_BOLD
                else FontStyle.FONT_WEIGHT_NORMAL,
                if (typefaceStyle and 2 != 0) FontStyle.FONT_SLANT_ITALIC
                else FontStyle.FONT_SLANT_UPRIGHT,
            )
            // getFont(0) is valid because a built FontFamily always holds at least one font.
            var bestFont = fontFamily.getFont(0)
            var bestScore = styleDistance(desiredStyle, bestFont.style)
            for (i in 1 until fontFamily.size) {
                val font = fontFamily.getFont(i)
                val score = styleDistance(desiredStyle, font.style)
                if (score < bestScore) {
                    bestScore = score
                    bestFont = font
                }
            }
            return bestFont
        }
    }
}
