package streams

/** The texts app.feed.ui.ComposeContentLambda kind 17 lists for picking (lists.StreamComposables). */
class ContentSource(@JvmField val items: List<String>)
