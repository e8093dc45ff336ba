package display

/** How the player's video fills its frame: FIT letterboxes, FILL crops (the frame's zoom mode). */
enum class ResizeMode {
    FIT,
    FILL,
}
