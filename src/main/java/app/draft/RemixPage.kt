/*
 * An internal navigation destination with a remix id, feed video and starting text.
 */
package app.draft

import com.evbevio.sharedapi.FeedContent
import navigation.Destination

internal data class RemixPage(
    val remixId: String,
    val remixVideo: FeedContent,
    val initialText: String,
) : Destination()
