/*
 * Creates the WebView that shows url. It sets JavaScript, DOM storage, wide-viewport layout and
 * the background colour, publishes the view to webViewRef, and then loads the page.
 */
package app.webview2

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import feature.flags.FeatureToggle
import webclient.JsBridge

class WebViewFactory(
    @JvmField val context: Context,
    @JvmField val backgroundColor: Long,
    @JvmField val url: String,
    @JvmField val webViewRef: MutableState<WebView?>,
    @JvmField val loadingState: MutableState<Boolean>
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): WebView {
        // The Context passed in is only type-checked; the view is built with the stored context.
        arg as Context
        if (FeatureToggle.isEnabled()) {
            // This switch applies to every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        return WebView(this.context).apply {
            setClipToOutline(true)
            // The view is exposed before loading, so holders of webViewRef can act on it while the
            // page loads.
            webViewRef.value = this
            // JsBridge receives loadingState, so loading updates reach that state.
            webViewClient = JsBridge(1, this@WebViewFactory.loadingState)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            setScrollBarStyle(0)
            setBackgroundColor(y1.w_2.A(this@WebViewFactory.backgroundColor))
            // Loading comes last so every setting is in place for the first request.
            loadUrl(this@WebViewFactory.url)
        }
    }
}
