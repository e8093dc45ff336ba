package me

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object b_2 {
    /** Before the host page goes on: focus is cleared and a shown soft keyboard is hidden. */
    @JvmStatic
    fun f(@Suppress("UNUSED_PARAMETER") host: x_2, focusManager: w1.l_2, view: View) {
        w1.l_2.a(focusManager)
        val ime = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())
        if (ime != null && ime.bottom > 0) {
            view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
