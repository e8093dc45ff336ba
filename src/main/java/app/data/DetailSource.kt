package app.data

/** Where app.detail.DetailContent's detail comes from (PageFeedLayoutLambda kind 2; no member is read). */
class DetailSource
