/*
 * Bundles several unrelated roles into one class whose two untyped slots, primary and secondary,
 * take their meaning from the constructor that built the object. The roles are SDK setup and
 * sharing, wrapping an AES key with the Android Keystore, a MediaCodec adapter, word-boundary
 * search, transport-stream program table parsing, a token response callback, an atomic file writer
 * and an open-ID binder client. Each method casts the slots to the types its role needs, so
 * calling it on an object built for another role throws. The companion keeps a process-wide
 * instance and a permission flag, and createInstance2 and setPermissionGranted must both run
 * before shareToQQ2 can share.
 */
package app.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.AudioFormat
import android.media.AudioManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.appcompat.widget.k0_2
import androidx.compose.runtime.y0
import appcontext.AppGlobals
import audio.AudioAttrs
import audio.MimeEncoding
import audio.PlaybackInfo
import audiocompat.AudioServices
import binding.ServiceBinder
import bits.BitReader
import carrier.TokenRequest
import checks.Checks
import codec.CodecAdapter
import codec.FrameRenderedBridge
import collection.ValueList
import collection.ValueMap
import compress.CompressTask
import config.ConfigSource
import config.ConfigUtil
import constants.ShareConstants
import crypto.CryptoData
import errors.UiError
import extractor.ExtractorSink
import functions.Callback1
import functions.Callback2
import imageload.SaveCallback
import mediautil.AtomicOutputStream
import mediautil.MediaLog
import mediautil.MediaUtil
import mediautil.ParsableBytes
import mediautil.PmtReader
import mediautil.TimestampShifter
import modifier.ChainNode
import network.ResponseCallback
import offload.OffloadSupport
import offload.OffloadSupportBuilder
import openid.OpenIdProxy
import openid.OpenIdService
import openid.OpenIdStub
import openlog.OpenSdkLog
import playback.FrameListener
import playback.PostTask
import prefs.PrefsUtil
import reduce.ReduceScope
import reduce.Reducer
import report.EventReporter
import report.ReportItem
import report.ShareReporter
import runtime.DelegateNode
import runtime.LoudnessHolder
import runtime.NodeState
import runtime.NodeUtil
import runtime.PositionAwareNode
import runtime.UiNode
import sdkutil.DeviceModelStore
import sdkutil.ImageLoader
import sdkutil.SdkConfig
import sdkutil.ShareUtil
import sdkutil.SysInfo
import share.QqShareHelper
import shared.DeviceInfo
import shared.TrackIds
import stat.CompressCallback
import stat.StatBridge
import text.WordBoundaries
import token.AuthToken
import token.TokenLoader
import token.TokenState
import ts.SectionAssembler
import ts.SectionConsumer
import ts.TransportStreamExtractor
import ui.DownloadDialog
import ui.ShareListener
import vector.NodeVector
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/**
 * Implements six interfaces at once. The methods of each interface work only on an instance whose
 * slots hold that role's types, for example a MediaCodec in primary for the codec methods, or a
 * TokenRequest and a CountDownLatch for the response callbacks.
 */
class AuthShareClient : ServiceBinder, ResponseCallback, SectionConsumer, Reducer, CodecAdapter, WordBoundaries {

    /**
     * First slot, untyped. The type it holds depends on the constructor, for example an OpenSdkLog
     * after the mode-0 path, a KeyStore in mode 11, a Context in mode 14, a MediaCodec for the
     * codec constructor or a NodeVector in mode 15.
     */
    var primary: Any? = null

    /**
     * Second slot, paired with primary. It holds SharedPreferences in mode 11, the LoudnessHolder
     * for a codec, the IntArray for a ConfigSource, or the Boolean cache that getOffloadSupport
     * fills on first use.
     */
    var secondary: Any? = null

    /**
     * Stores both values without checking them. A wrong pairing only shows up when a method casts
     * a slot, so callers must pass the types that the role they intend to use expects.
     */
    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    /**
     * Leaves both slots null. Methods that cast a slot to a non-null type then throw, while
     * postToHandler quietly does nothing.
     */
    constructor() {}


    /**
     * Because of the nullable cast and the safe call, a null primary drops the task without error,
     * while a primary that is not a Handler throws ClassCastException. The task is built with the
     * code 2 and runs later on the handler's thread.
     */
    fun postToHandler(info: PlaybackInfo) {
        (primary as Handler?)?.post(PostTask(this, 2, info))
    }


    /**
     * Process-wide state shared by all instances: the singleton used by createInstance2 and
     * getAuthorities, and the flag that gates sharing.
     */
    companion object {

        /**
         * Assigned by createInstance2 only while it is null and never replaced afterwards.
         * getAuthorities reads it under the companion lock.
         */
        var instance: AuthShareClient? = null
        /**
         * Stays false until setPermissionGranted runs. While it is false, shareToQQ2 reports an
         * error to the listener instead of sharing.
         */
        var permissionGranted = false

        /**
         * 上报数据
         */
        fun reportEvent(eventName: String, vararg values: Any?) {
            // Values are read as key/value pairs, and only an even, non-zero count is formatted. A
            // colon joins a key to its value and a bar separates pairs, so ("appid", "X", "k",
            // "v") gives "appid:X|k:v". An odd count such as ("appid") sends an empty extras
            // string instead.
            val extras = if (values.isNotEmpty() && values.size % 2 == 0) buildString {
                values.forEachIndexed { index, value ->
                    if (index > 0) {
                        append(if (index % 2 == 0) '|' else ':')
                    }
                    append(value)
                }
            } else ""
            EventReporter.getInstance().report(eventName, extras, "")
        }

        /**
         * 检测AndroidManifest.xml中是否添加了AuthActivity和AssistActivity的入口
         */
        fun checkManifestConfig(context: Context): Boolean {
            // Checks the two required activity entries one after another. A NameNotFoundException
            // for either entry logs a sample manifest entry and returns false. Any other Throwable
            // is only logged, and that check counts as passed.
            try {
                val componentName = ComponentName(context.packageName, "com.tencent.tauth.AuthActivity")
                context.packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                // 抛出异常表示没有找到 com.tencent.tauth.AuthActivity
                OpenSdkLog.error("openSDK_LOG.Tencent",
                        "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity"
                                + "没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,"
                                + "请加上com.tencent.tauth.AuthActivity,并配置"
                                + "<data android:scheme=\"tencentYOUR_APP_ID\" />,详细信息请查看官网"
                                + "文档.\n配置示例如下: \n<activity\n"
                                + "     android:name=\"com.tencent.tauth.AuthActivity\"\n"
                                + "     android:noHistory=\"true\"\n"
                                + "     android:launchMode=\"singleTask\">\n"
                                + "<intent-filter>\n"
                                + "    <action android:name=\"android.intent.action.VIEW\" />\n"
                                + "    <category android:name=\"android.intent.category.DEFAULT\" />\n"
                                + "    <category android:name=\"android.intent.category.BROWSABLE\" />\n"
                                + "    <data android:scheme=\"tencentYOUR_APP_ID\" />\n"
                                + "</intent-filter>\n"
                                + "</activity>")
                return false
            } catch (e: Throwable) {
                // Errors other than a missing component fall through, so the second lookup still
                // runs.
                OpenSdkLog.logException("openSDK_LOG.Tencent", "checkManifestConfig exception", e)
            }
            try {
                val assistActivityCompoent = ComponentName(context.packageName, "com.tencent.connect.common.AssistActivity")
                context.packageManager.getActivityInfo(assistActivityCompoent, PackageManager.GET_META_DATA)
            } catch (infoException: PackageManager.NameNotFoundException) {
                OpenSdkLog.error("openSDK_LOG.Tencent",
                        "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity"
                                + "\n没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,"
                                + "请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档."
                                + "\n配置示例如下: \n<activity\n"
                                + "     android:name=\"com.tencent.connect.common.AssistActivity\"\n"
                                + "     android:screenOrientation=\"behind\"\n"
                                + "     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n"
                                + "     android:configChanges=\"orientation|keyboardHidden\">\n</activity>")
                return false
            } catch (e: Throwable) {
                OpenSdkLog.logException("openSDK_LOG.Tencent", "checkManifestConfig exception", e)
            }
            // 检测通过,返回True
            return true
        }

        /**
         * Creates an RSA key pair inside the Android Keystore under the alias "KEYSTORE_AES", with
         * PKCS#1 padding for encryption and decryption. storeEncryptedKey wraps the AES key with
         * the public half and getSecretKey unwraps it with the private half, so both depend on
         * this alias.
         */
        @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun generateKeyPair() {
            OpenSdkLog.debug("KEYSTORE", "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT)
            val ks = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            ks.initialize(KeyGenParameterSpec.Builder(
                    "KEYSTORE_AES",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build())
            ks.generateKeyPair()
        }

        /**
         * Synchronized on the companion, so concurrent calls cannot both create the singleton. The
         * global application context is set before anything else because later steps read
         * AppGlobals.context, such as setPermissionGranted and the report cleanup in the
         * constructor.
         */
        @Synchronized
        fun createInstance2(context: Context): AuthShareClient? {
            AppGlobals.context = context.applicationContext

            OpenSdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_APP_ID")

            if (TextUtils.isEmpty("YOUR_APP_ID")) {
                OpenSdkLog.error("openSDK_LOG.Tencent", "appId should not be empty!")
                return null
            }

            val current = instance
            if (current == null) {
                // Mode 0 falls into the constructor's default branch, which runs the full SDK
                // setup and leaves an OpenSdkLog in primary. Later calls keep the existing
                // instance and only read appId2, for its logging and reporting.
                instance = AuthShareClient(context, 0)
            } else {
                current.appId2
            }

            // The singleton is assigned before this check, so it stays set even when the manifest
            // check makes this method return null.
            if (!checkManifestConfig(context)) {
                return null
            }
            reportEvent("createInstance", "appid", "YOUR_APP_ID")

            // Loads the configuration for the app ID, hands it to the shared DeviceInfo holder and
            // then asks that holder to refresh.
            val info = SdkConfig.getInstance(context, "YOUR_APP_ID")
            val holder = DeviceInfo.getInstance()
            holder.config = info
            holder.update()
            OpenSdkLog.info("openSDK_LOG.Tencent", "createInstance()  -- end")
            return instance
        }

        // 递归处理节点树
        fun notifyLayoutNodes(node: UiNode) {
            // Visits only nodes whose pendingCount is positive, together with their children; a
            // node with a zero count is skipped along with its whole subtree. For a node that is
            // idle, attached, not deactivated and has no pending measure or layout, it walks the
            // node's modifier chain. It calls onPlaced on position-aware entries carrying the
            // 0x100 kind bit, following delegate chains with an explicit stack instead of
            // recursion.
            if (node.pendingCount > 0) {
                if (node.layoutInfo.state == NodeState.Idle && !node.hasPendingMeasure() && !node.hasPendingLayout()
                    && !node.isDeactivated && node.isAttached()
                ) {
                    var current: ChainNode? = node.chain.head as ChainNode
                    // A clear 0x100 bit in aggregateKindSet is taken to mean that no entry from
                    // here onward carries the bit. So the chain walk is skipped here, and it stops
                    // early further down. The head entry is forced non-null.
                    if ((current!!.aggregateKindSet and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var item: ChainNode? = current
                                var stack: NodeVector? = null
                                // item is the entry being handled and stack holds delegates still
                                // to visit. The loop ends when pop yields null.
                                while (item != null) {
                                    if (item is PositionAwareNode) {
                                        // The coordinator is requested for the same 256 (0x100)
                                        // kind before it is passed to onPlaced.
                                        item.onPlaced(NodeUtil.requireCoordinator(item, 256))
                                    } else if ((item.kindSet and 0x100) != 0 && item is DelegateNode) {
                                        var child: ChainNode? = item.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kindSet and 0x100) != 0) {
                                                // The first matching delegate becomes the next item
                                                // directly, so a chain with a single match never
                                                // allocates a stack. On the second match, the held
                                                // first match is pushed and item is cleared, and
                                                // every later match is pushed too. For example,
                                                // delegates A (bit set), B (clear) and C (set) leave
                                                // A and C on the stack and item null.
                                                if (++count == 1) {
                                                    item = child
                                                } else {
                                                    if (stack == null) {
                                                        // Created only when a second match appears, with
                                                        // room for 16 entries.
                                                        stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (item != null) {
                                                        stack.add(item)
                                                        item = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (count == 1) {
                                            // Exactly one match: the loop continues with it as
                                            // item and does not touch the stack.
                                            continue
                                        }
                                    }
                                    item = NodeUtil.pop(stack)
                                }
                            }
                            if ((current.aggregateKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // Cleared for every visited node, even when the node was not idle and no onPlaced
                // calls were made.
                node.needsUpdate = false
                // Recurses over the first size entries of the backing array, which can be longer
                // than the vector's size.
                val children = node.children()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    notifyLayoutNodes(content[i] as UiNode)
                }
            }
        }

        /**
         * Resolves a device model name, sets permissionGranted and stores the model. The stored
         * build model is preferred, then Build.MODEL, and a blank result becomes "unknown". The
         * preferences file is opened with mode 4, Context.MODE_MULTI_PROCESS, and written with
         * commit, which blocks until the write finishes.
         */
        fun setPermissionGranted() {
            OpenSdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: true")
            val deviceInfo = DeviceModelStore.deviceInfo
            deviceInfo.load(AppGlobals.context)
            var model = deviceInfo.buildModel as String?
            if (model == null || model.isEmpty()) {
                model = Build.MODEL
            }
            OpenSdkLog.info("openSDK_LOG.Tencent", "setIsPermissionGranted, isPermissionGranted: " + "true" + ", model = " + model)
            // The trim lambda removes every character up to and including the space character, so
            // a model made only of control characters also counts as blank.
            if (model == null || model.trim { it <= ' ' }.isEmpty()) {
                OpenSdkLog.error("openSDK_LOG.Tencent", "setIsPermissionGranted error! model= [$model]")
                model = "unknown"
            }
            permissionGranted = true
            val context: Context? = AppGlobals.context
            OpenSdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, model = $model")
            if (model.trim { it <= ' ' }.isEmpty()) {
                deviceInfo.buildModel = ""
                if (context != null) {
                    context.getSharedPreferences("device_info_file", 4).edit().remove("build_model").commit()
                    return
                }
            } else {
                // Skips the write when the stored value already equals the resolved model, so
                // repeated calls do not touch the preferences file.
                val storedModel = deviceInfo.buildModel as String?
                if (storedModel != null && storedModel == model) {
                    OpenSdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, needn't update sp.")
                    return
                }
                deviceInfo.buildModel = model
                if (context != null) {
                    context.getSharedPreferences("device_info_file", 4).edit()
                        .putString("build_model", deviceInfo.buildModel as String?).commit()
                    OpenSdkLog.info("openSDK_LOG.DeviceInfoUtils", "setBuildModel, update sp.")
                }
            }
        }

        /**
         * Synchronized on the same lock as createInstance2. Each call reports an event. It returns
         * null when no singleton exists; otherwise it returns the singleton's secondary slot cast
         * to String, which throws ClassCastException if that slot holds another type.
         */
        @Synchronized
        fun getAuthorities(): String? {
            reportEvent("getAuthorities", "appid", "YOUR_APP_ID")
            if (TextUtils.isEmpty("YOUR_APP_ID")) {
                OpenSdkLog.info("openSDK_LOG.Tencent", "TextUtils.isEmpty(appId)")
                return null
            }

            val current = instance
            if (current == null) {
                OpenSdkLog.info("openSDK_LOG.Tencent", "sInstance == null")
                return null
            }
            current.appId2
            return instance!!.secondary as String?
        }
    }

    /**
     * The mode picks a role. Mode 11 prepares the keystore and preferences used by encrypt and
     * decrypt, and mode 14 keeps the application context for getOffloadSupport and callService.
     * Every other value runs the SDK setup that createInstance2 relies on.
     */
    constructor(context: Context?, mode: Int) {
        when (mode) {
            11 -> {
                try {
                    // Both slots are filled before any key work, because storeEncryptedKey and
                    // getSecretKey read them from this object.
                    val sharedPreferences =
                        context!!.getSharedPreferences("KEYSTORE_SETTING", Context.MODE_PRIVATE)
                    secondary = sharedPreferences
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    primary = keyStore
                    // An Android Keystore must be loaded, here with no parameter, before its
                    // aliases or keys can be queried.
                    keyStore.load(null)
                    // Key material is created only when the alias is missing, so later runs keep
                    // the wrapped AES key that earlier ciphertexts depend on. The key pair has to
                    // exist before storeEncryptedKey runs, because it reads the alias's
                    // certificate.
                    if (!keyStore.containsAlias("KEYSTORE_AES")) {
                        // save a random IV and initialise the shared preference to store the encrypted AES key.
                        sharedPreferences.edit().putString("PREF_KEY_IV", "").apply()
                        generateKeyPair()
                        storeEncryptedKey()
                    }
                } catch (e: Exception) {
                    // Any failure is only logged. The object keeps whatever slots were already
                    // set, and encrypt or decrypt on it then return the empty string from their
                    // own catch blocks.
                    OpenSdkLog.getInstance().log(2, "KEYSTORE", "Exception", e)
                }
            }

            14 -> {
                primary = context?.applicationContext
            }

            else -> {
                // A null context throws NullPointerException here.
                AppGlobals.context = context!!.applicationContext
                OpenSdkLog.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start")

                // This logger object becomes primary at the end of setup and carries the token
                // that shareToQQ2 later reads.
                val openSdkLog = OpenSdkLog(2, false)
                OpenSdkLog.info("openSDK_LOG.QQAuth", "new QQAuth() --start")
                val token = AuthToken()
                try {
                    // Failures starting the token loader are ignored, so setup continues without a
                    // loaded token.
                    TokenLoader(token).start()
                } catch (ignored: Exception) {
                }

                openSdkLog.token = token
                TokenState.lock

                // Wires an optional statistics library through reflection. A missing class, method
                // or field aborts the rest of the block through the catch. StatBridge.started is
                // therefore set only when every lookup and call succeeded, including the two
                // lookups whose results are discarded.
                try {
                    StatBridge.configClass = Class.forName("com.tencent.stat.StatConfig")
                    StatBridge.serviceClass = Class.forName("com.tencent.stat.StatService")

                    StatBridge.serviceClass.getMethod(
                        "reportQQ",
                        Context::class.java, String::class.java
                    )
                    StatBridge.trackEventMethod = StatBridge.serviceClass.getMethod(
                        "trackCustomEvent",
                        Context::class.java, String::class.java, Array<String>::class.java
                    )
                    StatBridge.serviceClass.getMethod(
                        "commitEvents",
                        Context::class.java, Int::class.javaPrimitiveType
                    )

                    // enableMethod is stored in StatBridge before applyEnabled runs.
                    StatBridge.enableMethod = StatBridge.configClass.getMethod("setEnableStatService", Boolean::class.javaPrimitiveType)
                    StatBridge.applyEnabled(context, token)
                    StatBridge.configClass.getMethod("setAutoExceptionCaught", Boolean::class.javaPrimitiveType)
                        .invoke(StatBridge.configClass, false)
                    StatBridge.configClass.getMethod("setEnableSmartReporting", Boolean::class.javaPrimitiveType)
                        .invoke(
                            StatBridge.configClass, true
                        )
                    // 24 * 60 gives a send period of 1440 minutes.
                    StatBridge.configClass.getMethod(
                        "setSendPeriodMinutes",
                        Int::class.javaPrimitiveType
                    ).invoke(StatBridge.configClass, 24 * 60)
                    val strategyClass = Class.forName("com.tencent.stat.StatReportStrategy")
                    StatBridge.configClass.getMethod("setStatSendStrategy", strategyClass)
                        .invoke(StatBridge.configClass, strategyClass.getField("PERIOD").get(null))
                    StatBridge.serviceClass.getMethod(
                        "startStatService",
                        Context::class.java, String::class.java, String::class.java
                    )
                        .invoke(
                            StatBridge.serviceClass, context, "AqcYOUR_APP_ID",
                            Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION")
                                .get(null)
                        ) // 启动sdk版本统计
                    StatBridge.started = true
                } catch (e: Exception) {
                    OpenSdkLog.error("OpenConfig", "start4QQConnect exception: $e")
                }

                // Writes a fixed SDK version string into a separate preferences file using apply,
                // so the disk write happens in the background.
                val sdkInfoPrefs: SharedPreferences =
                    context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE)
                val editor = sdkInfoPrefs.edit()
                editor.putString("bcb3903995", "3.5.17.lite")
                editor.apply()
                OpenSdkLog.info("openSDK_LOG.QQAuth", "new QQAuth() --end")

                OpenSdkLog.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end")
                // Assigned last, after all the setup steps above have run.
                primary = openSdkLog

                val reporter = EventReporter.getInstance()
                OpenSdkLog.verbose("AttaReporter", "init")
                reporter.appId = "YOUR_APP_ID"
                SysInfo.versionCache
                var appName = ""
                val appInfo = context.applicationInfo
                // The name lookup falls back step by step: the loaded label, then the labelRes
                // string when labelRes is positive, then nonLocalizedLabel. If every step throws,
                // the name stays empty.
                try {
                    appName = appInfo.loadLabel(context.packageManager).toString()
                } catch (e: Throwable) {
                    OpenSdkLog.logException("openSDK_LOG.SystemUtils", "getAppName exception", e)
                    try {
                        val labelRes = appInfo.labelRes
                        appName = if (labelRes > 0) {
                            context.getString(labelRes)
                        } else {
                            appInfo.nonLocalizedLabel.toString()
                        }
                    } catch (e1: Throwable) {
                        OpenSdkLog.logException("openSDK_LOG.SystemUtils", "getAppName getLabel exception", e1)
                    }
                }
                reporter.appName = appName
                // Each ShareUtil value is read right after the loadPackageInfo call for its
                // package: first this app's version name, then the other app's version code.
                ShareUtil.loadPackageInfo(context, AppGlobals.getPackageName())
                reporter.appVersion = ShareUtil.versionName
                reporter.packageName = AppGlobals.getPackageName()
                reporter.qqInstalled = if (SysInfo.isQQInstalled(context)) "1" else "0"
                ShareUtil.loadPackageInfo(context, "com.tencent.mobileqq")
                reporter.qqVersion = ShareUtil.versionCode

                //修复之前的脏数据
                val pending = reporter.pendingItems
                // Moves every pending report item to reportQueue after filling in the app fields.
                // The combined key joins time, app ID and open ID with underscores, so a time of
                // "t1" gives "t1_<app ID>_<open ID>", and a missing time gives a value starting
                // with "null_".
                while (!pending.isEmpty()) {
                    // Removing from index 0 until the list is empty drains it in order.
                    val cache = pending.removeAt(0) as ReportItem
                    val reportParams = cache.params
                    reportParams["appid"] = reporter.appId
                    reportParams["app_name"] = reporter.appName
                    reportParams["app_ver"] = reporter.appVersion
                    reportParams["pkg_name"] = reporter.packageName
                    reportParams["qq_install"] = reporter.qqInstalled
                    reportParams["qq_ver"] = reporter.qqVersion
                    reportParams["openid"] = reporter.openId
                    reportParams["time_appid_openid"] =
                        (reportParams["time"] as String?) + "_" + reporter.appId + "_" + reporter.openId
                    OpenSdkLog.verbose(
                        "AttaReporter",
                        "fixDirtyData--------------------------$cache"
                    )
                    reporter.reportQueue.add(cache)
                }
                val appContext: Context? = AppGlobals.context
                if (appContext != null) {
                    // The report database is deleted only when the global context is set.
                    appContext.deleteDatabase("sdk_report.db")
                }
                DeviceModelStore.deviceInfo.load(context)
            }
        }
    }

    /**
     * Keeps the resolved configuration in primary and the given int array in secondary, unchanged.
     */
    constructor(source: ConfigSource, values: IntArray) {
        primary = ConfigUtil.resolve(source)
        secondary = values
    }

    /**
     * Mode 15 holds a NodeVector of UiNode with initial room for 16, and mode 21 holds two
     * LinkedHashMaps. Any other mode holds two ValueMaps, which is the layout checkEntry expects
     * in secondary.
     */
    constructor(mode: Int) {
        when (mode) {
            15 ->
            primary =
                NodeVector(arrayOfNulls<UiNode>(16))
            21 -> {
                primary = LinkedHashMap<Any, Any>()
                secondary = LinkedHashMap<Any, Any>()
            }

            else -> {
                primary = ValueMap()
                secondary = ValueMap()
            }
        }
    }

    /**
     * Wraps a codec for the CodecAdapter methods. On API 35 and above with a holder, the codec is
     * registered with the holder's loudness controller when one exists. If that registration
     * reports failure, the constructor returns before recording the codec in holder.codecs. Adding
     * a codec that is already recorded gives false, and that false is what checkState receives.
     */
    constructor(codec: MediaCodec, holder: LoudnessHolder?) {
        primary = codec
        secondary = holder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && holder != null) {
            (holder.controller as LoudnessCodecController?)?.let {
                if (!it.addMediaCodec(codec)) {
                    return
                }
            }
            Checks.checkState((holder.codecs as HashSet<MediaCodec>).add(codec))
        }
    }

    /**
     * Every read logs, sends a report event and returns the same constant, so reading this
     * property is not free.
     */
    val appId2: String
        get() {
            OpenSdkLog.info("openSDK_LOG.Tencent", "getAppId() appid =YOUR_APP_ID")
            EventReporter.getInstance().report("getAppId", "", "YOUR_APP_ID")
            return "YOUR_APP_ID"
        }

    /**
     * Needs an instance built on the mode-0 path, because primary is cast to OpenSdkLog to get the
     * token, plus permissionGranted and a non-empty stored build model. Parameters are validated
     * per req_type and over-long text is truncated. The share then goes through QqShareHelper,
     * sometimes after an image is compressed, copied or downloaded on another thread, and a
     * download dialog is shown when the installed apps are too old.
     */
    fun shareToQQ2(activity: Activity, params: Bundle, listener: ShareListener?) {
        OpenSdkLog.info("openSDK_LOG.Tencent", "shareToQQ()")
        Companion.reportEvent("shareToQQ")
        // An empty or null secondary only logs a warning; the share continues.
        if (TextUtils.isEmpty(secondary as String?)) {
            try {
                Log.w("QQShareService", "QQ 分享" + " warning: " + -19)
            } catch (ignored: AbstractMethodError) {
                OpenSdkLog.logException(
                    "openSDK_LOG.Tencent",
                    "onWarning AbstractMethodError",
                    ignored
                )
            }
        }
        val token = (primary as OpenSdkLog).token as AuthToken
        val share = QqShareHelper()
        share.token = token
        share.shareType = ""

        OpenSdkLog.info("openSDK_LOG.QQShare", "shareToQQ() -- start.")
        if (permissionGranted && !TextUtils.isEmpty(DeviceModelStore.deviceInfo.buildModel as String?)) {
            val imageUrl = params.getString("imageUrl")
            val title = params.getString("title")
            val summary = params.getString("summary")
            val targetUrl = params.getString("targetUrl")

            // 图片分享必须传本地图片地址
            val imageLocalUrl = params.getString("imageLocalUrl")
            // 分享小程序必须传
            val mProgramAppId = params.getString("mini_program_appid")
            val mProgramPath = params.getString("mini_program_path")
            val type = params.getInt("req_type", 1)
            OpenSdkLog.info("openSDK_LOG.QQShare", "shareToQQ -- type: $type")

            // Maps req_type to the helper's share type: 1 gives "1", 2 gives "3", 5 gives "2" and
            // 7 gives "9". Any other value leaves the empty type set above.
            when (type) {
                1 -> share.shareType = "1"
                2 -> share.shareType = "3"
                5 -> share.shareType = "2"
                7 -> share.shareType = "9"
            }

            // Checked first for every type: no SD card together with an app version below 4.5.0
            // ends the share with error -6.
            if (!ShareUtil.hasSdCard() && ShareUtil.isQQVersionBelow(activity, "4.5.0")) {
                listener!!.onError(UiError(-6, "\u5206\u4eab\u56fe\u7247\u5931\u8d25\uff0c\u68c0\u6d4b\u4e0d\u5230SD\u5361!", null))
                OpenSdkLog.error("openSDK_LOG.QQShare", "shareToQQ sdcard is null--end")
                endShare()
                return
            } else if (type == 5) {
                if (ShareUtil.isQQVersionBelow(activity, "4.3.0")) {
                    listener!!.onError(UiError(-6, "\u4f4e\u7248\u672c\u624bQ\u4e0d\u652f\u6301\u8be5\u9879\u529f\u80fd!", null))
                    OpenSdkLog.error("openSDK_LOG.QQShare", "shareToQQ, version below 4.3 is not support.")
                    endShare()
                    return
                } else if (imageLocalUrl == null || !File(imageLocalUrl).exists()) {
                    listener!!.onError(UiError(-6, "\u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!", null))
                    OpenSdkLog.error("openSDK_LOG.QQShare", "shareToQQ -- error: \u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!")
                    endShare()
                    return
                }
            }

            if (type != 5 && type != 7) {
                if (TextUtils.isEmpty(targetUrl)
                    || !targetUrl!!.startsWith("http://") && !targetUrl.startsWith("https://")
                ) {
                    listener!!.onError(UiError(-6, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", null))
                    OpenSdkLog.error("openSDK_LOG.QQShare", "shareToQQ, targetUrl is empty or illegal..")
                    endShare()
                    return
                } else if (TextUtils.isEmpty(title)) {
                    listener!!.onError(UiError(-6, "title\u4e0d\u80fd\u4e3a\u7a7a!", null))
                    OpenSdkLog.error("openSDK_LOG.QQShare", "shareToQQ, title is empty.")
                    endShare()
                    return
                }
            }
            // Type 7 needs the mini-program app ID, the path and targetUrl, at least one of the
            // two apps at or above its minimum version, and a non-empty title and summary. These
            // failures use code -5.
            if (type == 7) {
                if (!TextUtils.isEmpty(mProgramAppId)
                    && !TextUtils.isEmpty(mProgramPath)
                    && !TextUtils.isEmpty(targetUrl)
                ) {
                    if (TextUtils.isEmpty("YOUR_APP_ID")) {
                        listener!!.onError(UiError(-5, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", "appid || path || url empty."))
                        return
                    }
                    // Rejected only when both version comparisons are negative; one app at its
                    // minimum is enough.
                    if (SysInfo.compareVersion(SysInfo.getVersionName(activity, "com.tencent.mobileqq"), "8.0.8") < 0
                        && SysInfo.compareVersion(SysInfo.getVersionName(activity, "com.tencent.tim"), "3.1") < 0
                    ) {
                        listener!!.onError(
                            UiError(
                                -5,
                                "\u4f4e\u7248\u672c\u624bQ\u4e0d\u652f\u6301\u8be5\u9879\u529f\u80fd!",
                                "\u7248\u672c\u8fc7\u4f4e\uff0c\u4e0d\u652f\u6301\u5206\u4eab\u5c0f\u7a0b\u5e8f"
                            )
                        )
                        return
                    }
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary)) {
                        listener!!.onError(UiError(-5, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", "title || summary empty."))
                        return
                    }
                } else {
                    listener!!.onError(UiError(-5, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", "appid || path || url empty."))
                    return
                }
            }
            // An empty imageUrl passes. A non-empty one must be an http or https address or name a
            // local file that exists.
            if (!TextUtils.isEmpty(imageUrl)
                && !imageUrl!!.startsWith("http://")
                && !imageUrl.startsWith("https://")
                && !File(imageUrl).exists()
            ) {
                listener!!.onError(UiError(-6, "\u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!", null))
                OpenSdkLog.error("openSDK_LOG.QQShare", "shareToQQ, image url is emprty or illegal.")
                endShare()
            } else {
                // Truncated values are written back into params, and the code below rereads title
                // and summary from params, so the shortened text is what gets shared. The limits
                // are 128 characters for the title and 512 for the summary.
                if (!TextUtils.isEmpty(title) && title!!.length > 128) {
                    params.putString("title",
                        ShareUtil.truncate(title, 128)
                    )
                }
                if (!TextUtils.isEmpty(summary) && summary!!.length > 512) {
                    params.putString("summary",
                        ShareUtil.truncate(summary, 512)
                    )
                }
                params.getInt("cflag", 0)
                // Because && binds tighter than ||, sharing is supported in three cases: a tablet
                // with the HD app installed, the main app at version 4.1 or later, or the other
                // app installed at all.
                if (ShareUtil.isTablet(activity) && SysInfo.getVersionName(activity, "com.tencent.minihd.qq") != null ||
                    SysInfo.compareVersion(SysInfo.getVersionName(activity, "com.tencent.mobileqq"), "4.1") >= 0 ||
                    SysInfo.getVersionName(
                        activity,
                        "com.tencent.tim"
                    ) != null
                ) {
                    OpenSdkLog.info("openSDK_LOG.QQShare", "shareToQQ, support share")
                    OpenSdkLog.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.")
                    val shareImageUrl = params.getString("imageUrl")
                    val shareTitle = params.getString("title")
                    val shareSummary = params.getString("summary")
                    OpenSdkLog.verbose("openSDK_LOG.QQShare", "shareToMobileQQ -- imageUrl: $shareImageUrl")
                    // The label lets an early exit inside the image handling leave only this
                    // block, so the end-of-share logging below still runs.
                    run shareImage@{
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            // A non-empty imageUrl that is not http or https is treated as a local
                            // path and removed from params. Below version 4.3.0 the share goes
                            // ahead at once; otherwise the image is compressed first.
                            if (shareImageUrl == null || !shareImageUrl.startsWith("http://") && !shareImageUrl.startsWith("https://")) {
                                params.putString("imageUrl", null)
                                if (ShareUtil.isQQVersionBelow(activity, "4.3.0")) {
                                    OpenSdkLog.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is < 4.3.0 ")
                                    share.doShare(activity, params, listener)
                                } else {
                                    OpenSdkLog.debug(
                                        "openSDK_LOG.QQShare",
                                        "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir="
                                                + ShareUtil.isAppSpecificDir(shareImageUrl)
                                    )
                                    val compressCallback = CompressCallback(share, params, shareTitle, shareSummary, listener, activity)
                                    OpenSdkLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()")
                                    if (TextUtils.isEmpty(shareImageUrl)) {
                                        // An empty path sends result 1 and a missing SD card sends
                                        // result 2, both straight to the callback. Otherwise
                                        // compression runs on a new thread, and its result comes
                                        // back through a handler bound to the activity's main
                                        // looper.
                                        compressCallback.onResult(1, null)
                                    } else if (!ShareUtil.hasSdCard()) {
                                        compressCallback.onResult(2, null)
                                    } else {
                                        val mainLooper = activity.mainLooper
                                        val handler = androidx.appcompat.app.i_2(mainLooper, compressCallback)
                                        val compressTask = CompressTask(shareImageUrl, handler, activity)
                                        Thread(compressTask).start()
                                    }
                                }
                            } else if (!ShareUtil.isQQVersionBelow(activity, "4.3.0")) {
                                share.doShare(activity, params, listener)
                            } else {
                                // A remote image with an older app is downloaded first, and
                                // SaveCallback receives the result together with the share inputs.
                                // As on the compress path, result 1 is sent for an empty URL and
                                // result 2 for a missing SD card.
                                val loader = ImageLoader()
                                loader.task = androidx.core.widget.b_2(7, loader)
                                val reference: Reference<Activity> = WeakReference(activity)
                                val mainLooper = activity.mainLooper
                                loader.handler = androidx.appcompat.app.i_2(loader, mainLooper, 4)
                                val saveCallback = SaveCallback()
                                saveCallback.helper = share
                                saveCallback.params = params
                                saveCallback.title = shareTitle
                                saveCallback.summary = shareSummary
                                saveCallback.listener = listener
                                saveCallback.activity = activity
                                OpenSdkLog.verbose("AsynLoadImg", "--save---")
                                if (shareImageUrl == "") {
                                    saveCallback.onSaved(1, null)
                                } else if (!ShareUtil.hasSdCard()) {
                                    saveCallback.onSaved(2, null)
                                } else {
                                    if (reference.get() != null) {
                                        val context: Context? = reference.get()
                                        val file: File? = if (context != null) {
                                            val externalFilesDirs: Array<File>? = try {
                                                context.getExternalFilesDirs("Images")
                                            } catch (e: Throwable) {
                                                OpenSdkLog.logException("openSDK_LOG.Util", "getExternalFilesDirs exception", e)
                                                null
                                            }
                                            if (externalFilesDirs != null && externalFilesDirs.isNotEmpty()) {
                                                externalFilesDirs[0]
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                        val externalStorageDirectory = Environment.getExternalStorageDirectory()
                                        // Without an app-specific external Images directory, the
                                        // callback gets result 2 and the labelled block ends, so
                                        // no download starts.
                                        if (file == null) {
                                            OpenSdkLog.error("AsynLoadImg", "externalImageFile is null")
                                            saveCallback.onSaved(2, null)
                                            return@shareImage
                                        }
                                        var useAppDir = false
                                        // Apps targeting API 29 or later download into the
                                        // app-specific directory unless external storage is in
                                        // legacy mode. The legacy flag is read through reflection,
                                        // and a missing or failing method leaves it false, which
                                        // selects the app directory. For example, target 30 in
                                        // legacy mode gives "<external storage root>/tmp/".
                                        if (context != null && context.applicationInfo.targetSdkVersion >= 29) {
                                            var legacyStorage = false
                                            try {
                                                legacyStorage = Environment::class.java
                                                    .getMethod("isExternalStorageLegacy")
                                                    .invoke(Environment::class.java) as Boolean
                                            } catch (e: NoSuchMethodException) {
                                            } catch (e: IllegalAccessException) {
                                            } catch (e: InvocationTargetException) {
                                            }
                                            useAppDir = !legacyStorage
                                        }
                                        ImageLoader.tempDir = (if (useAppDir) file.absolutePath
                                        else externalStorageDirectory.absolutePath) + "/tmp/"
                                    }
                                    loader.startTime = System.currentTimeMillis()
                                    loader.url = shareImageUrl
                                    loader.callback = saveCallback
                                    val loadTask = loader.task
                                    Thread(loadTask).start()
                                }
                            }
                        } else if (params.getInt("req_type", 1) == 5) {
                            val localPath = params.getString("imageLocalUrl")
                            if (File(localPath).length() >= 5242880L) {
                                if (listener != null) {
                                    listener.onError(
                                        UiError(
                                            -16,
                                            "\u56fe\u7247\u592a\u5927\uff0c\u8bf7\u538b\u7f29\u52305M\u5185\u518d\u5206\u4eab!",
                                            null
                                        )
                                    )
                                }
                                OpenSdkLog.error(
                                    "openSDK_LOG.QQShare",
                                    "doShareImageToQQ -- error: \u56fe\u7247\u592a\u5927\uff0c\u8bf7\u538b\u7f29\u52305M\u5185\u518d\u5206\u4eab!"
                                )
                            } else {
                                // Unless the file already sits in an app-specific directory, it is
                                // copied into the app's external Images directory under
                                // ShareConstants.imageDir. A failed copy or a missing directory
                                // keeps the original path.
                                val appContext: Context? = AppGlobals.context
                                val file: File? = if (appContext != null) {
                                    val externalFilesDirs: Array<File>? = try {
                                        appContext.getExternalFilesDirs("Images")
                                    } catch (e: Throwable) {
                                        OpenSdkLog.logException("openSDK_LOG.Util", "getExternalFilesDirs exception", e)
                                        null
                                    }
                                    if (externalFilesDirs != null && externalFilesDirs.isNotEmpty()) {
                                        externalFilesDirs[0]
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                val imageDir: String? = if (file != null) {
                                    file.absolutePath + File.separator + ShareConstants.imageDir
                                } else {
                                    OpenSdkLog.info(
                                        "openSDK_LOG.QQShare",
                                        "doShareImageToQQ() getExternalFilesDir return null"
                                    )
                                    null
                                }
                                val localFile = File(localPath)
                                val absolutePath = localFile.absolutePath
                                val name = localFile.name
                                val isAppSpecificDir = ShareUtil.isAppSpecificDir(absolutePath)
                                OpenSdkLog.info(
                                    "openSDK_LOG.QQShare",
                                    "doShareImageToQQ() check file: isAppSpecificDir=" + isAppSpecificDir + ",fileDir="
                                            + absolutePath
                                )
                                val destFilePaths = ArrayList<String>(2)
                                var destPath: String
                                if (!isAppSpecificDir && !TextUtils.isEmpty(imageDir)) {
                                    destPath = imageDir + File.separator + name
                                    val copied = ShareUtil.copyFile(absolutePath, destPath)
                                    OpenSdkLog.info(
                                        "openSDK_LOG.QQShare",
                                        "doShareImageToQQ() sd permission not denied. copy to app specific:"
                                                + destPath + ",isSuccess=" + copied
                                    )
                                    if (!copied) {
                                        destPath = absolutePath
                                    }
                                } else {
                                    destPath = absolutePath
                                }
                                // imageLocalUrlArray gets two entries: the original path, then the
                                // path to share. For example, "/sdcard/a.jpg" copied to "<Images
                                // dir>/<imageDir>/a.jpg" gives both paths, while a file that was
                                // not copied appears twice.
                                destFilePaths.add(absolutePath)
                                destFilePaths.add(destPath)
                                OpenSdkLog.info(
                                    "openSDK_LOG.QQShare",
                                    "doShareImageToQQ() destFilePaths=[" + destFilePaths[0] + ","
                                            + destFilePaths[1] + "]"
                                )
                                params.putStringArrayList("imageLocalUrlArray", destFilePaths)
                                share.doShare(activity, params, listener)
                            }
                        } else {
                            // With neither an image URL nor req_type 5, the share goes ahead with
                            // text and link only.
                            share.doShare(activity, params, listener)
                        }
                    }
                    OpenSdkLog.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end")
                } else {
                    // A RuntimeException from showing the dialog is logged as a call made outside
                    // the main thread and reported to the listener as error -6.
                    try {
                        OpenSdkLog.warn("openSDK_LOG.QQShare", "shareToQQ, don't support share, will show download dialog")
                        DownloadDialog(activity, share.getDialogUrl(), token).show()
                    } catch (e: RuntimeException) {
                        OpenSdkLog.logException("openSDK_LOG.QQShare", " shareToQQ, TDialog.show not in main thread", e)
                        listener!!.onError(UiError(-6, "\u6ca1\u6709\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528\uff01", null))
                    }
                }
                OpenSdkLog.info("openSDK_LOG.QQShare", "shareToQQ() -- end.")
            }
        } else {
            // Sharing is refused when permissionGranted is false or no build model is stored. A
            // null listener gets no callback.
            OpenSdkLog.info("openSDK_LOG.QQShare", "permission not granted")
            if (listener != null) {
                listener.onError(
                    UiError(
                        -6,
                        "\u7528\u6237\u672a\u6388\u6743\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528QQ\u767b\u5f55\u53ca\u5206\u4eab\u7b49\u529f\u80fd",
                        "\u7528\u6237\u672a\u6388\u6743\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528QQ\u767b\u5f55\u53ca\u5206\u4eab\u7b49\u529f\u80fd"
                    )
                )
            }
        }
    }

    // 分享中止时的上报
    private fun endShare() {
        ShareReporter.getInstance()
        0.toString()
        SystemClock.elapsedRealtime()
    }

    /**
     * 加密数据
     */
    fun encrypt(payload: String): String {
        // The AES key is unwrapped from preferences again on every call. With a 16-byte GCM tag, a
        // 5-byte payload yields 12 + 5 + 16 = 33 bytes, which Base64 encodes as 44 characters plus
        // the line break that Base64.DEFAULT adds.
        return try {
            // A successful result is never empty, because GCM output always includes the
            // authentication tag. An empty return therefore always means an exception was caught.
            // Each message gets a fresh 12-byte IV, carried in front of the ciphertext for decrypt.
            val iv = ByteArray(12)
            SecureRandom().nextBytes(iv)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(), IvParameterSpec(iv))
            Base64.encodeToString(iv + cipher.doFinal(payload.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            OpenSdkLog.logException("KEYSTORE", "Exception", e)
            ""
        }
    }

    /**
     * Creates a new random 16-byte AES key and stores it only in wrapped form: encrypted with the
     * RSA public key from the "KEYSTORE_AES" certificate and saved Base64-encoded under
     * "PREF_KEY_AES". It needs a loaded KeyStore in primary and the settings preferences in
     * secondary. Running it again replaces the stored key, so data encrypted earlier can no longer
     * be decrypted.
     */
    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun storeEncryptedKey() {
        val rawKey = ByteArray(16)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(rawKey)
        // The IV is 12 bytes, the length GCM expects by default. It is stored Base64-encoded under
        // "PREF_KEY_IV" and read back by decrypt for messages that carry no IV of their own.
        val iv = Base64.encodeToString(secureRandom.generateSeed(12), Base64.DEFAULT)
        val prefs = secondary as SharedPreferences
        PrefsUtil.putString(prefs, "PREF_KEY_IV", iv)
        val publicKey: PublicKey = (primary as KeyStore).getCertificate("KEYSTORE_AES").publicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        PrefsUtil.putString(prefs, "PREF_KEY_AES", Base64.encodeToString(cipher.doFinal(rawKey), Base64.DEFAULT))
    }

    /**
     * 解密数据
     */
    fun decrypt(payload: String): String {
        // The first attempt reads the leading 12 bytes as the IV, matching encrypt's layout. A
        // wrong IV makes GCM tag verification fail with a GeneralSecurityException, which triggers
        // the fallback over the whole buffer. Other failures, such as input shorter than 12 bytes,
        // reach the outer catch and return the empty string.
        return try {
            val encrypted = Base64.decode(payload.toByteArray(), Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            try {
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), IvParameterSpec(encrypted, 0, 12))
                String(cipher.doFinal(encrypted, 12, encrypted.size - 12))
            } catch (e: GeneralSecurityException) {
                // A message without its own IV in front was sealed under the one in "PREF_KEY_IV".
                cipher.init(
                    Cipher.DECRYPT_MODE, getSecretKey(),
                    IvParameterSpec(Base64.decode((secondary as SharedPreferences).getString("PREF_KEY_IV", ""), Base64.DEFAULT))
                )
                String(cipher.doFinal(encrypted))
            }
        } catch (e: Exception) {
            OpenSdkLog.logException("KEYSTORE", "Exception", e)
            ""
        }
    }

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Unwraps the AES key with the keystore's RSA private key on each call. Nothing is cached, so
     * every encrypt and decrypt performs one RSA decryption.
     */
    fun getSecretKey(): SecretKeySpec {
        val encryptedKeyB64 = (secondary as SharedPreferences).getString("PREF_KEY_AES", "")
        val key = (primary as KeyStore).getKey("KEYSTORE_AES", null) as PrivateKey?
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val raw = cipher.doFinal(Base64.decode(encryptedKeyB64, Base64.DEFAULT))
        return SecretKeySpec(raw, "AES/GCM/NoPadding")
    }

    /**
     * 清空存储的key
     */
    fun clear() {
        // After clearing, encrypt and decrypt fail their casts inside their try blocks and return
        // the empty string. Other methods that cast a slot throw.
        primary = null
        secondary = null
    }

    /**
     * Used on a mode-14 instance: primary is the Context and secondary caches whether
     * variable-rate offload is supported. Returns UNSUPPORTED when any input is missing or
     * rejected; otherwise the result is built from the platform's offload query.
     */
    fun getOffloadSupport(format: androidx.media3.common.b_2, audioAttributes: AudioAttrs): OffloadSupport {
        val sdkInt = Build.VERSION.SDK_INT
        val sampleRate = format.G
        // A value of -1 for the sample rate is treated as unknown and ends the check.
        if (sampleRate == -1) {
            return OffloadSupport.UNSUPPORTED
        }
        val context = primary as Context?
        val cached = secondary as Boolean?
        val variableRateSupported: Boolean
        // The first call queries AudioManager and caches the answer, so later calls skip the
        // query. Only the exact reply "offloadVariableRateSupported=1" counts as true, and a null
        // context caches false permanently.
        if (cached != null) {
            variableRateSupported = cached
        } else {
            if (context != null) {
                val parameters = AudioServices.getAudioManager(context).getParameters("offloadVariableRateSupported")
                secondary = parameters != null && parameters == "offloadVariableRateSupported=1"
            } else {
                secondary = false
            }
            variableRateSupported = secondary as Boolean
        }
        val encoding = MimeEncoding.encodingFor(format.n!!, format.k)
        // Encoding 0 is treated as unsupported. The platform must also be at least the API level
        // that MediaUtil reports for the encoding.
        if (encoding != 0 && sdkInt >= MediaUtil.minApiForEncoding(encoding)) {
            val channelMask = MediaUtil.channelMaskFor(format.F)
            if (channelMask == 0) {
                return OffloadSupport.UNSUPPORTED
            }
            // AudioFormat.Builder rejects invalid combinations with IllegalArgumentException,
            // which here means unsupported.
            val audioFormat = try {
                AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build()
            } catch (e: IllegalArgumentException) {
                return OffloadSupport.UNSUPPORTED
            }
            // From API 31 the query returns 0 for not supported, 1 for supported and 2 for gapless
            // supported. Gapless is flagged only for 2 on API 33 or later, so API 32 with 2 still
            // reports no gapless.
            if (sdkInt >= 31) {
                val playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes.toPlatform())
                if (playbackOffloadSupport == 0) {
                    return OffloadSupport.UNSUPPORTED
                }
                val builder = OffloadSupportBuilder()
                val gaplessSupported = sdkInt > 32 && playbackOffloadSupport == 2
                builder.formatSupported = true
                builder.gaplessSupported = gaplessSupported
                builder.speedChangeSupported = variableRateSupported
                return builder.build()
            }
            // Before API 31 only a yes-or-no query exists, so gapless support is never set.
            if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes.toPlatform())) {
                return OffloadSupport.UNSUPPORTED
            }
            val builder = OffloadSupportBuilder()
            builder.formatSupported = true
            builder.speedChangeSupported = variableRateSupported
            return builder.build()
        }
        return OffloadSupport.UNSUPPORTED
    }

    /**
     * Requires a ContentCaptureSession in primary and a View in secondary. The new ID is a virtual
     * child of the view's own autofill ID.
     */
    fun newAutofillId(virtualId: Long): AutofillId {
        return (primary as ContentCaptureSession).newAutofillId((secondary as View).autofillId, virtualId)
    }

    /**
     * Prepares a crash-tolerant write of the file in primary, with the file in secondary as the
     * backup. If the file exists and there is no backup, it is renamed to the backup so the
     * previous contents survive an interrupted write. If a backup already exists, the current file
     * is deleted and the backup is kept as the last complete copy. A failed rename is only logged.
     */
    @Throws(IOException::class)
    fun startWrite(): AtomicOutputStream {
        val backupFile = secondary as File
        val baseFile = primary as File
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    MediaLog.w("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        return try {
            AtomicOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                AtomicOutputStream(baseFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e2)
            }
        }
    }

    /**
     * Returns normally only when the scope has no entry or maps to an empty ValueList; every other
     * case throws. secondary must be a ValueMap, as set by the default branch of the int-mode
     * constructor.
     */
    fun checkEntry(scope: y0) {
        val value = (secondary as ValueMap).find(scope)
        if (value != null) {
            if (value !is ValueList) {
                throw ClassCastException()
            }
            val content = value.content
            if (value.size > 0) {
                content[0] as Any
                throw ClassCastException()
            }
        }
    }

    /**
     * A null binder gives null. A local object for this descriptor is returned directly, while a
     * remote binder is wrapped in an OpenIdProxy whose calls go through transact.
     */
    override fun asInterface(binder: IBinder?): Any? {
        OpenIdStub.transactionCode
        if (binder == null) {
            return null
        }
        val iInterface: IInterface? =
            binder.queryLocalInterface("com.heytap.openid.IOpenID")
        if (iInterface != null && iInterface is OpenIdService) {
            return iInterface
        }
        val proxy = OpenIdProxy()
        proxy.remote = binder
        return proxy
    }

    /**
     * Needs a Context in primary. Computes the SHA-1 of the first signing certificate as lowercase
     * hex and, when that succeeds, sends the package name, the fingerprint and "OUID" in
     * transaction 1. Returns the reply string, or null when there is no service, no signature or
     * the hash fails. The parcels are recycled in finally, even when transact throws.
     */
    @Throws(RemoteException::class)
    override fun callService(service: Any?): Any? {
        val context = this.primary as Context
        val openIdService = service as OpenIdService?
        var oUID: String? = null
        if (openIdService != null) {
            val signatures: Array<Signature>? = try {
                val packageInfo: PackageInfo? =
                    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                packageInfo?.signatures
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val fingerprint: String? = if (signatures != null && signatures.isNotEmpty()) {
                val certificate = signatures[0].toByteArray()
                try {
                    val digest = MessageDigest.getInstance("SHA1")
                    if (digest != null) {
                        val hash = digest.digest(certificate)
                        val builder = StringBuilder()
                        for (b in hash) {
                            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps
                            // exactly two. Byte 0x0A gives "10a" then "0a", and byte -1 gives
                            // "1ff" then "ff", so a 20-byte SHA-1 becomes 40 characters.
                            builder.append(Integer.toHexString((b.toInt() and 0xff) or 0x100).substring(1, 3))
                        }
                        builder.toString()
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (!TextUtils.isEmpty(fingerprint)) {
                val packageName = context.packageName
                val proxy = openIdService as OpenIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID")
                    data.writeString(packageName)
                    data.writeString(fingerprint)
                    data.writeString("OUID")
                    proxy.remote.transact(1, data, reply, 0)
                    // readException rethrows any exception sent back by the remote side before the
                    // result string is read.
                    reply.readException()
                    oUID = reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
        return oUID
    }

    /**
     * Ignores all three arguments; consume works only from the slots set at construction.
     */
    override fun setUp(timestampShifter: TimestampShifter, output: ExtractorSink, trackIds: TrackIds) {

    }

    override fun setParameters(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    /**
     * Reorders the arguments into MediaCodec's order and passes offset 0, so the data must start
     * at the beginning of the buffer.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * secondary holds the one-argument function, and the value is passed straight through to it.
     */
    override fun transform(value: Any?): Any? {
        return (secondary as Callback1<Any?, Any?>).invoke(value)
    }

    /**
     * Also uses offset 0, with cryptoData.platformInfo passed as the crypto info.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (primary as MediaCodec).queueSecureInputBuffer(
            index, 0, cryptoData.platformInfo, presentationTimeUs, flags
        )
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * Releases the buffer with render set to false, returning it to the codec without displaying
     * it.
     */
    override fun discardOutputBuffer(index: Int) {
        (primary as MediaCodec).releaseOutputBuffer(index, false)
    }

    override fun getOutputFormat(): MediaFormat? {
        return (primary as MediaCodec).outputFormat
    }

    override fun detachOutputSurface() {
        (primary as MediaCodec).detachOutputSurface()
    }

    /**
     * The listener is wrapped in a FrameRenderedBridge built with this adapter and the code 1.
     * Callbacks arrive on the given handler's thread.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        (primary as MediaCodec).setOnFrameRenderedListener(
            FrameRenderedBridge(this, listener, 1), handler
        )
    }

    /**
     * This overload both renders and releases the buffer; MediaCodec reads the value as a system
     * time in nanoseconds.
     */
    override fun renderOutputBuffer(index: Int, renderTimestamp: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimestamp)
    }

    /**
     * A zero timeout makes this return at once; -1 means no input buffer is free right now.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * primary is the text, and candidate positions come from calling B on secondary. B is called
     * again from each result until the character at the result is not whitespace; -1 from B, or a
     * result equal to the text length, gives -1. For example, if B yields 3 and text[3] is a
     * space, B is called again from 3.
     */
    override fun nextWordStart(offset: Int): Int {
        val charSequence = primary as CharSequence
        var index = offset
        do {
            index = (secondary as k0_2).B(index)
            if (index == -1 || index == charSequence.length) {
                return -1
            }
        } while (Character.isWhitespace(charSequence[index]))

        return index
    }

    /**
     * Calls Q repeatedly until the character before the result is not whitespace. A result of -1
     * or 0 ends with -1, which also keeps index - 1 in range.
     */
    override fun previousWordEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as k0_2).Q(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))

        return index
    }

    /**
     * Retries while the codec reports -3, INFO_OUTPUT_BUFFERS_CHANGED, so callers never see that
     * value. Other values, such as -1 for no output yet and -2 for a format change, are returned
     * unchanged.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var bufferIndex: Int
        do {
            bufferIndex = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (bufferIndex == -3)

        return bufferIndex
    }

    override fun setVideoScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * stop is called first only on API 30 to 32. The finally block removes the codec from the
     * loudness holder on API 35 and above and releases it, even when stop throws.
     */
    override fun release() {
        val holder = secondary as LoudnessHolder?
        val codec = primary as MediaCodec
        try {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                codec.stop()
            }
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && holder != null) {
                holder.removeCodec(codec)
            }
            codec.release()
        }
    }

    /**
     * Unlike transform, which calls the function in secondary, this calls the two-argument
     * function kept in primary.
     */
    override fun reduce(scope: ReduceScope, value: Any?): Any? {
        return (primary as Callback2<ReduceScope, Any?, Any?>).invoke(scope, value)
    }

    /**
     * Works like previousWordEnd, but tests the character at the result itself, and only -1 from Q
     * ends the search.
     */
    override fun previousWordStart(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as k0_2).Q(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))

        return index
    }

    /**
     * Works like nextWordStart, but tests the character just before the result, and only -1 from B
     * ends the search.
     */
    override fun nextWordEnd(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as k0_2).B(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))

        return index
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getInputBuffer(index)
    }

    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return (primary as MediaCodec).getOutputBuffer(index)
    }

    override fun subscribeToVendorParameters(list: ArrayList<String>) {
        (primary as MediaCodec).subscribeToVendorParameters(list)
    }

    override fun unsubscribeFromVendorParameters(list: ArrayList<String>) {
        (primary as MediaCodec).unsubscribeFromVendorParameters(list)
    }

    /**
     * Records the fixed failure code on the request's result and then counts the latch down,
     * releasing a thread waiting on it.
     */
    override fun onFailure() {
        val countDownLatch = secondary as CountDownLatch
        (primary as TokenRequest).result.resultCode = "51128"
        countDownLatch.countDown()
    }

    /**
     * Reads body.resultCode. When it equals "103000" the token is taken and the code is replaced
     * by "01128"; otherwise the server's code is kept with an empty token. Any parse error sets
     * "51128", including a matching code with no token field, because getString throws before
     * retCode is reassigned. The latch is counted down only after the result is filled in, and
     * CountDownLatch makes those writes visible to the thread returning from await.
     */
    override fun onResponse(response: String) {
        var oaid = ""
        var retCode: String? = null
        try {
            val body = JSONObject(response).getJSONObject("body")
            retCode = body.getString("resultCode")
            if ("103000" == retCode) {
                val tokenValue = body.getString("token")
                retCode = "01128"
                oaid = tokenValue
            }
        } catch (e: Exception) {
            retCode = "51128"
        }
        (primary as TokenRequest).result.apply {
            this.token = oaid
            this.resultCode = retCode
            this.mode = "1"
            this.channel = "1"
            this.retryCount = 0
            this.timestamp = System.currentTimeMillis()
        }
        (secondary as CountDownLatch).countDown()
    }

    /**
     * Parses a program association section. primary is a BitReader with at least a 4-byte buffer,
     * and secondary is the extractor whose reader table it fills. Sections whose first byte is not
     * 0, or whose syntax-indicator bit is clear, are ignored.
     */
    override fun consume(data: ParsableBytes) {
        val extractor = secondary as TransportStreamExtractor
        val payloadReaders = extractor.payloadReaders

        val bitReader = primary as BitReader
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the section header: the second length byte, the two-byte stream ID,
        // the version byte, and the section and last-section numbers. This leaves data at the
        // program loop, which has 4 bytes per program.
        data.skipBytes(6)
        val programCount: Int = data.bytesLeft() / 4
        for (i in 0 until programCount) {
            data.readBytes(0, bitReader.data, 4)
            bitReader.setPosition(0)

            // Each entry is a 16-bit program number, 3 reserved bits and a 13-bit PID, so bytes 00
            // 01 E1 00 give program 1 and PID 256. Program number 0 carries the network PID, which
            // is skipped.
            val programNumber = bitReader.readBits(16)
            bitReader.skipBits(3)

            if (programNumber == 0) {
                bitReader.skipBits(13)
            } else {
                val pid = bitReader.readBits(13)

                // A PID already in the table is not registered again, so remainingPmts counts each
                // program map PID only once.
                if (payloadReaders.get(pid) == null) {
                    payloadReaders.put(pid, SectionAssembler(PmtReader(extractor, pid)))
                    extractor.remainingPmts++
                }
            }
        }

        // Removes the reader registered for PID 0 once every entry of this section has been read.
        payloadReaders.remove(0)
    }

}
