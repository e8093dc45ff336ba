/*
 * Bundles a remix id, its source feed content and starting text.
 */
package app.drafts2

import com.evbevio.sharedapi.FeedContent

data class RemixData(
    val remixId: String,
    val remixVideo: FeedContent,
    val initialText: String
)
