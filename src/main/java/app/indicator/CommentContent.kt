package app.indicator

/**
 * What ScreenContentLambda kind 13 draws as a full-width bar: its [color] (packed ARGB, as the
 * code's colours are).
 */
class CommentContent(@JvmField val color: Long)
