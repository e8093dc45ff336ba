package dialog

/** The side of the web page's title row that holds the close button. */
enum class CloseButtonSide {
    LEFT,
    RIGHT,
}
