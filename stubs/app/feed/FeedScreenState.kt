// Stands in for a holder R8 shared between media3's FormatHolder (SdkListener.readData) and the Shiply
// SDK's report request (renamed app.feed.FeedScreenState): the request's JSON payload and its callback.
package app.feed

class FeedScreenState {
    @JvmField var payload: Any? = null
    @JvmField var callback: Any? = null
}
