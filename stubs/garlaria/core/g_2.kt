// Stands in for the Shiply remote-config SDK's setting builder under this version's R8 name
// (garlaria.core.g_2): a = app id, b = app key, c/d = the device id, g = the app version, k = debug.
package garlaria.core

class g_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var g: String? = null
    @JvmField var k: Boolean = false
}
