/*
 * Runs one focus change on the rich text editor: action 1 hides the soft keyboard and clears
 * focus, and 0 or any other value requests focus if needed and then shows the keyboard.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

class EditorFocusRunnable(
    private val editor: RichEditText,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (!editor.hasFocus()) {
                    editor.requestFocus()
                    // Focus is requested only when the editor lacks it, so repeated runs only show
                    // the keyboard again.
                    editor.requestFocusFromTouch()
                }
                editor.showKeyboard()
            }
            1 -> {
                val imm = editor.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                // The keyboard is hidden before focus is cleared, while the editor's window token
                // is still used.
                imm.hideSoftInputFromWindow(editor.windowToken, 0)
                editor.clearFocus()
            }
            else -> {
                if (!editor.hasFocus()) {
                    editor.requestFocus()
                    editor.requestFocusFromTouch()
                }
                editor.showKeyboard()
            }
        }
    }
}
