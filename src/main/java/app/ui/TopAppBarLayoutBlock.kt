package app.ui

/**
 * Placement block: places the first two placeables at the origin, the third one
 * centered between the insets above the bottom offset, the fourth one at the bottom
 * edge and, when a placement is given, the last one at that placement.
 */
class TopAppBarLayoutBlock(
    @JvmField val navigationIcon: o2.j1_2,
    @JvmField val titlePlaceable: o2.j1_2,
    @JvmField val actionIconsPlaceable: o2.j1_2,
    @JvmField val layoutWidth: Int,
    @JvmField val titleAlignment: b0.l2_2,
    @JvmField val measureScope: o2.w1_2,
    @JvmField val layoutHeight: Int,
    @JvmField val titleVerticalPadding: Int,
    @JvmField val titleLeftPadding: o2.j1_2,
    @JvmField val titleMarginLeft: u1_2?,
    @JvmField val titleMarginRight: o2.j1_2,
    @JvmField val titleMarginBottom: Int?
) : (o2.i1_2) -> Unit {
    override fun invoke(scope: o2.i1_2) {
        // The first two placeables go at the origin, so they overlap whatever else is placed
        // there.
        o2.i1_2.i(scope, navigationIcon, 0, 0)
        scope.f(titlePlaceable, 0, 0, 0.0f)

        val actionIcons = actionIconsPlaceable
        val actionIconsWidth = layoutWidth - actionIcons.a
        val layoutDirection = measureScope.layoutDirection
        // With layoutWidth 400, actionIcons.a 100 and the two titleAlignment results 16 and 0, x
        // is (16 + 300 - 0) / 2 = 158.
        val actionIconsX = (titleAlignment.b(measureScope, layoutDirection) + actionIconsWidth -
                titleAlignment.a(measureScope, measureScope.layoutDirection)) / 2
        scope.f(actionIcons, actionIconsX, layoutHeight - titleVerticalPadding, 0.0f)

        val subtitle = titleLeftPadding
        scope.f(subtitle, 0, layoutHeight - subtitle.b, 0.0f)

        val marginLeft = titleMarginLeft
        if (marginLeft != null) {
            val titleMarginLeftXY = marginLeft.b
            // titleMarginBottom must be non-null whenever titleMarginLeft is, or this throws
            // NullPointerException.
            val top = layoutHeight - titleMarginBottom!!
            scope.f(titleMarginRight, titleMarginLeftXY, top, 0.0f)
        }
    }
}
