/*
 * Builds the in-app webview route, encoding each string with Uri.encode so that "&" or "=" inside
 * the target URL cannot split the query; showNavBar goes in as plain true or false.
 */
package app.webview

import android.net.Uri

object WebViewUrls {
    fun buildWebViewUrl(
        url: String,
        title: String = "",
        showNavBar: Boolean = true,
        bgColor: String? = "",
        closePos: String? = "",
    ): String {
        val encodedUrl = Uri.encode(url)
        val encodedTitle = Uri.encode(title)
        val encodedBgColor = Uri.encode(bgColor)
        val encodedClosePos = Uri.encode(closePos)
        return "main/webview?url=$encodedUrl&title=$encodedTitle&showNavBar=$showNavBar&bgColor=$encodedBgColor&closePos=$encodedClosePos"
    }
}
