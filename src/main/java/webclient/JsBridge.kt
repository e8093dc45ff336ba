package webclient

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The in-app web page's client (kind 1): [loading] is true from the start of each page load until
 * it finishes. Links open in the same view.
 */
class JsBridge(
    val kind: Int,
    val loading: MutableState<Boolean>,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }
}
