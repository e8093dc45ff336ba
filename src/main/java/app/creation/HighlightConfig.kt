/*
 * Value-compared data for one highlight: frame, pixel corner radius, text and anchor.
 */
package app.creation

data class HighlightConfig(val frame: x1.c_2, val cornerRadiusPx: Float, val text: String, val anchor: Anchor)
