package te

import android.view.View

/** The handler the text action of UiActionRunner 10 runs (through o7.s_2 12) with its text and view. */
interface c_2 {
    suspend fun a(text: String, view: View)
}
