/*
 * Sets up one GarlaRia instance in its constructor. The init block creates a logger, runs
 * initStorage and times it, then submits a StartUpReporter with the success flag and cost to the
 * executor held in dependencies.second. initStorage attaches storage holders to the setting and
 * chooses DataManager or SecureDataManager by storageType. It registers the storage and data
 * listeners and builds the RequestEngine and updaters on that data manager before queueing an
 * initial GarlaRiaTask. An exception in initStorage is logged and reported as a failed start
 * instead of being thrown. If dataManager was never assigned, getDataManager then throws.
 */
package garlaria.core

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.animation.Logger2 as SdkHelper
import app.engine.RequestEngine
import app.holder.TaggedHolder
import app.platform.PlatformHelper
import app.svg.SvgResult
import app.input.TagFormatter
import app.util2.GenericHolder
import garlaria.task.DataManager
import garlaria.task.GarlaRiaTask
import garlaria.task.SecureDataManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

class GarlaRiaManager(
    private val context: Context,
    val setting: GarlaRiaSetting,
    private val dependencies: TaggedHolder
) {
    val logger: SdkHelper
    private lateinit var dataManager: DataManager
    private val listeners = CopyOnWriteArrayList<DataListener>()
    private val cache = ConcurrentHashMap<String, Any>()
    var updaters: GenericHolder? = null
    private val stateLock = ReentrantReadWriteLock()
    var engine: RequestEngine? = null
    private val storageListener = Event(0, this)
    private val dataListener = DataListener(this)

    init {
        logger = SdkHelper(21)
        logger.logDebug(
            TagFormatter.join("GarlaRia", setting.prefix),
            "init start",
            true
        )
        // Must be set before initStorage, which logs through setting.logger.
        setting.logger = logger
        // The cost covers only initStorage, measured with uptimeMillis so wall-clock changes do
        // not affect it.
        val start = SystemClock.uptimeMillis()
        val success = try {
            initStorage()
            true
        } catch (e: Exception) {
            Log.e(
                TagFormatter.join("GarlaRia", setting.prefix),
                "init failed",
                e
            )
            false
        }
        val cost = SystemClock.uptimeMillis() - start
        (dependencies.second as SvgResult).execute(
            1,
            StartUpReporter(context, setting, success, cost)
        )
        logger.logDebug(
            TagFormatter.join("GarlaRia", setting.prefix),
            "init end cost = $cost,initSuccess = $success",
            true
        )
    }

    fun getDataManager(): DataManager {
        // Read under stateLock's read lock.
        return stateLock.read { dataManager }
    }

    private fun initStorage() {
        val nRecord = dependencies.first as PlatformHelper
        // Stored in the static hostConfig, which StartUpReporter later passes to
        // FeedUtils.sendEventRequest.
        SdkHelper.hostConfig = nRecord
        setting.storage = GenericHolder("garlaria_common_storage")
        // For appKey "abc", this gives "rp_record_abc_10001_". StartUpReporter writes its records
        // to this store through setting.dataStore.
        val recordPrefix = "rp_record_" + setting.buildPrefix()
        setting.uuidStorage = GenericHolder(recordPrefix)
        val taskManager = dependencies.second as SvgResult
        taskManager.execute(2, ListenerTask(this))
        taskManager.execute(3,
            StorageInitTask(context, setting)
        )
        // For appKey "abc" and sampleKey "s1", the id is "abc_10001_null_s1".
        val dataId = setting.appKey
            .plus("_10001_null_")
            .plus(setting.sampleKey)
        setting.logger?.logDebug(
            TagFormatter.join("GarlaRiaSetting", setting.prefix),
            "generateDataStorageId " + dataId,
            setting.isDebug
        )
        val holder = GenericHolder(dataId)
        // storage type 2 uses the secure data manager
        dataManager = when (setting.storageType) {
            2 ->
                SecureDataManager(holder, taskManager, setting)

            else ->
                DataManager(holder, taskManager, setting)
        }
        dataManager.storageListeners.add(storageListener)
        listeners.add(dataListener)
        // The same dataListener instance goes into this manager's own list and into the data
        // manager's list.
        getDataManager().dataListeners.add(dataListener)
        val requestEngine = RequestEngine(
            setting,
            dataManager,
            nRecord,
            taskManager,
            context
        )
        engine = requestEngine

        updaters = GenericHolder(
            context,
            setting,
            taskManager,
            requestEngine
        )
        val task = GarlaRiaTask(0, dataManager)
        // Queued last, after the listeners, engine and updaters all exist.
        dataManager.taskExecutor.execute(3, task)
    }
}
