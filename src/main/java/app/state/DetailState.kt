package app.state

/** The state app.detail.DetailContent is restarted with (PageFeedLayoutLambda kind 2; no member is read). */
class DetailState
