package app.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.t_2
import composebridge.composeIn
import r1.p_2

/** The page a web view shows. */
data class WebPageUiState(val url: String)

/** The web page, called in its compiled form by ComposeLambda type 27. */
object WebPageComposables {
    fun WebPage(modifier: p_2, state: WebPageUiState, composer: t_2, changed: Int) =
        composeIn(composer, changed) { WebPage(modifier, state) }
}

@Composable
private fun WebPage(modifier: Modifier, state: WebPageUiState) {
    // A new url loads in the same view; links open inside it.
    AndroidView(
        factory = { context -> WebView(context).apply { webViewClient = WebViewClient() } },
        modifier = modifier.fillMaxSize(),
        update = { view -> if (view.url != state.url) view.loadUrl(state.url) },
    )
}
