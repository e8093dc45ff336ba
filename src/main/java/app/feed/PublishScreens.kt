package app.feed

import app.startup.ForceUpdateChecker
import org.koin.core.context.GlobalContext
import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.AccountService
import app.accountdata.AccountRepository
import app.analytics.Analytics
import app.content.ContentRepository
import app.draft.DraftStore
import app.draft.DraftUploader
import app.host.LocalAppHost
import app.launch.rememberLaunchHandle
import app.links.LinkHandler
import app.main.LocalTabSelection
import app.main.TabEvents
import app.main.TabSelection
import app.picker.rememberVideoPicker
import app.profile.ProfileRepository
import app.publish.PublishSheetContent
import app.session.SessionStore
import app.concept.ui.dpToEm as scaledSp
import app.systembars.rememberSystemBars
import app.video.VideoCreator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun ShowPublishOptions(selected: Int, onSelect: (Int) -> Unit, onPublishTap: () -> Unit, videoDone: Int, nextStage: Boolean) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.DarkGray,
        tonalElevation = 8.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The "+" keeps the middle: the tabs left and right of it share the two equal sides.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                ContentFrame(selected = selected == 0, badgeCount = videoDone, onClick = { onSelect(0) }, modifier = Modifier)
                LabelText(text = "广场", selected = selected == 2, onClick = { onSelect(2) }, modifier = Modifier)
            }
            ActionButton(onClick = onPublishTap, modifier = Modifier)
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                LoadingFrame(selected = selected == 1, loading = nextStage, onClick = { onSelect(1) }, modifier = Modifier)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PublishScreen() {
    val appHost = LocalAppHost.current
    val active = remember { mutableStateOf(true) }
    // Runs once after the first composition, so `active` is true only for the first frame each
    // time this screen enters composition.
    LaunchedEffect(Unit) {
        active.value = false
    }
    // The home appears after consent with the navigation in place: the force-update check starts here.
    LaunchedEffect(Unit) { GlobalContext.get().get<ForceUpdateChecker>() }
    val tabSelection = koinInject<TabSelection>()
    val selectedTab = tabSelection.selected.collectAsState()
    val sessionStore = koinInject<SessionStore>()
    val videoCreator = koinInject<VideoCreator>()
    koinInject<ContentRepository>()
    val profiles = koinInject<ProfileRepository>()
    koinInject<DraftStore>()
    koinInject<DraftUploader>()
    val tabEvents = koinInject<TabEvents>()
    val viewModel = koinViewModel<HomeViewModel>()
    val badgeState = remember { TabBadgeState() }
    val accounts = koinInject<AccountService>()
    val analytics = koinInject<Analytics>()
    val badgeCount = badgeState.count.collectAsState()
    val homeState = viewModel.state.collectAsState()
    val linkHandler = koinInject<LinkHandler>()
    val launcher = rememberLaunchHandle { linkHandler.handle(it) }
    val systemBars = rememberSystemBars()
    // Keyed on the selected tab, so the system bars are reapplied on every tab switch rather than
    // only once.
    LaunchedEffect(selectedTab.value) {
        systemBars.applyTab(selectedTab.value)
    }
    // Seeded from a one-off snapshot so the first frame has a user id before the `updates`
    // collector below starts delivering values.
    val userId = remember { mutableStateOf((accounts as AccountRepository).snapshot().userId) }
    val showCreateEntry = remember { mutableStateOf(false) }
    val videoPicker = rememberVideoPicker(1)
    val scope = rememberCoroutineScope()
    val onCreateEntry: () -> Unit = { showCreateEntry.value = true }
    val onCreateVideo: () -> Unit = { videoCreator.create() }
    // Launched in the composition scope, so a publish still in progress is cancelled if this
    // screen leaves composition.
    val onPublishVideo: () -> Unit = { scope.launch { videoCreator.publish(videoPicker) } }
    val publishSheetVisible = remember { mutableStateOf(false) }
    // Opens straight to full height with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while the flag is true. Dismissing it clears the flag, which removes
    // it from composition.
    if (publishSheetVisible.value) {
        ModalBottomSheet(
            onDismissRequest = { publishSheetVisible.value = false },
            sheetState = sheetState,
        ) {
            PublishSheetContent(onCreateEntry, onCreateVideo, onPublishVideo, publishSheetVisible)
        }
    }
    // Opener for the publish sheet: the bottom bar's "+".
    val showPublishSheet: () -> Unit = { publishSheetVisible.value = true }
    // Keyed on the view model, so refresh runs once per instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.refresh()
    }
    val context: Context = LocalContext.current
    // Starts analytics once per entry into composition.
    LaunchedEffect(Unit) {
        analytics.start(context, accounts, profiles)
    }
    // Keeps `userId` in step with account changes. Collection stops when this screen leaves
    // composition or `accounts` changes.
    LaunchedEffect(accounts) {
        (accounts as AccountRepository).updates.collect { userId.value = it.userId }
    }
    // Exposes the same `TabSelection` instance to everything under `HomeContent` through
    // `LocalTabSelection`.
    CompositionLocalProvider(LocalTabSelection provides tabSelection) {
        HomeContent(
            appHost,
            launcher,
            tabSelection,
            tabEvents,
            selectedTab,
            viewModel,
            videoCreator,
            sessionStore,
            userId,
            badgeCount,
            homeState,
            active,
            showCreateEntry,
            showPublishSheet,
        )
    }
}

@Composable
fun ContentFrame(selected: Boolean, badgeCount: Int, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BadgedBox(
            badge = {
                if (badgeCount > 0) {
                    Badge { Text(badgeCount.toString()) }
                }
            },
        ) {
            Icon(
                Icons.Filled.Notifications,
                contentDescription = null,
                tint = if (selected) Color.White else Color.LightGray,
            )
        }
    }
}

@Composable
fun LoadingFrame(selected: Boolean, loading: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Animates between spinner and icon whenever `loading` changes. The label only names the
        // transition for tooling.
        Crossfade(targetState = loading, label = "profile-loading") { isLoading ->
            if (isLoading) {
                // 24dp matches the default Material icon size, so the slot keeps its size when the
                // spinner replaces the icon.
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                Icon(
                    Icons.Filled.Person,
                    contentDescription = null,
                    tint = if (selected) Color.White else Color.LightGray,
                )
            }
        }
    }
}

@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier.size(width = 52.dp, height = 36.dp),
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        tonalElevation = 0.dp,
        shadowElevation = 11.dp,
    ) {
        Icon(Icons.Filled.Add, contentDescription = null, tint = Color.Black)
    }
}

@Composable
fun LabelText(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A long label is cut off at the edge on a single line, with no ellipsis.
        Text(
            text = text,
            color = if (selected) Color.White else Color.LightGray,
            fontSize = scaledSp(15f),
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )
    }
}
