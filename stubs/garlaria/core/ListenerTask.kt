// Stands in for the Shiply SDK's listener start task (garlaria.core.ListenerTask) that a client queues first: the stand-in watches nothing (no network or foreground events), so it logs the client's start.
package garlaria.core

import app.input.TagFormatter

class ListenerTask(private val manager: GarlaRiaManager) : Runnable {
    override fun run() {
        manager.logger.logDebug(TagFormatter.join("GarlaRia", manager.setting.prefix), "listeners ready", manager.setting.isDebug)
    }
}
