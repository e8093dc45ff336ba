// Stands in for R8-outlined string helpers under the renamed name app.text.HashHelper: orDefault (the QQ Open SDK's: a null string reads as the default), appendAndBuild (a toString's last value and suffix).
package app.text

object HashHelper {
    @JvmStatic
    fun orDefault(value: String?, default: String): String = value ?: default

    @JvmStatic
    fun appendAndBuild(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
