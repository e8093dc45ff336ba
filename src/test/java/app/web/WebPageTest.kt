package app.web

import android.content.Intent
import android.net.Uri
import app.compose.core.NavigationHelper
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.HostWebView
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-app web page (main/webview) from a web link: its title bar, the page loaded from the stand-in, back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [HostWebView::class], instrumentedPackages = ["app.web.webpagetest"])
class WebPageTest {
    @Test
    fun webLinkOpensThePageAndBackClosesIt() {
        val start = Screen.launch()
        val activity = start.get()
        assertTrue(Screen.agree(activity))
        BackendServer.table("pages")["www.app.example/terms"] = JsonPrimitive("<html><head><title>Terms</title></head><body>terms</body></html>")

        // Both query values are encoded so that the inner URL's own separators stay inside the url
        // parameter.
        start.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zaoci://x/app/web/page?url=" + Uri.encode("https://www.app.example/terms") + "&title=" + Uri.encode("用户协议"))))
        // The expected line gives status 200 and the title Terms, taken from the <title> of the
        // body stored above.
        assertTrue(Screen.waitFor { "[web page] https://www.app.example/terms HTTP 200 Terms" in Screen.texts(activity) })
        // The link's title parameter shows in the title bar.
        assertTrue("用户协议" in Screen.texts(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitFor { NavigationHelper.currentNavController()?.currentDestination?.route == "main" })
        assertTrue(Screen.waitFor { Screen.texts(activity).none { it.startsWith("[web page]") } })
    }
}
