// Stands in for the QQ Open SDK's helpers under the renamed package sdkutil (SystemUtils, Util, OpenConfig,
// the stored device model, the image loader of older QQ versions): version and package checks on this device.
package sdkutil

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.Handler
import appcontext.AppGlobals
import imageload.SaveCallback
import java.io.File

/** The stored device model (prefs device_info_file, key build_model). */
class StoredDeviceInfo {
    var buildModel: Any? = null

    fun load(context: Context?) {
        if (context != null && buildModel == null) {
            buildModel = context.getSharedPreferences("device_info_file", 4).getString("build_model", null)
        }
    }
}

object DeviceModelStore {
    @JvmField
    val deviceInfo = StoredDeviceInfo()
}

/** The SDK's settings for an app id. */
class SdkConfig private constructor(val appId: String) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context, appId: String): SdkConfig = SdkConfig(appId)
    }
}

object SysInfo {
    /** The platform's version, which the SDK reads once at set-up. */
    @JvmStatic
    val versionCache: String get() = Build.VERSION.RELEASE

    @JvmStatic
    fun getVersionName(context: Context, packageName: String): String? = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun isQQInstalled(context: Context): Boolean = getVersionName(context, "com.tencent.mobileqq") != null

    /** Dotted versions compared part by part as numbers; a missing version is the lowest. */
    @JvmStatic
    fun compareVersion(version: String?, other: String?): Int {
        if (version == null) return if (other == null) 0 else -1
        if (other == null) return 1
        val a = version.split('.')
        val b = other.split('.')
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrNull(i)?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
}

object ShareUtil {
    /** The last package loadPackageInfo read. */
    @JvmStatic
    var versionName: String? = null

    @JvmStatic
    var versionCode: String? = null

    @JvmStatic
    fun loadPackageInfo(context: Context, packageName: String?) {
        val info = try {
            context.packageManager.getPackageInfo(packageName ?: "", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        versionName = info?.versionName
        @Suppress("DEPRECATION")
        versionCode = info?.versionCode?.toString()
    }

    @JvmStatic
    fun hasSdCard(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    @JvmStatic
    fun isQQVersionBelow(context: Context, version: String): Boolean =
        SysInfo.compareVersion(SysInfo.getVersionName(context, "com.tencent.mobileqq"), version) < 0

    @JvmStatic
    fun truncate(text: String, length: Int): String = if (text.length > length) text.substring(0, length) else text

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Whether the path lies in this app's own storage (its files or external files folders). */
    @JvmStatic
    fun isAppSpecificDir(path: String?): Boolean {
        val context = AppGlobals.context ?: return false
        if (path == null) return false
        val dirs = listOfNotNull(context.filesDir, context.getExternalFilesDir(null)?.parentFile)
        return dirs.any { path.startsWith(it.absolutePath) }
    }

    @JvmStatic
    fun copyFile(from: String, to: String): Boolean = try {
        File(from).copyTo(File(to), overwrite = true)
        true
    } catch (e: Exception) {
        false
    }
}

/** Loads a remote image to a temporary file (older QQ versions take only local images). */
class ImageLoader {
    var task: Runnable? = null
    var handler: Handler? = null
    var startTime: Long = 0L
    var url: String? = null
    var callback: SaveCallback? = null

    companion object {
        @JvmStatic
        var tempDir: String? = null
    }
}
