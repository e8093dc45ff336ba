/*
 * One class filling several unrelated roles, chosen by the constructor: a connectivity singleton
 * that requests a cellular internet network, a share-items source, a wrapper around a p_2 that
 * caches type-3 views, and an editor on a d_2 cache entry. The untyped slots primary, network and
 * extra, plus the unavailable flag, change meaning with each role. Every method casts the slots to
 * the types its own role stores, so calling a method on an instance built for another role fails
 * with a ClassCastException.
 */
package crypto

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.opengl.Matrix
import android.util.SparseArray
import androidx.media3.common.util.TimedValueQueue
import app.dispatch.TaskRunner
import app.profile.ProfileClickAction
import app.share3.ShareItemsSource
import app.share3.ToolItem
import app.util2.GenericHolder
import c6.a0_2
import c6.h0_2
import c6.p_2
import com.evbevio.zaoci.R
import h5.e0_2
import i9.b_2
import m8.a_2
import m8.d_2
import sl.z_2
import z6.g_2
import z6.i_2
import kotlin.math.sqrt

class NetworkMonitor() : p_2(), ShareItemsSource {
    var primary: Any? = null
    var network: Any? = null
    var extra: Any? = null

    /**
     * Shared flag whose meaning depends on the role: lost network, banned state, closed editor, or
     * a marker read by j and release.
     */
    var unavailable = false

    /**
     * Mode 3 allocates two 4x4 float matrices and a timed queue; mode 6 builds three b_2 values;
     * any other value stores placeholders and starts with unavailable set.
     */
    constructor(i: Int) : this() {
        when (i) {
            3 -> {
                primary = FloatArray(16)
                network = FloatArray(16)
                extra = TimedValueQueue<FloatArray>()
            }
            6 -> {
                val first = b_2(3300000L)
                val second = b_2(3300000L)
                val third = b_2(40000L)
                unavailable = false
                primary = first
                network = second
                extra = third
            }
            else -> {
                primary = Any()
                network = ArrayList<Any?>()
                extra = ArrayList<Any?>()
                unavailable = true
            }
        }
    }

    constructor(delegate: p_2, viewFactory: g_2) : this() {
        this.primary = delegate
        this.network = viewFactory
        this.extra = SparseArray<i_2>()
    }

    /**
     * network holds two booleans, one per index that newSource can mark, so newSource only accepts
     * indices 0 and 1.
     */
    constructor(cache: d_2, entry: a_2) : this() {
        this.extra = cache
        this.primary = entry
        this.network = BooleanArray(2)
    }

    // 单例核心
    companion object {
        @Volatile
        var instance: NetworkMonitor? = null

        /**
         * Double-checked locking on the class object; the volatile instance lets a caller skip the
         * lock once it is set.
         */
        fun getInstance(context: Context): NetworkMonitor {
            if (instance == null) {
                synchronized(NetworkMonitor::class.java) {
                    if (instance == null) {
                        val monitor = NetworkMonitor()
                        try {
                            // If the lookup throws, primary stays null and every later
                            // requestNetwork reports null straight away.
                            monitor.primary = context.getSystemService("connectivity") as ConnectivityManager?
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        instance = monitor
                    }
                }
            }
            return instance!!
        }

        /**
         * Writes into fs a rotation about the Y axis, in the column-major layout of
         * android.opengl.Matrix, from elements 8 and 10 of fs1 normalised together. For example,
         * fs1[8] = 3 and fs1[10] = 4 give magnitude 5, so fs[0] = fs[10] = 0.8, fs[2] = 0.6 and
         * fs[8] = -0.6. If both inputs are zero, the division yields NaN.
         */
        fun setRotationM(fs: FloatArray, fs1: FloatArray) {
            Matrix.setIdentityM(fs, 0)
            val tmp = fs1[10]
            val tmp2 = fs1[8]
            val magnitude = sqrt((tmp2 * tmp2 + tmp * tmp).toDouble()).toFloat()

            val rotationMatrixZ = fs1[10] / magnitude
            fs[0] = rotationMatrixZ
            val rotationMatrixX = fs1[8]
            fs[2] = rotationMatrixX / magnitude
            fs[8] = -rotationMatrixX / magnitude
            fs[10] = rotationMatrixZ
        }

    }

    /**
     * Reports a network to holder either at once from the cache or later through
     * NetworkAvailabilityCallback.onAvailable; a null passed to holder means failure.
     */
    fun requestNetwork(holder: GenericHolder) {
        val cm = primary as ConnectivityManager? ?: run { holder.resolveCarrierUid(null); return }

        // 1) 快速路径：复用上次可用的网络
        network?.let { cached ->
            if (!unavailable) {
                // Reuses the cached network only if it was not flagged lost and the manager still
                // reports it available.
                cm.getNetworkInfo(cached as Network)?.let { netInfo ->
                    if (netInfo.isAvailable) {
                        holder.resolveCarrierUid(network as Network)
                        return
                    }
                }
            }
        }

        // 2) 移除旧回调（存在才移除）
        (extra as NetworkAvailabilityCallback?)?.let { oldCfg ->
            try {
                // The old callback is unregistered so two requests are never live together; on
                // failure the reference is dropped so it is not unregistered again.
                cm.unregisterNetworkCallback(oldCfg)
            } catch (e: Exception) {
                extra = null
            }
        }

        // 3) requestNetwork（Internet + Cellular）
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // The new callback is stored before the request, so the next call can unregister it even
        // if this request is still pending.
        val cb = NetworkAvailabilityCallback(this, holder).also { extra = it }
        try {
            cm.requestNetwork(request, cb)
        } catch (e: Exception) {
            holder.resolveCarrierUid(null)   // 任何异常直接失败
        }
    }

    /**
     * Always adds the report item from primary; unavailable then picks the cancel-ban item from
     * extra or the ban item from network.
     */
    override fun getItems(): ArrayList<ToolItem> {
        val array = ArrayList<ToolItem>()

        // 举报
        array.add(ToolItem("report", R.drawable.tool_report, "举报", primary as ProfileClickAction))

        // 拉黑 / 取消拉黑
        if (unavailable){
            array.add(ToolItem("cancel_ban", R.drawable.tool_cancel_ban, "取消拉黑", extra as ProfileClickAction))
        }else{
            array.add(ToolItem("ban", R.drawable.tool_ban, "拉黑", network as ProfileClickAction))
        }

        return array
    }

    /* Entry actions */

    fun commit(success: Boolean) {
        // All editor calls lock on cache.h; after one commit the editor is closed, so a second
        // commit throws.
        val cache = extra as d_2

        synchronized(cache.h) {
            if (unavailable) {
                throw IllegalStateException("editor is closed")
            }

            // Calls d_2.a only while the entry's g still points at this editor, so a stale editor
            // closes without affecting the entry.
            if ((primary as a_2).g == this) {
                d_2.a(cache, this, success)
            }

            unavailable = true
        }
    }

    /**
     * After forwarding, and only when some earlier n call used a type other than 3, sets i on
     * every cached wrapper.
     */
    override fun j() {
        val wrapMap = extra as SparseArray<i_2>
        (primary as p_2).j()
        if (unavailable) {
            for (i in 0 until wrapMap.size()) {
                wrapMap.valueAt(i).i = true
            }
        }
    }

    override fun n(index: Int, type: Int): h0_2 {
        val wrapMap = extra as SparseArray<i_2>
        val delegate = primary as p_2

        // Any type other than 3 bypasses the cache and sets unavailable, which j later checks.
        if (type != 3) {
            unavailable = true
            return delegate.n(index, type)
        }

        // 类型为 3：先从缓存中取
        var view = wrapMap.get(index)
        // The same wrapper is returned for a repeated index, so the delegate creates each type-3
        // view only once.
        if (view != null) {
            return view
        }

        // 缓存没有，真正创建
        val innerView = delegate.n(index, type)
        val factory = network as g_2

        view = i_2(innerView, factory)
        wrapMap.put(index, view)
        return view
    }

    override fun a(listener: a0_2) {
        (primary as p_2).a(listener)
    }

    /**
     * Acts only while unavailable is set; it posts one TaskRunner with code 9 through c and clears
     * the flag, so repeated calls do nothing until the flag is set again.
     */
    fun release() {
        val cache = extra as e0_2
        if (!unavailable) return

        cache.c(TaskRunner(9, this))
        unavailable = false
    }

    /**
     * Throws if the editor is closed; otherwise it marks index i as written and returns the
     * entry's z_2 at that index after passing it to a.a_2.F with cache.q.
     */
    fun newSource(i: Int): z_2 {
        val cache = extra as d_2

        synchronized(cache.h) {
            if (unavailable) {
                throw IllegalStateException("editor is closed")
            }

            (network as BooleanArray)[i] = true

            val entry = primary as a_2
            val file = entry.d[i] as z_2

            a.a_2.F(cache.q, file)

            return file
        }
    }
}
