package app.concept.create

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Hides the soft keyboard if it is currently shown, then runs [callback]. */
class HideKeyboardAction(private val view: View, private val callback: () -> Unit, private val variant: Int) :
    () -> Unit {
    override fun invoke() {
        // Missing insets count as no keyboard. The callback runs whether or not the keyboard was
        // hidden.
        if (ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0 > 0) view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        callback()
    }
}
