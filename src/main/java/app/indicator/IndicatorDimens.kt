package app.indicator

/**
 * The bar of ScreenContentLambda kind 13: its gap above and its height, in dp.
 */
object IndicatorDimens {
    const val topPadding = 0f
    const val thickness = 2f
}
