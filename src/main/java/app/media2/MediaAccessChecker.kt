/*
 * Decides whether media storage may be used, asking for runtime permissions only when needed.
 * ensureMediaAccess picks the permissions by MediaScope and Android version, and returns true at
 * once when none are required or all are granted. Otherwise a denial time stored in DraftCache
 * under cacheKey decides the path. A recent denial runs ImageLoader on the main thread and returns
 * false. In every other case a fresh deferred goes into timestampState, loadingState is set,
 * SuspendWorker runs on Main, and the call suspends until that deferred completes.
 */
package app.media2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.onboarding.ImageLoader
import d.m_2 as SharedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.coroutine.SuspendWorker

class MediaAccessChecker constructor(
    val contextState: State<*>,
    val mediaType: MediaScope,
    val repository: DraftCache,
    val cacheKey: String,
    val cacheTag: String,
    val timestampState: MutableState<Any?>,
    val loadingState: MutableState<Boolean>,
    val sharedState: SharedState,
) {
    suspend fun ensureMediaAccess(): Boolean {
        val context = contextState.value as Context
        val permissions = when (mediaType) {
            // From API 33 the separate image and video read permissions are required; older
            // versions use the single storage read permission.
            MediaScope.MEDIA -> if (Build.VERSION.SDK_INT >= 33) {
                arrayOf<String>(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                )
            } else {
                arrayOf<String>("android.permission.READ_EXTERNAL_STORAGE")
            }
            // Write access needs a permission only below API 29; from 29 on the array is empty,
            // and the method returns true.
            MediaScope.WRITE -> if (Build.VERSION.SDK_INT < 29) {
                arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE")
            } else {
                arrayOf<String>()
            }
        }
        if (permissions.isEmpty()) return true
        val areGranted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (areGranted) return true
        // A stored time (kept as text) of zero or less, or none, means no denial is recorded and the
        // dialog may be shown.
        val lastDeniedTimestamp = repository.getString(cacheKey, "0").first().toLongOrNull() ?: 0L
        val currentTimestamp = System.currentTimeMillis()
        // Within 30 minutes of the last request the permission is not asked for again.
        if (lastDeniedTimestamp > 0 && currentTimestamp - lastDeniedTimestamp < 30 * 60 * 1000) {
            // For a denial stored at T and a call at T plus 10 minutes, 600000 ms is below 1800000
            // ms, so this branch returns false; at T plus 31 minutes the request path below runs
            // instead.
            withContext(Dispatchers.Main, ImageLoader(context, cacheTag, null, 2) as suspend CoroutineScope.() -> Any?)
            return false
        }
        val result = CompletableDeferred<Boolean>()
        // The deferred is placed in state before SuspendWorker runs, and nothing here completes
        // it, so the await below lasts until whatever reads timestampState does.
        timestampState.value = result
        loadingState.value = true
        withContext(Dispatchers.Main, SuspendWorker(sharedState, permissions, null, 28) as suspend CoroutineScope.() -> Any?)
        return result.await()
    }
}
