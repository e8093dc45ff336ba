package app.pelvalia

/**
 * What a feed page hands its video pages (VideoItemSlot to videoPageView): whether the selected
 * video may play now (the page is visible and its tab active), and opening a video's comments.
 */
class FeedCallbacks(val isPlaying: Boolean, val onComment: (VideoItem) -> Unit)

/** A feed's header over its videos; a null one falls back to the view model's default. */
class FeedLabels(val title: String?, val subtitle: String?)
