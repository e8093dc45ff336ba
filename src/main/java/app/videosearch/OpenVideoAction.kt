/*
 * Action that carries the feed item to open and prints as OpenVideo(item=…).
 */
package app.videosearch

import com.evbevio.sharedapi.FeedDetail

import app.ui3.AppComposeKt

data class OpenVideoAction(val item: FeedDetail) : AppComposeKt() {
    override fun toString(): String = "OpenVideo(item=$item)"
}
