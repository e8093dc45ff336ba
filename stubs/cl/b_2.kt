// Stands in for the Shiply remote-config SDK's client under the RN version's R8 name (cl.b_2), handing on to the SDK's client (garlaria.core.GarlaRiaManager, with the host's platform helper and a task executor): o.a creates it, i pulls this app's values, h reads a switch, g a string (the default when the server sent none).
package cl

import android.content.Context
import app.holder.TaggedHolder
import app.platform.PlatformHelper
import garlaria.core.GarlaRiaManager
import garlaria.core.GarlaRiaSetting

class b_2 private constructor(private val client: GarlaRiaManager) {
    fun h(key: String, defaultValue: Boolean, readCache: Boolean): Boolean =
        client.getDataManager().getData(2, key)?.boolValue ?: defaultValue

    fun g(key: String, defaultValue: String, readCache: Boolean): String =
        client.getDataManager().getData(1, key)?.value ?: defaultValue

    fun i(listener: Any?) = client.engine?.requestFull(5, 4)

    companion object o {
        fun a(context: Context, setting: GarlaRiaSetting, injector: a_2, listener: Any?): b_2 =
            b_2(GarlaRiaManager(context, setting, TaggedHolder(PlatformHelper(context, 0.toShort()), null, q2.m_2(2), null)))
    }
}
