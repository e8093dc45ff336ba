package app.entries

/** The entry app.detail.DetailContent shows (PageFeedLayoutLambda kind 2; no member is read). */
class DetailEntry
