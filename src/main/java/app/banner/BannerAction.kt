package app.banner

/**
 * What the discover page's banner area asks BannerViewModel.onAction to do: the shared SearchEvent
 * constants, or TapBanner with the tapped page's index.
 */
abstract class BannerAction
