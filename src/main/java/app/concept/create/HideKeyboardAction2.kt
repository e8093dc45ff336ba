/*
 * Closes the editing overlay in order: it sets the shared state flag to false, clears the editor's
 * image and messages, drops Compose focus, and only then hides the soft keyboard if the IME insets
 * show it is open.
 */
package app.concept.create

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.callbacks2.ZeroArgCallback

/** 关闭弹层、清理编辑状态，并在软键盘可见时将其隐藏 */
internal class HideKeyboardAction2(
    private val viewModel: ImageGenViewModel,
    private val controller: FocusManager,
    private val view: View,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : ZeroArgCallback {
    override fun invoke(): Any? {
        state.value = false
        val editVm = viewModel.entityEditor
        editVm.clearImage()
        editVm.clearMessages()
        // Passing true forces focus to clear even if the focused node would refuse.
        controller.clearFocus(true)
        // IME insets 底部高度大于 0 说明软键盘可见
        val imeInsets = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())
        // Null insets, as for a view not attached to a window, skip hiding altogether.
        if (imeInsets != null && imeInsets.bottom > 0) {
            view.context.getSystemService(InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return Unit
    }
}
