/*
 * Builds a real navigation graph from MainNavGraphBuilder behind an empty probe start destination.
 * It then checks, route by route, that a node exists for a pattern exactly when body() resolves
 * that route's body.
 */
package app.navgraph

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The route table joins exactly the routes whose bodies are in the build, with valid arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class MainNavGraphBuilderTest {
    @Test
    fun joinsTheRoutesWhoseBodiesAreBuilt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        // Compose and dialog navigators are registered before createGraph, which looks them up
        // when it adds composable and dialog destinations.
        val controller = NavHostController(activity).apply { navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator()) }
        val graph = controller.createGraph(startDestination = "probe") {
            // createGraph needs a start destination, and probe provides one, so the graph builds
            // no matter which table routes are present.
            composable("probe") {}
            MainNavGraphBuilder(activity).invoke(this)
        }
        for (route in MainNavGraphBuilder.routes) {
            // The pattern is the failure message, the expected value is whether body() finds a
            // body, and the actual value is whether the graph holds the node.
            assertEquals(route.pattern, MainNavGraphBuilder.body(route.body) != null, graph.findNode(route.pattern) != null)
        }
    }
}
