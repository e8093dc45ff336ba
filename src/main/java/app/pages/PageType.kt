package app.pages

/** Where a feed page stands in its pager (VideoPageViewModel's visibility, InitCoroutine): off screen, or the current page. */
enum class PageType {
    Invisible,
    Current,
}
