package app.draft

import com.evbevio.sharedapi.FeedContent

/** Where a draft's video generation stands: Generating, Completed or Failed. */
abstract class DraftStatus

/** The video is ready; thumbnail is its cover, "" when it has none. */
data class Completed(val video: FeedContent, val thumbnail: String) : DraftStatus()

/** Generation failed; message is the server's error tip, if any. */
data class Failed(val message: String?) : DraftStatus()
