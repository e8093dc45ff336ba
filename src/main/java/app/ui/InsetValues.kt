package app.ui

/**
 * The switch's sizes in dp that SizeAnimationModifier places its thumb by: startInset = the thumb
 * with content or checked, endInset = the empty unchecked thumb, bottomInset = the track height,
 * topInset = the track width, centerOffset = the thumb's padding inside the track.
 */
object InsetValues {
    @JvmField val startInset = 24.0f
    @JvmField val endInset = 16.0f
    @JvmField val bottomInset = 32.0f
    @JvmField val topInset = 52.0f
    @JvmField val centerOffset = 4.0f
}
