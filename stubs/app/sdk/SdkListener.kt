// Stands in for media3's SampleStream as R8 renamed it (app.sdk.SdkListener), with its format holder
// and buffer under the renamed names app.feed.FeedScreenState and app.comment.Listener.
package app.sdk

import app.comment.Listener
import app.feed.FeedScreenState

interface SdkListener {
    fun isReady(): Boolean

    fun maybeThrowError()

    fun readData(formatHolder: FeedScreenState, buffer: Listener, flags: Int): Int

    fun skipData(positionUs: Long): Int
}
