// Stands in for the Shiply SDK's storage start task (garlaria.core.StorageInitTask): gives the setting its device uuid (the one set, else the stored one, else a new one) off the caller's thread.
package garlaria.core

import android.content.Context

class StorageInitTask(private val context: Context, private val setting: GarlaRiaSetting) : Runnable {
    override fun run() = setting.initUuid(context)
}
