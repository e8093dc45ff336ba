package app.home.ui

/** The home screen's two feeds: followed creators' works, or recommended ones. */
enum class SceneType { Following, Recommend }
