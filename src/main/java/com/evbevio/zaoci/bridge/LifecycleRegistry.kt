/*
 * Keeps one shared, immutable lifecycle snapshot that update replaces as a whole, stamping
 * updatedAt and then pushing the new value to each listener.
 */
package com.evbevio.zaoci.bridge

import android.os.SystemClock
import android.util.Log

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Native 侧生命周期单例注册表。
 *
 * 职责边界：
 * 1. 只做“状态收口”；
 * 2. 不执行任何业务动作（不触发业务请求/弹窗/跳转）；
 * 3. RN 侧通过 `RnLifecycle` NativeModule 上报状态。
 */
object LifecycleRegistry {
    private const val TAG = "RnLifecycle"
    private val listeners = CopyOnWriteArrayList<(LifecycleSnapshot) -> Unit>()

    @Volatile
    private var snapshot: LifecycleSnapshot = LifecycleSnapshot()

    fun current(): LifecycleSnapshot = snapshot

    fun update(block: LifecycleSnapshot.() -> LifecycleSnapshot) {
        // The block gets the old snapshot as receiver and returns a new one; any updatedAt it sets
        // is overwritten.
        snapshot = snapshot.block().copy(updatedAt = SystemClock.elapsedRealtime())
        notifyChanged()
    }

    /**
     * 注册状态变更监听并立即回放一次当前快照，返回值用于取消监听。
     */
    fun addListener(listener: (LifecycleSnapshot) -> Unit): () -> Unit {
        listeners.add(listener)
        listener(current())
        return {
            listeners.remove(listener)
        }
    }

    /**
     * E.g. a blank navKey with stack ["Home"] still passes, while an empty stack needs a non-blank
     * navKey.
     */
    fun isReadyForDeepLink(state: LifecycleSnapshot): Boolean {
        return state.rnRuntimeState == "ready" &&
            state.consentState == "granted" &&
            state.tokenInitialized &&
            (state.navKey.isNotBlank() || state.routerStack.isNotEmpty())
    }

    private fun notifyChanged() {
        // Read once so all listeners in a pass see the same snapshot; a throwing listener is
        // logged and the rest still run.
        val latest = current()
        listeners.forEach { listener ->
            runCatching {
                listener.invoke(latest)
            }.onFailure { error ->
                Log.e(TAG, "listener 执行异常", error)
            }
        }
    }
}
