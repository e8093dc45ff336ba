// Stands in for the Shiply SDK's update strategy (renamed app.update.Updater): told of each SDK event.
package app.update

interface Updater {
    fun onEvent(event: Int)
}
