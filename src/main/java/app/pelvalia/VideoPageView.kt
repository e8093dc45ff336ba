/*
 * Draws one page of a video feed: the cover image underneath, a player on top only while this page
 * is selected, and overlays for taps, header text, author and concept details and an optional
 * action column. Per-page playback state lives in a VideoPageViewModel keyed by the video id. Like
 * and play counts come from Koin-injected stores keyed by the feed id. Playback runs only while
 * the page is selected and the feed's callbacks report playing. The model opens its session only
 * after selection, and the tap handler, the play-state effects and the player content all read
 * that one session. Double taps add entries to a local heart list, and each RisingHeart removes
 * its own entry when its animation ends.
 */
package app.pelvalia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutine.AuthorViewModel
import app.coroutine.ConceptActionCallback
import app.coroutine.ConceptViewModel
import app.coroutine.FeedActionCoroutine
import app.coroutine.FeedViewModel
import app.coroutine.FollowAction
import app.coroutine.HeartBubble
import app.coroutine.ShareAction
import app.coroutine.VideoPageViewModel
import app.counter.CounterStore
import app.factory.ComposeHelpers
import app.messages.ActionSuspendLambda
import app.pages.PageType
import app.toggle.ToggleCount
import app.toggle.ToggleEntry
import app.toggle.ToggleRepository
import coil.compose.AsyncImage
import com.evbevio.sharedapi.toConceptSimple
import com.evbevio.zaoci.R
import display.ResizeMode
import feed.PlayCount
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import ui.delete.DeleteWorkDialog
import org.koin.core.qualifier.named
import videofeed.apimodels.RecTrace

/**
 * One video of a feed (VideoItemSlot's page): its cover, and the player while it is the selected
 * page ([page] == [currentPage]; it plays while the feed lets it, tracked by VideoPageViewModel).
 * A tap pauses or resumes, a double tap likes with a rising heart (HeartBubble). Over it: the
 * header ([headerTitle], [headerSubtitle]), the author, title and description with the first
 * concept's chip (follow, open), and, when [showActions], the action column: the author's avatar
 * and follow button, like, comment ([callbacks]) and share (the panel of ShareAction 11, its scene
 * [sourceTag]).
 */
@Composable
fun videoPageView(
    page: Int,
    video: VideoItem,
    currentPage: Int,
    showActions: Boolean,
    callbacks: FeedCallbacks,
    sourceTag: String,
    headerTitle: String?,
    headerSubtitle: String?,
    uiState: RecTrace?,
    modifier: Modifier,
) {
    // Only the page whose index equals currentPage gets a player; every other page shows just its
    // cover.
    val selected = page == currentPage
    // Keyed on video.id, so the model and its session survive recomposition but are rebuilt when
    // this slot shows another video; uiState is read only when the model is created.
    val pageModel = remember(video.id) { VideoPageViewModel(video.id, video.videoUrl.toString(), uiState) }
    // Assigned on every recomposition, not in an effect, so visibility follows selection and the
    // feed's isPlaying at once; a selected page whose feed is paused reports Invisible, like an
    // off-screen page.
    pageModel.visibilityState.value = if (selected && callbacks.isPlaying) PageType.Current else PageType.Invisible
    // The play count the feed came with seeds the page's counter; play starts add to it.
    val plays = koinInject<CounterStore>(named("playCount"))
    val seed = PlayCount(video.feedId, video.stats.views)
    // remember is used only for its side effect: the counter is seeded once per feedId instead of
    // on every recomposition.
    remember(video.feedId) { plays.updateCounter(seed.feedId, seed.initialCount) }
    val likes = koinInject<ToggleRepository>(named("likeCenter"))
    // The entry is created from the feed's own liked flag and like count, and it is remembered per
    // feedId; its flows drive both the double-tap check and the like button.
    val like = remember(video.feedId) { likes.getOrCreate(video.feedId, ToggleCount(video.isLiked, video.stats.likes)) }
    // A snapshot list, so adding or removing a heart recomposes the page.
    val hearts = remember { mutableStateListOf<HeartBubble>() }
    // Pixels per dp, used to turn the heart's drift and rise into pixels.
    val density = LocalDensity.current.density

    Box(modifier.background(Color.Black)) {
        // Portrait videos crop to fill the page; others fit inside it over the black background.
        AsyncImage(
            model = video.thumbnailUrl?.toString(),
            contentDescription = video.title,
            contentScale = if (isPortrait(video)) ContentScale.Crop else ContentScale.Fit,
            modifier = Modifier.fillMaxSize(),
        )
        // Player composition exists only while selected, and leaving selection removes it, which
        // fires the DisposableEffect below.
        if (selected) {
            // Opens the session once per video while selected; sessionState stays null until it is
            // ready, so no player is drawn before then.
            LaunchedEffect(video.id) { pageModel.ensureSession() }
            val session = pageModel.sessionState.value
            if (session != null) {
                ComposeHelpers.PlayerSessionContent(
                    r1.p_2.of(Modifier.fillMaxSize()), session, callbacks.isPlaying,
                    if (isPortrait(video)) ResizeMode.FILL else ResizeMode.FIT, t_2.wrap(currentComposer), 0, 0,
                )
                // The player's own playing flag, which can differ from callbacks.isPlaying, for
                // example when a tap paused this session.
                val playing by session.player.isPlaying.collectAsState()
                // Reports each change of the player's playing flag to the model, e.g. true when
                // playback starts and false on a pause.
                LaunchedEffect(session, playing) { pageModel.onPlayStateChanged(playing, session) }
                // On leaving composition (deselected, session replaced, or page removed) the
                // session is reported as not playing, so the model is not left marked as playing.
                DisposableEffect(session) { onDispose { pageModel.onPlayStateChanged(false, session) } }
            }
        }
        // Full-size layer that takes taps; the overlays are drawn after it and sit on top, so
        // their clickable parts get their own taps first.
        Box(
            Modifier.fillMaxSize().pointerInput(video.id) {
                // A tap pauses or resumes through the session's coordinator and does nothing
                // without a session. A double tap only likes, never unlikes, yet adds a heart
                // every time. Drift is (hearts.size % 3 - 1) * 24dp: with 0, 1 or 2 hearts on
                // screen it is -24, 0 or +24, so quick taps spread their hearts left, centre and
                // right.
                detectTapGestures(
                    onTap = {
                        val session = pageModel.sessionState.value ?: return@detectTapGestures
                        if (session.player.isPlaying.value) session.coordinator.requestToPause(session.sessionId)
                        else session.coordinator.requestToPlay(session.sessionId)
                    },
                    onDoubleTap = { at ->
                        if (like.isSelected.value != true) likes.toggle(video.feedId)
                        hearts += HeartBubble(
                            UUID.randomUUID().toString(), at, xDriftPx = (hearts.size % 3 - 1) * 24f * density,
                            risePx = 160f * density, duration = 0.9f, startScale = 0.6f, endScale = 1.4f,
                            baseSizeDp = 72f, tint = Color(0xFFFF2D55),
                        )
                    },
                )
            },
        )
        // Iterates a copy because each heart removes itself from hearts when its animation ends.
        for (heart in hearts.toList()) {
            // Keyed by the heart's id, so each animation stays with its own heart when earlier
            // ones leave the list.
            key(heart.id) { RisingHeart(heart) { hearts.remove(heart) } }
        }
        // The header block appears when either text is present, and each line shows only if it is
        // non-null.
        if (headerTitle != null || headerSubtitle != null) {
            Column(Modifier.align(Alignment.TopCenter).padding(top = 56.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                if (headerTitle != null) Text(headerTitle, color = Color.White, fontSize = 16.sp)
                if (headerSubtitle != null) Text(headerSubtitle, color = Color(0xFFCCCCCC), fontSize = 12.sp)
            }
        }
        // The 88dp end padding leaves room for the action column at the bottom end.
        Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(start = 16.dp, end = 88.dp, bottom = 16.dp)) {
            // Only the first related concept gets a chip; there is none when related or its
            // concept list is null or empty.
            val concept = video.related?.concepts?.firstOrNull()
            // A follow status of 1 counts as already followed, and a missing counter counts as 0
            // fans.
            if (concept != null) ConceptChip(concept.toConceptSimple(), concept.follow.status == 1, concept.counter?.fanCount ?: 0L)
            Text("@" + video.author.name, color = Color.White, fontSize = 16.sp)
            // The title is hidden when it is null or empty; the description is capped at three
            // lines.
            if (!video.title.isNullOrEmpty()) Text(video.title, color = Color.White, fontSize = 15.sp)
            if (video.desc.isNotEmpty()) Text(video.desc, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, maxLines = 3)
        }
        if (showActions) {
            // Rebuilt when feedId or sourceTag changes; uiState is read only when the model is
            // created.
            val feed = remember(video.feedId, sourceTag) { feedViewModel(video, sourceTag, uiState) }
            ActionColumn(video, like, likes, callbacks, feed, Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 24.dp))
            // 删除 in the share panel (ShareAction 5) raises busy: the delete-work sheet over the page.
            if (feed.busy.value) {
                // Both callbacks act through ShareAction on the same feed model, kinds 12 and -1;
                // busy is read as state, so clearing it removes the dialog.
                DeleteWorkDialog({ ShareAction(12, feed).invoke() }, null, { ShareAction(-1, feed).invoke() })
            }
        }
    }
}

/** The card's right column: avatar with follow, like, comment and share. */
@Composable
private fun ActionColumn(
    video: VideoItem, like: ToggleEntry, likes: ToggleRepository, callbacks: FeedCallbacks, feed: FeedViewModel,
    modifier: Modifier,
) {
    // One model per author id; its countFlow value serves as the follow entry below.
    val author = remember(video.author.id) { AuthorViewModel(video.author, video.author.id, null, 0L) }
    // An unchecked cast: countFlow's value must be a ToggleEntry here, otherwise this throws
    // ClassCastException.
    val follow = author.countFlow.value as ToggleEntry
    // An author whose follow state is not known yet: the server's (ActionSuspendLambda 20).
    LaunchedEffect(author, ActionSuspendLambda(author, null, 20) as suspend CoroutineScope.() -> Unit)
    // A null state shows as not followed or not liked, and a null count shows as 0.
    val following by follow.isSelected.collectAsState()
    val liked by like.isSelected.collectAsState()
    val likeCount by like.count.collectAsState()
    val comments = koinInject<CounterStore>(named("comment"))
    // Seeds the comment counter with the feed's comment count once per feedId, then follows its
    // stateFlow, so later changes to that counter appear here.
    val commentCount by remember(video.feedId) { comments.updateCounter(video.feedId, video.stats.comments).stateFlow }.collectAsState()
    // 保存相册 (ShareAction 4) marks the feed selected; the save then runs here.
    LaunchedEffect(feed.selected.value) {
        // Relaunched whenever selected changes. When it becomes true the save runs and selected is
        // reset, which relaunches the effect once more with false and does nothing.
        if (feed.selected.value) {
            FeedActionCoroutine(5, feed).invoke()
            // Reset after the save so that the next true starts a new save.
            feed.selected.value = false
        }
    }
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(18.dp)) {
        // The badge sits over the avatar's lower edge, and the avatar's 10dp bottom padding leaves
        // room for it.
        Box(contentAlignment = Alignment.BottomCenter) {
            AsyncImage(
                model = video.author.avatarUrl?.toString(),
                contentDescription = video.author.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.padding(bottom = 10.dp).size(48.dp).clip(CircleShape).background(Color(0xFF444444))
                    .clickable { FollowAction(author, 3).invoke() },
            )
            // There is no follow badge on the viewer's own videos.
            if (!author.isSelfAuthor()) {
                // Shows 已关注 on gray when followed, otherwise 关注; both states run FollowAction kind
                // 2.
                Text(
                    if (following == true) "已关注" else "关注",
                    color = Color.White, fontSize = 10.sp,
                    modifier = Modifier.clip(RoundedCornerShape(10.dp))
                        .background(if (following == true) Color(0xFF555555) else Color(0xFFFF2D55))
                        .clickable { FollowAction(author, 2).invoke() }.padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
        // The button toggles in both directions, unlike the double tap; its icon and count come
        // from the same like entry.
        ActionButton(if (liked == true) R.drawable.heart_selected else R.drawable.heart, "点赞", (likeCount ?: 0L).toString()) {
            likes.toggle(video.feedId)
        }
        ActionButton(R.drawable.message, "评论", (commentCount ?: 0L).toString()) { callbacks.onComment(video) }
        ActionButton(R.drawable.share, "分享", "分享") { ShareAction(11, feed).invoke() }
    }
}

/** The share panel's view of [video]: the feed, its author, master concept and its creator, and the media to edit. */
private fun feedViewModel(video: VideoItem, sourceTag: String, trace: RecTrace?): FeedViewModel {
    // The first concept is the master; without one, both its concept id and its creator id are
    // null.
    val master = video.related?.concepts?.firstOrNull()
    // Width, height and duration are truncated to Int.
    return FeedViewModel(
        video.feedId, video.author.id, sourceTag, master?.conceptId, master?.creatorId, video.isRemixEnabled, video.isPinned,
        video.thumbnailUrl, video.title, video.desc, video.related, video.videoUrl, video.width.toInt(), video.height.toInt(),
        video.duration.toInt(), trace,
    )
}

/**
 * The whole column is one click target; Color.Unspecified keeps the drawable's own colours.
 */
@Composable
private fun ActionButton(icon: Int, label: String, text: String, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(icon), contentDescription = label, tint = Color.Unspecified, modifier = Modifier.size(36.dp))
        Text(text, color = Color.White, fontSize = 12.sp)
    }
}

/** The video's first concept: its name opens the concept's page, the trailing mark follows it. */
@Composable
private fun ConceptChip(concept: com.evbevio.sharedapi.ConceptSimple, followed: Boolean, fans: Long) {
    // Remembered per concept id, so followed and fans only seed it the first time.
    val model = remember(concept.conceptId) { ConceptViewModel(concept, followed, fans) }
    // An unchecked cast: toggleEntry's value must be a ToggleEntry, or this throws
    // ClassCastException.
    val entry = model.toggleEntry.value as ToggleEntry
    val following by entry.isSelected.collectAsState()
    Row(
        Modifier.padding(bottom = 8.dp).clip(RoundedCornerShape(12.dp)).background(Color(0x66000000)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null name shows as "# " alone; tapping the name runs ConceptActionCallback kind 1.
        Text(
            "# " + (concept.name ?: ""), color = Color.White, fontSize = 13.sp,
            modifier = Modifier.clickable { ConceptActionCallback(model, 1).invoke() }.padding(start = 10.dp, end = 6.dp, top = 4.dp, bottom = 4.dp),
        )
        // +关注 shows only while not followed, so it disappears once the entry turns selected.
        if (following != true) {
            Text(
                "+关注", color = Color(0xFFFF2D55), fontSize = 13.sp,
                modifier = Modifier.clickable { ConceptActionCallback(model, 2).invoke() }.padding(end = 10.dp, top = 4.dp, bottom = 4.dp),
            )
        }
    }
}

/** A double tap's heart: rises by its risePx, drifts sideways, grows and fades out, then is gone ([onEnd]). */
@Composable
private fun RisingHeart(heart: HeartBubble, onEnd: () -> Unit) {
    // A single 0 to 1 progress drives position, scale and alpha together.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(heart.id) {
        // Duration is in seconds: 0.9 becomes a 900 ms linear run.
        progress.animateTo(1f, tween((heart.duration * 1000).toInt(), easing = LinearEasing))
        // At t = 1 the heart is already fully transparent, so this wait only delays its removal
        // from the list.
        delay((heart.fadeOutDuration * 1000).toLong())
        onEnd()
    }
    val t = progress.value
    // Size in pixels, used to centre the heart on the tap point.
    val sizePx = heart.baseSizeDp * LocalDensity.current.density
    // At density 1 with origin (500, 800), drift 24, rise 160 and size 72, t = 0.5 gives top-left
    // (500 + 12 - 36, 800 - 80 - 36) = (476, 684).
    val at = Offset(heart.origin.x + heart.xDriftPx * t - sizePx / 2, heart.origin.y - heart.risePx * t - sizePx / 2)
    // For the double-tap hearts the scale grows from 0.6 to 1.4 while alpha falls from 1 to 0.
    Icon(
        painterResource(R.drawable.heart_selected), contentDescription = null, tint = heart.tint,
        modifier = Modifier.offset { IntOffset(at.x.toInt(), at.y.toInt()) }.size(heart.baseSizeDp.dp)
            .scale(heart.startScale + (heart.endScale - heart.startScale) * t).alpha(1f - t),
    )
}
