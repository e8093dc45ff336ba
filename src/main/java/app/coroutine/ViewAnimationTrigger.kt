/*
 * Starts a panel animation for a view when invoked, after first hiding the soft keyboard for some
 * kinds. The kind fixed at construction picks the mode value passed to ViewAnimationCoroutine.
 * Kind 0 sends 2, 1 sends 1, 2 sends 0, 3 sends 4 and 4 sends 3. Kind 0 and any unlisted kind hide
 * the keyboard first, and the unlisted kinds send 5. The coroutine is launched in the given scope,
 * so invoke returns Unit at once without waiting for the animation.
 */
package app.coroutine

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import animation.PanelAnimation
import app.callbacks2.ZeroArgCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewAnimationTrigger : ZeroArgCallback {

    val view: View
    val scope: CoroutineScope
    val presenter: PanelAnimation
    val action: ZeroArgCallback
    val kind: Int

    constructor(view: View, scope: CoroutineScope, presenter: PanelAnimation, action: ZeroArgCallback, kind: Int) {
        this.view = view
        this.scope = scope
        this.presenter = presenter
        this.action = action
        this.kind = kind
    }

    /**
     * Same as the first constructor with view and scope swapped; both store identical fields.
     */
    constructor(
        scope: CoroutineScope,
        view: View,
        presenter: PanelAnimation,
        action: ZeroArgCallback,
        kind: Int
    ) {
        this.scope = scope
        this.view = view
        this.presenter = presenter
        this.action = action
        this.kind = kind
    }

    @Suppress("UNUSED")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Hide the soft keyboard if it is showing
                val insetsCompat: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
                val imeInsets = insetsCompat?.getInsets(WindowInsetsCompat.Type.ime())
                // A bottom IME inset above zero means the keyboard is showing, so it is hidden
                // before the animation starts.
                if (imeInsets != null && imeInsets.bottom > 0) {
                    val imm = view.context.getSystemService(InputMethodManager::class.java)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                scope.launch(block = ViewAnimationCoroutine(view, presenter, action, null, 2))
            }
            1 -> {
                scope.launch(block = ViewAnimationCoroutine(view, presenter, action, null, 1))
            }
            2 -> {
                scope.launch(block = ViewAnimationCoroutine(view, presenter, action, null, 0))
            }
            3 -> {
                scope.launch(block = ViewAnimationCoroutine(view, presenter, action, null, 4))
            }
            4 -> {
                scope.launch(block = ViewAnimationCoroutine(view, presenter, action, null, 3))
            }
            else -> {
                // Hide the soft keyboard if it is showing
                val insetsCompat: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
                val imeInsets = insetsCompat?.getInsets(WindowInsetsCompat.Type.ime())
                if (imeInsets != null && imeInsets.bottom > 0) {
                    val imm = view.context.getSystemService(InputMethodManager::class.java)
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                scope.launch(block = ViewAnimationCoroutine(view, presenter, action, null, 5))
            }
        }
        return Unit
    }
}
