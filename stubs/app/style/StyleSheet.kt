// Stands in for the Shiply SDK's event request (renamed app.style.StyleSheet): its JSON payload and
// the callback of the send.
package app.style

class StyleSheet {
    @JvmField var payload: Any? = null
    @JvmField var callback: Any? = null
}
