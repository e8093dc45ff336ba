// Stands in for the carrier login SDK's report task (R8 name b4.o_2): sends one event (key, body,
// callback) on its own thread. The SDK and its report server can't be had, so run sends nothing.
package b4

import org.json.JSONObject

class o_2(@JvmField val a: String, @JvmField val b: JSONObject, @JvmField val c: Any?) : Runnable {
    override fun run() {
    }
}
