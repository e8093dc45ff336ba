/*
 * Tests RouteDispatcher.handleDeepLink on a bare NavHostController instead of the whole app. setUp
 * builds a graph holding only the routes the links resolve to, using a navigator that creates
 * plain destinations. It registers the controller with NavigationHelper through a WeakReference.
 * It then replaces RouteDispatcher's shared handler list with an EventRouteHandler bound to tabs
 * plus five SimpleRouteHandlers. Because routeHandlers is shared, it is cleared first, and each
 * test gets a fresh controller.
 */
package app.route2

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.get
import org.robolectric.RuntimeEnvironment
import app.compose.core.NavigationHelper
import app.media2.EventChannelHolder
import app.route.common.EventRouteHandler
import app.route.common.SimpleRouteHandler
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Deep links through RouteDispatcher with the handlers Video3Application registers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class DeepLinkRoutingTest {
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * EventRouteHandler posts tab selections here; the tab test reads its state.
     */
    private val tabs = EventChannelHolder()
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ScreenNavigator())
        // main is the start destination, so each route navigated to is stacked on it.
        nav.graph = nav.createGraph(startDestination = "main") {
            listOf("main", "profile/detail?userId={userId}&initialTabIndex={initialTabIndex}", "message/review_result?title={title}&text={text}",
                "main/webview?url={url}&title={title}&showNavBar={showNavBar}&bgColor={bgColor}&closePos={closePos}")
                .forEach { destination(NavDestinationBuilder(provider[ScreenNavigator::class], it)) }
        }
        // NavigationHelper holds the controller weakly; the nav field keeps it alive for the test.
        NavigationHelper.navControllerRef = WeakReference(nav)
        // routeHandlers outlives each test, so it is cleared before the handlers are added again.
        RouteDispatcher.routeHandlers.clear()
        RouteDispatcher.routeHandlers.addAll(listOf(EventRouteHandler(tabs), SimpleRouteHandler(0), SimpleRouteHandler(2),
            SimpleRouteHandler(4), SimpleRouteHandler(3), SimpleRouteHandler(1)))
    }

    @Test
    fun pageLinkNavigatesAndRepeatWithin1500msIsDropped() {
        assertTrue(RouteDispatcher.handleDeepLink("https://app.example/applink/page/profile?userId=42"))
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("userId"))
        // The same link sent again straight away returns false and pushes nothing.
        assertFalse(RouteDispatcher.handleDeepLink("https://app.example/applink/page/profile?userId=42"))
        // Three entries: the graph itself, main and the one profile page.
        assertEquals(3, nav.currentBackStack.value.size)
        // The encoded url query value reaches the webview route decoded.
        assertTrue(RouteDispatcher.handleDeepLink("https://app.example/route/web/reward?url=https%3A%2F%2Fwww.rewards.example%2Fr&title=T"))
        assertEquals("https://www.rewards.example/r", nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun tabLinkReturnsToMainAndSelectsTheTab() {
        // The review-notification link opens message/review_result.
        assertTrue(RouteDispatcher.handleDeepLink("https://app.example/route/page/review-notification?id=5"))
        assertEquals("message/review_result?title={title}&text={text}", nav.currentDestination!!.route)
        // A tab link brings the stack back to main and posts the tab index; home maps to 1 here.
        assertTrue(RouteDispatcher.handleDeepLink("https://app.example/route/tab/home"))
        assertEquals("main", nav.currentDestination!!.route)
        assertEquals(1, tabs.state.value)
        // A page with no handler is reported as not handled.
        assertFalse(RouteDispatcher.handleDeepLink("https://app.example/route/page/unknown"))
    }
}
