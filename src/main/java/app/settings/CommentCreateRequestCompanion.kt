package app.settings

/** The kind of a settings row; every row the settings screen builds is NORMAL. */
enum class CommentCreateRequestCompanion {
    NORMAL
}
