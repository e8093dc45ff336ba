package visibility

/**
 * What ChannelReader.rememberScreenVisibility gives: the modifier that marks the content as
 * positioned, and whether the screen is visible (its lifecycle active and the content positioned).
 */
class VisibilityResult(@JvmField val modifier: r1.p_2, @JvmField val visible: Boolean)
