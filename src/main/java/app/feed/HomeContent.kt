package app.feed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.banner.BannerHost
import app.home.ui.HomeUiState
import app.home.ui.MainFeedContent
import app.main.TabEvents
import app.main.TabSelection
import app.profile.FilterScreen
import app.selroza.service.SelroZaServiceImpl
import app.session.SessionStore
import app.video.VideoCreator
import org.koin.compose.koinInject

/**
 * The home shell under PublishScreen: the selected tab's page above the bottom bar (messages,
 * 广场, "+", profile). Tapping the selected tab again goes to [tabEvents]; "+" opens the publish sheet
 * ([onPublishTap]), whose 创建词条 sets [showCreateEntry]: that opens the concept form once.
 */
@Composable
fun HomeContent(
    appHost: Activity?,
    launcher: (String) -> Unit,
    tabSelection: TabSelection,
    tabEvents: TabEvents,
    selectedTab: State<Int>,
    viewModel: HomeViewModel,
    videoCreator: VideoCreator,
    sessionStore: SessionStore,
    userId: MutableState<String>,
    badgeCount: State<Int>,
    homeState: State<HomeUiState>,
    active: MutableState<Boolean>,
    showCreateEntry: MutableState<Boolean>,
    onPublishTap: () -> Unit,
) {
    if (showCreateEntry.value) {
        val selroZa = koinInject<SelroZaServiceImpl>()
        LaunchedEffect(Unit) {
            showCreateEntry.value = false
            selroZa.showCreateInfo(null)
        }
    }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            // Tab 0's page is the home feed (关注 / 推荐, swiped between), tab 1's the own profile, tab 2's
            // the discover page (BannerHost: search entry, banners, featured concepts; app.feed.ScreenLambda's page 1).
            when (selectedTab.value) {
                0 -> MainFeedContent(Modifier.fillMaxSize(), visible = true)
                1 -> FilterScreen()
                2 -> BannerHost(Modifier.fillMaxSize(), visible = true)
            }
        }
        Box(Modifier.fillMaxWidth().navigationBarsPadding().height(56.dp)) {
            ShowPublishOptions(
                selected = selectedTab.value,
                onSelect = { index ->
                    if (index == selectedTab.value) tabEvents.reselect(index) else tabSelection.select(index)
                },
                onPublishTap = onPublishTap,
                videoDone = badgeCount.value,
                nextStage = active.value,
            )
        }
    }
}
