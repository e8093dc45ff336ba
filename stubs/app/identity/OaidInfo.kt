// Stands in for the OAID SDK's id result (renamed app.identity.OaidInfo; the Int is R8's
// default-argument mask) and its Pico subclass (app.oaid.PicoOaidInfo, in app/oaid).
package app.identity

open class OaidInfo(@Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField var oaid: String? = null
    @JvmField var isLimited: Boolean = false
}
