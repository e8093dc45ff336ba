package dialog

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** The web page's disposable effect: kind 0 destroys the WebView held in [view] when the page leaves. */
class ReleaseViewEffect(
    val view: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            (view.value as WebView?)?.destroy()
            view.value = null
        }
    }
}
