/*
 * Drives draft refreshes: a status-only refresh, or a polling step that clears the API cache,
 * waits a second, reloads page one in foreground mode or refreshes status otherwise, then starts
 * background polling when no polling mode is set but items are still generating.
 */
package app.draft

import android.util.Log
import kotlinx.coroutines.delay

/**
 * 执行一次状态刷新。
 *
 * @param manager DraftManager 实例，提供状态刷新所需的数据。
 */
suspend fun refreshDraftStatusOnce(manager: DraftManager) {
    manager.refreshDraftStatus(false)
}

/**
 * 执行一次完整的轮询步骤。
 *
 * 包含延迟等待、刷新逻辑等操作。如果在草稿箱页面，刷新第一页数据；
 * 否则只刷新状态。同时，如果当前没有轮询任务但有正在生成的任务，启动后台轮询。
 *
 * @param manager DraftManager 实例，提供轮询所需的数据和状态。
 */
suspend fun runPollingStep(manager: DraftManager) {
    manager.apiLazy.value.clearCache()
    delay(1000)
    if (manager.pollMode.value == PollingState.FOREGROUND) {
        Log.d("DraftManager", "当前在草稿箱页面，立即刷新第一页数据")
        manager.loadDraftItems(pageNo = 1, pageSize = 30)
    } else {
        Log.d("DraftManager", "当前不在草稿箱页面，只刷新状态")
        manager.refreshDraftStatus(false)
    }
    // The mode is read again after the refresh, so a change made while loading is seen here.
    if (manager.pollMode.value == PollingState.NONE && manager.hasGeneratingItems()) {
        Log.d("DraftManager", "检测到新任务且当前无轮询，启动后台轮询")
        manager.setPollMode(PollingState.BACKGROUND)
    }
}
