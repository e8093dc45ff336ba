package model

/**
 * A prompt field's value as CropLambda kind 6 edits it: its text.
 */
data class ToggleVisibilityLeaf(val text: String = "") {
    companion object {
        /** The same leaf with [text] in place of its own. */
        @JvmStatic
        fun withText(leaf: ToggleVisibilityLeaf, text: String): ToggleVisibilityLeaf = leaf.copy(text = text)
    }
}
