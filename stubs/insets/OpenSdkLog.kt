// Stands in for androidx.core.view.WindowInsetsControllerCompat under the renamed name
// insets.OpenSdkLog(view, window); impl is its implementation (insetsimpl.InsetsControllerImpl).
package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import insetsimpl.InsetsControllerImpl

class OpenSdkLog(view: View, window: Window) {
    @JvmField val impl: Any = InsetsControllerImpl(WindowInsetsControllerCompat(window, view))
}
