package app.concept.editor

/** A message the editor asks its screen to show as a toast. */
data class EditorToast(val message: String) : EditorEffect()
