// Stands in for android.view.inputmethod.InputConnection (renamed app.input.Logger3) and the Shiply
// SDK's log tag helper (app.input.TagFormatter: join = tag + "_" + instance id).
package app.input

typealias Logger3 = android.view.inputmethod.InputConnection

object TagFormatter {
    @JvmStatic
    fun join(tag: String, instanceId: String?): String = tag + "_" + instanceId
}
