// Stands in for androidx.compose.ui.window.PopupLayout (internal to compose-ui, which builds its own,
// so plain): B = the last screen position seen, l = the owner view, m = update the popup's position.
package popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class PopupLayout(context: Context, @JvmField val l: View) : FrameLayout(context) {
    @JvmField val B = IntArray(2)

    open fun m() {}
}
