/*
 * Draws the task center page: a full-screen column on the primary colour, holding a back header
 * and one full-width row that dispatches the "taskcenter" page route with no parameters. The
 * second overload runs the same composable inside composeIn with the given composer and changed
 * flags, using the default modifier.
 */
package app.task

import app.component.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.core.NavigationHelper
import app.legal.LegalContent
import app.route2.PageRoute
import app.route2.RouteDispatcher
import composebridge.composeIn
import n7.k

/**
 * The task center page (NavDestinationContent kind 1): a back header and one row that opens the
 * rewards page through the "taskcenter" page route (TaskCenterRouteHandler, signed-in users only).
 */
@Composable
fun TaskCenterScreen(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size or padding it carries is applied before
    // fillMaxSize and the background.
    Column(modifier = modifier.fillMaxSize().background(LegalContent.primaryColor)) {
        // If the helper holds no reference, or the reference yields no controller, the back tap
        // does nothing.
        BackHeader("任务中心") { NavigationHelper.navControllerRef?.get()?.let { k(it, 11)() } }
        // Clickable is set before padding, so the whole 44 dp row responds to taps, including its
        // 25 dp side margins.
        Row(
            modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 25.dp)
                .clickable { RouteDispatcher.dispatch(PageRoute("taskcenter", emptyMap())) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "生成次数", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** The compiled form NavDestinationContent calls, changed flags first. */
fun TaskCenterScreen(changed: Int, composer: t_2) {
    // The changed flags are passed straight through, and the modifier is always the default.
    composeIn(composer, changed) { TaskCenterScreen() }
}
