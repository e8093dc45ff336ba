// Stands in for the Shiply remote-config SDK's client (R8 name garlaria.core.f_2; the tree's
// GarlaRiaManager is its decompiled form, without the SDK's internals). No remote-config server can
// be had, so no value is ever fetched: a() reads nothing (b gives null, "not configured"), and C, the
// full pull that RemoteConfigInitializer asks for, fetches nothing.
package garlaria.core

import android.content.Context

class f_2(context: Context, @JvmField val setting: i_2, @JvmField val holder: Any?) {
    /** The client's puller, which C is handed. */
    @JvmField val b: f_2 = this

    fun a(): Reader = Reader()

    class Reader {
        /** The value of [key] (of [kind]), if one was fetched. */
        fun b(kind: Int, key: String): Value? = null
    }

    /** A fetched value: b for a switch (kind 2), value for a string (kind 1). */
    class Value(@JvmField val b: Boolean?, @JvmField val value: String? = null)

    companion object {
        @JvmStatic
        fun C(client: f_2, kind: Int, flags: Int) {
        }
    }
}
