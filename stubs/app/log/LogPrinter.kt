// Stands in for the Shiply SDK's log printer (renamed app.log.LogPrinter): level as android.util.Log's.
package app.log

object LogPrinter {
    @JvmStatic
    fun print(level: Int, tag: String, msg: String) {
        android.util.Log.println(level, tag, msg)
    }
}
