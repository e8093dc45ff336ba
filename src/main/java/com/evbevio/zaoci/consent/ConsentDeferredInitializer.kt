/*
 * Schedules start-up work around privacy consent: pre-consent tasks run at bootstrap, and
 * post-consent tasks run once consent is known, either from SharedPreferences at bootstrap or
 * later through markGranted. One lock guards all maps, sets and flags, but task blocks run outside
 * it on the main thread, and are posted there when the caller is on another thread. Each task id
 * runs at most once until reset clears the post-consent ids. register may be called before or
 * after bootstrap. Before it, tasks wait for runPhase. After it, eligible tasks run at once.
 * Consent changes are copied into DeviceIdGuard after the lock is released.
 */
package com.evbevio.zaoci.consent

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject

/**
 * 延迟初始化调度器：
 * - 前置任务（PRE_CONSENT）在引导阶段就能运行。
 * - 后置任务（POST_CONSENT）仅在合规授权后执行。
 */
object ConsentDeferredInitializer {

    private const val LOG_TAG = "ConsentInitializer"
    private const val PREF_NAME = "consent_deferred_initializer"
    /**
     * The flag is stored as the string FLAG_GRANTED, and any other stored value or a missing key
     * reads as not granted.
     */
    private const val PREF_KEY_CONSENT = "compliance.personal_info.accepted"
    /**
     * Metadata is stored as a JSON string under this key, in the same preferences file as the
     * flag.
     */
    private const val PREF_KEY_METADATA = "compliance.personal_info.meta"
    private const val FLAG_GRANTED = "1"

    enum class TaskType {
        PRE_CONSENT,
        POST_CONSENT
    }

    data class ConsentGrantMetadata(
        val grantedAt: Long,
        val source: String? = null,
        val version: String? = null
    )

    data class ConsentState(
        val granted: Boolean,
        val metadata: ConsentGrantMetadata?
    )

    data class DeferredTask(
        val id: String,
        val type: TaskType,
        val block: (Context) -> Unit
    )

    private val lock = Any()
    /**
     * Insertion order sets the order in which runPhase runs the tasks. Registering an id again
     * replaces its task but keeps its first position.
     */
    private val preConsentTasks = LinkedHashMap<String, DeferredTask>()
    private val postConsentTasks = LinkedHashMap<String, DeferredTask>()
    /**
     * Holds ids whose block has finished, including blocks that threw. One set serves both phases,
     * so an id used in both maps runs only once.
     */
    private val executedTasks = HashSet<String>()
    /**
     * Holds ids accepted by runTask whose block has not finished yet, so a posted task cannot be
     * queued a second time.
     */
    private val pendingTasks = HashSet<String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Makes bootstrap a one-time call and stops register from running tasks before bootstrap.
     */
    private var bootstrapped = false

    private var consentGranted = false

    private var consentMetadata: ConsentGrantMetadata? = null

    private var applicationContext: Context? = null

    /**
     * 读取持久化合规状态并执行前置任务；已授权时同时执行后置任务。
     */
    fun bootstrap(context: Context) {
        val appContext = context.applicationContext
        // The lambda returns the pair, so both phases run after the lock is released and their
        // blocks never run while it is held.
        val (shouldRunPostTasks, persistedConsentGranted) = synchronized(lock) {
            if (bootstrapped) {
                Log.d(LOG_TAG, "[ConsentDeferredInitializer] 已引导，忽略重复调用")
                // This non-local return leaves bootstrap and releases the lock, so a second call
                // changes nothing.
                return
            }
            bootstrapped = true
            applicationContext = appContext
            consentGranted = readConsentFlag(appContext)
            // Metadata is read only when the flag is set, so a stale metadata entry is ignored.
            consentMetadata = if (consentGranted) readMetadata(appContext) else null
            Log.i(LOG_TAG, "[ConsentDeferredInitializer] bootstrap -> consentGranted = $consentGranted")
            consentGranted to consentGranted
        }
        DeviceIdGuard.isConsentGranted = persistedConsentGranted
        runPhase(appContext, TaskType.PRE_CONSENT)
        if (shouldRunPostTasks) {
            runPhase(appContext, TaskType.POST_CONSENT)
        }
    }

    /**
     * 标记隐私政策已授权，执行所有尚未执行的后置任务。
     */
    fun markGranted(context: Context, metadata: ConsentGrantMetadata? = null) {
        val appContext = context.applicationContext
        // With no metadata given, the grant is stamped with the current time and has no source or
        // version.
        val consentMetadataToPersist = metadata ?: ConsentGrantMetadata(grantedAt = System.currentTimeMillis())
        val tasksToExecute = synchronized(lock) {
            consentGranted = true
            applicationContext = appContext
            // apply() writes the preferences asynchronously, and the in-memory state is updated at
            // once.
            persistConsentFlag(appContext, true)
            consentMetadata = consentMetadataToPersist
            persistMetadata(appContext, consentMetadataToPersist)
            // Takes a snapshot under the lock of the post tasks not yet run. runTask checks
            // executed and pending ids again before running each one.
            val tasks = postConsentTasks.values.filter { it.id !in executedTasks }
            Log.i(LOG_TAG, "[ConsentDeferredInitializer] markGranted -> 执行 ${tasks.size} 个任务")
            tasks
        }
        DeviceIdGuard.isConsentGranted = true
        tasksToExecute.forEach { runTask(it, appContext) }
    }

    /**
     * 重置合规状态，并允许后置任务在重新授权后再次执行。
     */
    fun reset(context: Context) {
        val appContext = context.applicationContext
        synchronized(lock) {
            consentGranted = false
            consentMetadata = null
            // Only post-consent ids are removed, so pre-consent tasks stay marked as executed and
            // never run again.
            postConsentTasks.keys.forEach { id -> executedTasks.remove(id) }
            persistConsentFlag(appContext, false)
            persistMetadata(appContext, null)
            Log.i(LOG_TAG, "[ConsentDeferredInitializer] reset -> 清除合规标记")
        }
        DeviceIdGuard.isConsentGranted = false
    }

    /**
     * 返回当前是否已获得隐私合规授权。
     */
    fun isConsentGranted(): Boolean = synchronized(lock) { consentGranted }

    /**
     * 注册延迟初始化任务。
     * @param id 任务唯一标识
     * @param type 任务所属阶段
     * @param block 任务执行逻辑，传入应用级 Context
     */
    fun register(
        id: String,
        type: TaskType,
        block: (Context) -> Unit
    ) {
        val task = DeferredTask(id, type, block)
        val contextToRun = synchronized(lock) {
            when (type) {
                TaskType.PRE_CONSENT -> preConsentTasks[id] = task
                TaskType.POST_CONSENT -> postConsentTasks[id] = task
            }
            // Returns a context only when bootstrap has happened, the id has not run, and the task
            // is pre-consent or consent is granted. Otherwise it returns null and the task waits.
            // For example, a POST task registered after bootstrap without consent waits for
            // markGranted.
            applicationContext?.takeIf { bootstrapped && id !in executedTasks && (type == TaskType.PRE_CONSENT || consentGranted) }
        }
        if (contextToRun != null) {
            runTask(task, contextToRun)
        }
    }

    /**
     * 判断指定任务是否已执行。
     */
    fun hasExecuted(taskId: String): Boolean = synchronized(lock) { executedTasks.contains(taskId) }

    /**
     * 暴露当前合规状态及元数据。
     */
    fun getConsentState(): ConsentState = synchronized(lock) {
        ConsentState(consentGranted, consentMetadata)
    }

    private fun runPhase(context: Context, type: TaskType) {
        val tasks = synchronized(lock) {
            when (type) {
                // Copies the values so that iteration and execution happen outside the lock.
                TaskType.PRE_CONSENT -> preConsentTasks.values.toList()
                TaskType.POST_CONSENT -> postConsentTasks.values.toList()
            }
        }
        tasks.forEach { task ->
            runTask(task, context)
        }
    }

    private fun runTask(task: DeferredTask, context: Context) {
        // Prefers the stored application context over the context the caller passed.
        val appContext = applicationContext ?: context.applicationContext
        val shouldExecute = synchronized(lock) {
            when {
                task.id in executedTasks -> {
                    Log.d(LOG_TAG, "[ConsentDeferredInitializer] 任务 ${task.id} 已执行，跳过")
                    false
                }
                pendingTasks.contains(task.id) -> {
                    Log.d(LOG_TAG, "[ConsentDeferredInitializer] 任务 ${task.id} 已在排队，跳过重复调度")
                    false
                }
                else -> {
                    pendingTasks.add(task.id)
                    true
                }
            }
        }
        if (!shouldExecute) {
            return
        }
        val runner = Runnable {
            try {
                Log.i(LOG_TAG, "[ConsentDeferredInitializer] 执行任务 ${task.id}")
                task.block(appContext)
            } catch (throwable: Throwable) {
                Log.e(
                    LOG_TAG,
                    "[ConsentDeferredInitializer] 任务 ${task.id} 执行失败",
                    throwable
                )
            } finally {
                // Runs on success and on failure, so a task that throws still counts as executed
                // and is not retried.
                synchronized(lock) {
                    pendingTasks.remove(task.id)
                    executedTasks.add(task.id)
                }
            }
        }
        // 任务总在主线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runner.run()
        } else {
            mainHandler.post(runner)
        }
    }

    private fun persistConsentFlag(context: Context, granted: Boolean) {
        // This literal is the same name as PREF_NAME, so the flag shares a file with the metadata.
        val prefs = context.getSharedPreferences("consent_deferred_initializer", Context.MODE_PRIVATE)
        if (granted) {
            prefs.edit().putString(PREF_KEY_CONSENT, FLAG_GRANTED).apply()
        } else {
            prefs.edit().remove(PREF_KEY_CONSENT).apply()
        }
    }

    private fun persistMetadata(context: Context, metadata: ConsentGrantMetadata?) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        if (metadata == null) {
            prefs.edit().remove(PREF_KEY_METADATA).apply()
        } else {
            val json = JSONObject()
            json.put("grantedAt", metadata.grantedAt)
            metadata.source?.let { json.put("source", it) }
            metadata.version?.let { json.put("version", it) }
            prefs.edit().putString(PREF_KEY_METADATA, json.toString()).apply()
        }
    }

    private fun readConsentFlag(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getString(PREF_KEY_CONSENT, null) == FLAG_GRANTED
    }

    private fun readMetadata(context: Context): ConsentGrantMetadata? {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val raw = prefs.getString(PREF_KEY_METADATA, null) ?: return null
        return try {
            val json = JSONObject(raw)
            // A missing or non-positive grantedAt becomes the current time. For example,
            // {"grantedAt":0} yields now, and blank source or version values become null.
            val grantedAt = json.optLong("grantedAt", System.currentTimeMillis())
            ConsentGrantMetadata(
                grantedAt = if (grantedAt <= 0L) System.currentTimeMillis() else grantedAt,
                source = json.optString("source", "").takeIf { it.isNotBlank() },
                version = json.optString("version", "").takeIf { it.isNotBlank() }
            )
        } catch (throwable: Throwable) {
            // If the JSON is malformed, the metadata is null while consent itself stays granted.
            Log.w(LOG_TAG, "[ConsentDeferredInitializer] 解析合规元数据失败", throwable)
            null
        }
    }
}
