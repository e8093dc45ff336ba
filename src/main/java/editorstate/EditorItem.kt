package editorstate

/** One entry of an editor panel, shown by its title. */
data class EditorItem(val title: String)
