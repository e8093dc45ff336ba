package app.contributors.screen

import app.component.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.compose.core.NavigationHelper
import app.legal.LegalContent
import app.message.MessageList
import app.ui.SwitchLambda
import composebridge.composeIn
import n7.k

/**
 * The system messages page (route message/system, NavDestinationContent kind 5): a back header
 * "系统消息" over the messages of [viewModel] (scoped to the route's back stack entry when there is
 * one); it loads on first show, a row's tap goes to SwitchLambda 26 and the list's end loads more.
 */
@Composable
fun ContributorsScreen(modifier: Modifier = Modifier, viewModel: FeedViewModel = viewModel()) {
    val state by viewModel.feedFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.setLoading(true) }
    val onItem = remember(viewModel) { SwitchLambda(viewModel, 26, null) }
    Column(modifier = modifier.fillMaxSize().background(LegalContent.primaryColor)) {
        BackHeader("系统消息") { NavigationHelper.navControllerRef?.get()?.let { k(it, 11)() } }
        MessageList(state, onItem::invoke) { viewModel.setLoading(false) }
    }
}

/** The compiled form NavDestinationContent calls: modifier null, the route's back stack entry. */
fun ContributorsScreen(modifier: Modifier?, entry: NavBackStackEntry?, composer: t_2, changed: Int) {
    composeIn(composer, changed) {
        if (entry != null) ContributorsScreen(modifier ?: Modifier, viewModel(entry)) else ContributorsScreen(modifier ?: Modifier)
    }
}
