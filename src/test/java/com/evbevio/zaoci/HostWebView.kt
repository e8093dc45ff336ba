package com.evbevio.zaoci

import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebView
import backend.BackendServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The host's WebView: Robolectric's draws and loads nothing, so this one fetches each page the app
 * loads over HTTP through the backend stand-in (the device's proxy; https is asked for as http, the
 * stand-in holding no certificate) and reports the load to the page's client as a WebView does:
 * started, then finished (after an HTTP error too). [page] is what the last load gave, for the host's
 * screen texts.
 */
@Implements(WebView::class)
class HostWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    /** The URL, HTTP status and <title> of the last page loaded (status -1 while it loads, 0 when unreachable). */
    @Volatile
    var page: Triple<String, Int, String> = Triple("", -1, "")
        private set

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        page = Triple(url, -1, "")
        val main = Handler(Looper.getMainLooper())
        main.post { webViewClient?.onPageStarted(view, url, null) }
        Thread {
            val loaded = fetch(url)
            page = loaded
            main.post {
                if (loaded.second == 0) {
                    webViewClient?.onReceivedError(view, -2, "unreachable", url)
                }
                webViewClient?.onPageFinished(view, url)
            }
        }.start()
    }

    @Implementation
    override fun getTitle(): String = page.third.ifEmpty { page.first }

    private fun fetch(url: String): Triple<String, Int, String> = try {
        val given = URL(url)
        val stand = URL(BackendServer.start())
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(stand.host, stand.port))
        val plain = URL("http", given.host, given.port, given.file)
        val connection = plain.openConnection(proxy) as HttpURLConnection
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
        val title = Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)?.trim().orEmpty()
        Triple(url, status, title)
    } catch (e: Exception) {
        Triple(url, 0, "")
    }
}
