// Stands in for the QQ Open SDK's string helper (renamed app.text.HashHelper): a null string reads
// as the default.
package app.text

object HashHelper {
    @JvmStatic
    fun orDefault(value: String?, default: String): String = value ?: default
}
