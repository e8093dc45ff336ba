// Stands in for the Shiply remote-config SDK's client under the RN version's R8 name (cl.b_2), handing on to the Shiply stand-in (garlaria.core.f_2): o.a creates it, i pulls this app's values, h reads a switch, g a string (the default when the server sent none).
package cl

import android.content.Context
import garlaria.core.f_2
import garlaria.core.i_2

class b_2 private constructor(private val client: f_2) {
    fun h(key: String, defaultValue: Boolean, readCache: Boolean): Boolean = client.a().b(2, key)?.b ?: defaultValue

    fun g(key: String, defaultValue: String, readCache: Boolean): String = client.a().b(1, key)?.value ?: defaultValue

    fun i(listener: Any?) = f_2.C(client.b, 5, 4)

    companion object o {
        fun a(context: Context, setting: i_2, injector: a_2, listener: Any?): b_2 = b_2(f_2(context, setting, injector))
    }
}
