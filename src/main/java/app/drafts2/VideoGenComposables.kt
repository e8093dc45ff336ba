/*
 * Renders the video-generation drafts feature: a list of draft cards whose content follows each
 * draft's Generating, Completed or Failed state, a full-screen preview of one draft, and the
 * dialogs and tips sheet around them. showMainScreen collects the DraftsViewModel flows, puts the
 * draft manager in foreground polling while it is shown and back to background on dispose, and
 * routes every tap through DraftsActions or DraftActions objects built with an integer selector.
 * showPublishScreen owns one remembered DraftPreviewState that drives playback, publishing,
 * editing and deletion, and releases it on dispose. The non-composable overloads at the end hand a
 * composer and change flags to composeIn, which wraps the composables above.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.drafts2

import app.draft.DraftsUiState
import app.draft.PollingState
import app.feed.ui.FeedTaskCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.player.session.PlayerState
import app.player.session.PlayingState
import com.evbevio.zaoci.R
import ai.audit.DescriptionEntity
import app.draft.Completed
import app.draft.DraftItem
import app.draft.Failed
import app.draft.Generating
import app.selroza.service.SelroZaServiceImpl
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import app.concept.ui.dpToEm as adaptiveSp
import app.factory.ComposeHelpers
import com.evbevio.sharedapi.ConceptSimple
import composebridge.composeIn
import display.ResizeMode

/** Content-safety notice listing the kinds of input that make video generation fail. */
@Composable
fun showSafetyNotice() {
    // The two padding calls add up: 20dp on each side and 32dp below the last text block, with the
    // texts stacked in order and no extra spacing between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 32.dp),
    ) {
        // Heading of the notice. Its 16dp top padding keeps it below the drag handle that
        // showMainScreen gives the bottom sheet, and adaptiveSp scales the 16 font units.
        Text(
            text = "\u4e3a\u4e86\u4fdd\u969c\u4fe1\u606f\u5b89\u5168\u548c\u5185\u5bb9\u5b89\u5168\uff0c\u5982\u679c\u6d89\u53ca\u4ee5\u4e0b\u60c5\u51b5\uff0c\u53ef\u80fd\u4f1a\u5bfc\u81f4\u89c6\u9891\u751f\u6210\u5931\u8d25\uff0c\u5e38\u89c1\u7c7b\u578b\u5305\u62ec\uff1a",
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            color = Color.White,
            fontSize = adaptiveSp(16f),
            fontWeight = FontWeight.SemiBold,
        )
        // Body is a single string joined with +, so line breaks come only from the \n characters;
        // the \n\n pair leaves a blank line between the two numbered groups. The lineHeight of 20
        // against a size of 13 spaces the bullet lines apart.
        Text(
            text = "\u2460\u4f7f\u7528\u7684\u6b21\u5143\u5305\u542b\u65e0\u6cd5\u751f\u6210\u7684\u5185\u5bb9\n" +
                "\u00b7 \u6b21\u5143\u56fe\u7247\u5305\u542b\u771f\u4eba\u7684\u8138\u90e8\u56fe\u7247\n" +
                "\u00b7 \u6b21\u5143\u56fe\u7247\u5305\u542b\u654f\u611f\u5185\u5bb9\uff08\u88f8\u9732\u3001\u653f\u6cbb\u4eba\u7269\u3001\u5730\u56fe\u7b49\uff09\n" +
                "\u00b7 \u6b21\u5143\u540d\u79f0\u548c\u8bbe\u5b9a\u4e2d\uff0c\u5305\u542b\u5386\u53f2\u540d\u4eba\u3001\u77e5\u540d\u5df2\u6709\u7248\u6743\u7684IP\u3001\u654f\u611f\u4fe1\u606f\uff08\u5982\u771f\u5b9e\u5730\u540d\u3001\u56fd\u5bb6\u540d\u79f0\u3001\u653f\u6cbb\u654f\u611f\u8981\u7d20\u7b49\uff09\n\n" +
                "\u2461\u89c6\u9891\u751f\u6210\u63d0\u793a\u8bcd\u4e2d\u5305\u542b\u65e0\u6cd5\u751f\u6210\u7684\u5185\u5bb9\n" +
                "\u00b7 \u5386\u53f2\u540d\u4eba\u3001\u77e5\u540d\u5df2\u6709\u7248\u6743\u7684IP\u3001\u654f\u611f\u4fe1\u606f\uff08\u5982\u771f\u5b9e\u5730\u540d\u3001\u56fd\u5bb6\u540d\u79f0\u3001\u653f\u6cbb\u654f\u611f\u8981\u7d20\u7b49\uff09\n" +
                "\u00b7 \u4e0d\u9002\u5b9c\u7684\u573a\u666f\u6216\u5267\u60c5\u6216\u52a8\u4f5c\uff08\u8272\u60c5\u3001\u66b4\u529b\u3001\u6b67\u89c6\u8a00\u8bba\u7b49\uff09",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            fontSize = adaptiveSp(13f),
            lineHeight = adaptiveSp(20f),
        )
    }
}

/** Clickable pill that opens the common generation issues. */
@Composable
fun showCommonIssues(onClick: () -> Unit) {
    // Only the start-side corners are rounded (16dp top-start and bottom-start, 0 at the end), so
    // the pill sits flush against the end edge where showMainScreen's top bar places it with
    // Arrangement.End. Clip, background and click come before the inner padding, so the grey fill
    // and the touch area both take in the 8dp by 6dp padding.
    Row(
        modifier = Modifier
            .padding(end = 0.dp)
            .clip(RoundedCornerShape(16.dp, 0.dp, 0.dp, 16.dp))
            .background(Color(0xFF383838))
            .combinedClickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and label share the 0xFFDCDCDC tint, and spacedBy(4.dp) sets the gap between them.
        // With no content description, the label text is the only accessible name.
        Icon(
            imageVector = u0.c_2.g(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFDCDCDC),
        )
        // Label at 11 units scaled through adaptiveSp. Center alignment matters only if the text
        // wraps.
        Text(
            text = "\u5e38\u89c1\u751f\u6210\u95ee\u9898",
            color = Color(0xFFDCDCDC),
            fontSize = adaptiveSp(11f),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

/** Cover image of a finished video with a dark gradient at the bottom. */
@Composable
fun showPrompt(text: String) {
    // showVideoState passes Completed.thumbnail here, and the string is used directly as the
    // AsyncImage model. Because the Box fills the 0.75-ratio card, Crop scales the image until it
    // covers the card and cuts off whatever overflows.
    Box(modifier = Modifier.fillMaxSize()) {
        // An empty string skips the image load. The card then shows only its own 0xFF1C1C1E
        // background under the gradient.
        if (text.length > 0) {
            AsyncImage(
                model = text,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Drawn after the image, so it sits on top. Over its 50dp height it fades from fully
        // transparent at the top to black at 50% alpha at the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f)))),
        )
    }
}

/** Description of the draft; falls back to the plain text when the description is empty. */
@Composable
fun showVideoPreview(
    descriptionEntity: DescriptionEntity,
    text: String,
    serviceHolder: SelroZaServiceImpl,
) {
    // A non-empty description goes to the service, which gets the entity, a callback, null and 3.
    // The callback wraps each tapped entry id in ConceptSimple(conceptId = entry) and opens it
    // through showConceptDetail on the same service. The composable that comes back is invoked
    // right away, with no arguments.
    if (descriptionEntity.description.length > 0) {
        // The service builds the description view and hands back a composable taking a modifier.
        serviceHolder.createDescriptionViewer(
            descriptionEntity,
            { entry -> serviceHolder.showConceptDetail(ConceptSimple(conceptId = entry)) },
            null,
            3,
        )()
    } else {
        // Fallback used when the description is empty. showPublishScreen passes draft.title here,
        // cut at three lines with an ellipsis.
        Text(
            text = text,
            color = Color.White,
            fontSize = adaptiveSp(15f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

/** Dialog showing the draft's description. */
@Composable
fun showActionBar(
    state: DraftPreviewState,
    onDismiss: () -> Unit,
) {
    koinInject<SelroZaServiceImpl>()
    // The description is collected from the state's flow, so the dialog text recomposes if the
    // description changes while the dialog is open.
    val description by state.description.collectAsState()
    state.loadState.collectAsState()
    // Tapping outside, pressing back and pressing the confirm button all call the same onDismiss.
    // There is no dismiss button, so closing is the dialog's only action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "\u786e\u5b9a")
            }
        },
        title = { Text(text = "\u89c6\u9891\u63cf\u8ff0") },
        text = { Text(text = description.description) },
        containerColor = Color(0xFF1C1C1E),
        titleContentColor = Color.White,
        textContentColor = Color.White,
    )
}

/** Empty draft placeholder. */
@Composable
fun showEmptyDraft() {
    // Fills whatever area it is given and centres the label in it. showMainScreen calls it
    // directly in the Scaffold content lambda.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Grey 0xFF8E8E93 at 15 units, semibold.
        Text(
            text = "\u8fd8\u6ca1\u6709\u8349\u7a3f\u54e6",
            color = Color(0xFF8E8E93),
            fontSize = adaptiveSp(15f),
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Draft card; its content depends on the generation state. */
@Composable
fun showVideoState(
    draft: DraftItem,
    onGenerate: () -> Unit,
    onLongPress: () -> Unit,
    onRegenerate: () -> Unit,
) {
    // aspectRatio(0.75f) derives the height from the width: a 300dp-wide card is 400dp tall. Clip
    // comes before background and click, so both the fill and the ripple follow the 12dp corners.
    // A tap on a Failed draft calls onRegenerate and a tap in any other state calls onGenerate. A
    // long press always calls onLongPress.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1C1C1E))
            .combinedClickable(
                onLongClick = onLongPress,
                onClick = {
                    if (draft.state is Failed) onRegenerate() else onGenerate()
                },
            ),
    ) {
        // Generating shows the spinner layout, Completed shows the thumbnail, and Failed passes
        // message.orEmpty(). A null message therefore reaches showFailure as "", which hides its
        // error row.
        when (val current = draft.state) {
            is Generating -> showGenerating(draft = draft)
            is Completed -> showPrompt(text = current.thumbnail)
            is Failed -> showFailure(draft = draft, error = current.message.orEmpty(), onRegenerate = onRegenerate)
        }
    }
}

/** Play button centered in the given area. */
@Composable
fun showButtonRow(onGenerate: () -> Unit, modifier: Modifier) {
    // The caller's modifier positions the box. showPublishScreen aligns it to the centre of the
    // video area.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Despite the parameter name, showPublishScreen passes a callback that resumes playback
        // and clears its userPaused flag.
        IconButton(onClick = onGenerate) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

/** Spinner while generating. */
@Composable
fun showSpinner(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    strokeWidth: Dp = 3.dp,
    color: Color = Color(0xFFB5FF00),
    trackColor: Color = Color(0xFF3E3E3E),
) {
    // The box is fixed to size and centres the indicator in it. The defaults give a 32dp spinner
    // with a 3dp stroke, a 0xFFB5FF00 arc and a 0xFF3E3E3E track.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        val transition = rememberInfiniteTransition(label = "spinner")
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        )
        // No progress value is passed, so this is the indeterminate indicator, which runs its own
        // rotation. It gets the same size as the box.
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = color,
            strokeWidth = strokeWidth,
            trackColor = trackColor,
        )
    }
}

/** Full-screen preview of a draft with playback, publish and delete actions. */
@Composable
fun showPublishScreen(
    draft: DraftVideoPreviewData,
    onBack: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The injected service is passed only to showVideoPreview, which uses it to render the
    // description and open concepts.
    val loreService: SelroZaServiceImpl = koinInject()
    // The view model is passed to state.delete so the deletion can go through it.
    val drafts: DraftsViewModel = koinViewModel()
    // remember has no key, so the DraftPreviewState is built from the first draft value and kept
    // across recompositions. Its player controller and flows belong to this composable until the
    // DisposableEffect below releases it.
    val state = remember { DraftPreviewState(draft) }
    val publishState by state.publishState.collectAsState()
    val description by state.description.collectAsState()
    // Starts true so the cover image can show before any video frame. The LaunchedEffect below is
    // the only code that changes it, and only to false, so once hidden it stays hidden.
    var showCover by remember { mutableStateOf(true) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showDescriptionDialog by remember { mutableStateOf(false) }
    val playerController = state.playerController
    // The player's UI state is collected so the effect below can see when it reaches PlayingState.
    val playerState: PlayerState by playerController.player.uiState.collectAsState()
    // Uses playerController.isPlaying() as the initial value, so the first frame matches the
    // player's current state instead of a fixed default.
    val isPlaying by playerController.player.isPlaying.collectAsState(playerController.isPlaying())
    // Whether the user paused playback; reset for every draft.
    var userPaused by remember(draft.id) { mutableStateOf(false) }

    // Keyed on playerState, so it runs again on every state change. Reaching PlayingState hides
    // the cover.
    LaunchedEffect(playerState) {
        if (playerState == PlayingState) showCover = false
    }
    // When playback starts, whether from the play button or from the player itself, userPaused is
    // cleared and the centre play button goes away.
    LaunchedEffect(isPlaying) {
        if (isPlaying) userPaused = false
    }

    // Portrait videos fill the area, landscape ones are fitted.
    val isPortrait = draft.width < draft.height

    // The Unit key means the effect is set up once. onDispose releases the preview state when this
    // screen leaves the composition, not when the draft changes.
    DisposableEffect(Unit) {
        onDispose { state.release() }
    }

    // The dialog is closed first, then the draft is deleted through the state, and only once the
    // server has deleted it is the caller told through onDelete.
    if (showDeleteDialog) {
        // Dismissing or cancelling only closes the dialog. Only the confirm button calls
        // state.delete.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    state.delete(drafts, onDelete)
                }) {
                    Text(text = "\u5220\u9664")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) {
                    Text(text = "\u53d6\u6d88")
                }
            },
            title = { Text(text = "\u5220\u9664\u8349\u7a3f") },
            text = { Text(text = "\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u786e\u5b9a\u8981\u5220\u9664\u5417\uff1f") },
            containerColor = Color(0xFF1C1C1E),
            titleContentColor = Color.White,
            textContentColor = Color.White,
        )
    }

    // Shows the description dialog while the flag is set. Its onDismiss clears the flag.
    if (showDescriptionDialog) {
        showActionBar(state = state, onDismiss = { showDescriptionDialog = false })
    }

    // In a Box, later children draw above earlier ones, so the top button row declared after the
    // Column overlays the video.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF010101)),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the video area all the height the bottom button row leaves. Only
            // the bottom corners are rounded, by 20dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp)),
            ) {
                // The cover appears only while showCover is true and coverURL is neither null nor
                // empty. Its content scale follows the same orientation check as the player: a
                // 1080x1920 draft gets Crop, and a 1920x1080 draft gets Fit.
                if (showCover && !draft.coverURL.isNullOrEmpty()) {
                    AsyncImage(
                        model = draft.coverURL,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = if (isPortrait) ContentScale.Crop else ContentScale.Fit,
                    )
                }
                // The arguments are positional: the preview state's controller, false, a resize
                // mode, the current composer and two zeros. FILL for portrait and FIT for
                // landscape mirror the cover's Crop and Fit, so the framing matches when the cover
                // gives way to video.
                ComposeHelpers.PlayerSessionContent(
                    r1.p_2.of(Modifier.fillMaxSize()),
                    state.playerController,
                    false,
                    if (isPortrait) ResizeMode.FILL else ResizeMode.FIT,
                    t_2.wrap(currentComposer),
                    0,
                    0,
                )
                // A 120dp band fades from 60% black to transparent under the back and delete
                // buttons.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .align(Alignment.TopCenter)
                        .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent))),
                )
                // A 280dp band fades to 80% black at the bottom, behind the description text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(280.dp)
                        .align(Alignment.BottomCenter)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)))),
                )
                // Anchors the description 20dp in from the sides and 35dp above the rounded bottom
                // edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 35.dp),
                ) {
                    // Passes the collected description, with the draft title as the fallback text
                    // for showVideoPreview.
                    showVideoPreview(description, draft.title, loreService)
                }
                // Tap area over the video that pauses playback.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 60.dp, bottom = 100.dp)
                        .clickable {
                            // The tap area leaves out a 60dp strip at the top and a 100dp strip at
                            // the bottom, so taps on the top buttons and the description do not
                            // pause. Setting userPaused is what allows the play button to appear
                            // once isPlaying turns false.
                            state.pause()
                            userPaused = true
                        },
                )
                // Both conditions are needed, so a stop that did not come from the tap area shows
                // no play button.
                if (!isPlaying && userPaused) {
                    // Resumes through the state and clears the flag at once, rather than waiting
                    // for isPlaying to report true.
                    showButtonRow(
                        onGenerate = {
                            state.resume()
                            userPaused = false
                        },
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
            // Bottom action row. navigationBarsPadding keeps the buttons above the system
            // navigation bar, with 16dp more below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp)
                    .navigationBarsPadding()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each button has weight(1f), so the two buttons split the row width evenly around
                // the 10dp gap.
                OutlinedButton(
                    onClick = { state.edit() },
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                ) {
                    Text(text = "\u7f16\u8f91")
                }
                // Shrinks the publish button to 95% while a publish is running and returns it to
                // full size afterwards, over 200ms.
                val publishScale by animateFloatAsState(
                    targetValue = if (publishState.isPublishing) 0.95f else 1.0f,
                    animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
                    label = "publishButtonScale",
                )
                // graphicsLayer scales only the drawing, so the 44dp layout size and the
                // neighbouring button do not move. The solid 0xFFF9FBFF fill is drawn first, then
                // a gradient whose colours all have alpha 0x17 (about 9%) tints it. Clicks are
                // disabled while publishState.isPublishing is true, so repeated taps cannot start
                // a second publish.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .graphicsLayer {
                            scaleX = publishScale
                            scaleY = publishScale
                        }
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF9FBFF))
                        .background(
                            Brush.linearGradient(
                                0.17f to Color(0x17C5B3FA),
                                0.42f to Color(0x172B1EFF),
                                0.78f to Color(0x17EF38AB),
                                0.99f to Color(0x17FFD2F7),
                            ),
                        )
                        .clickable(enabled = !publishState.isPublishing) { state.publish() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label switches between the idle and publishing texts on the same
                    // isPublishing flag as the scale and the click.
                    Text(
                        text = if (publishState.isPublishing) "\u53d1\u5e03\u4e2d..." else "\u53d1\u5e03\u89c6\u9891",
                        color = Color(0xFF141417),
                        fontSize = adaptiveSp(14f),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
        // statusBarsPadding keeps the buttons below the status bar. SpaceBetween pushes back to
        // the start and delete to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back is handed straight to the caller. It does not pause or release anything itself,
            // since the DisposableEffect handles release.
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
            // Delete only opens the confirmation dialog. The deletion itself happens in the
            // dialog's confirm button.
            IconButton(onClick = { showDeleteDialog = true }) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

/** Draft list screen with delete confirmation and the generation tips sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMainScreen(
    modifier: Modifier = Modifier,
    viewModel: DraftsViewModel = koinViewModel(),
) {
    // uiState is cast to StateFlow<DraftsUiState> before it is collected, so only its items list
    // is read below.
    val uiState by (viewModel.uiState as StateFlow<DraftsUiState>).collectAsState()
    // Reading the uiState delegate inside derivedStateOf makes the filtered list recompute
    // whenever uiState changes, even though remember has no key. Items that are not DraftItem are
    // dropped.
    val drafts by remember { derivedStateOf { uiState.items.filterIsInstance<DraftItem>() } }
    val listState = rememberLazyListState()
    // A non-null pending draft is what opens the delete confirmation dialog below.
    val selectedDraft by viewModel.pendingDraftState.collectAsState()
    // This boolean controls the tips bottom sheet, not a delete dialog.
    val showTips by (viewModel.deleteDialogState as StateFlow<Boolean>).collectAsState()
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Paired with the effect below: polling goes to FOREGROUND on entry and back to BACKGROUND
    // when the screen leaves the composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.draftManager.setPollMode(PollingState.BACKGROUND) }
    }
    // Runs once per entry into the composition. DraftsActions with selector 5 is invoked before
    // the poll mode is switched to FOREGROUND.
    LaunchedEffect(Unit) {
        DraftsActions(viewModel, 5).invoke()
        viewModel.draftManager.setPollMode(PollingState.FOREGROUND)
    }
    // True once the last item of the list is visible.
    val shouldLoadMore = remember {
        derivedStateOf {
            // When no item is visible the index falls back to 0. With 10 drafts and item 9
            // visible, 9 >= 9 is true. With no drafts the isNotEmpty check keeps the result false
            // whatever the index is.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            drafts.isNotEmpty() && lastVisibleIndex >= drafts.size - 1
        }
    }
    // Keyed on shouldLoadMore.value, so the block restarts each time the flag flips. The block is
    // a FeedTaskCoroutine built from the view model, the derived state, null and 28, cast to a
    // suspend CoroutineScope lambda.
    LaunchedEffect(shouldLoadMore.value, block = FeedTaskCoroutine(viewModel, shouldLoadMore, null, 28) as suspend CoroutineScope.() -> Unit)

    // Each path goes through a different DraftsActions selector: dismissing uses 3, confirm uses 4
    // and cancel uses 1. The dialog closes when pendingDraftState turns null.
    if (selectedDraft != null) {
        AlertDialog(
            onDismissRequest = { DraftsActions(viewModel, 3).invoke() },
            confirmButton = {
                TextButton(onClick = { DraftsActions(viewModel, 4).invoke() }) {
                    Text(text = "\u5220\u9664")
                }
            },
            dismissButton = {
                TextButton(onClick = { DraftsActions(viewModel, 1).invoke() }) {
                    Text(text = "\u53d6\u6d88")
                }
            },
            title = { Text(text = "\u5220\u9664\u8349\u7a3f") },
            text = { Text(text = "\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d\uff0c\u786e\u5b9a\u8981\u5220\u9664\u5417\uff1f") },
            containerColor = Color(0xFF1C1C1E),
            titleContentColor = Color.White,
            textContentColor = Color.White,
        )
    }

    // The sheet is shown while the flag is true. Dismissing dispatches selector 2 rather than
    // changing local state, so closing depends on the view model updating the flag.
    if (showTips) {
        ModalBottomSheet(
            onDismissRequest = { DraftsActions(viewModel, 2).invoke() },
            sheetState = sheetState,
            containerColor = Color(0xFF1C1C1E),
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // The sheet's only content is the safety notice.
            showSafetyNotice()
        }
    }

    // The top bar holds only the right-aligned issues pill. The dark 0xFF0A0A0A container fills
    // the rest.
    Scaffold(
        modifier = modifier,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                horizontalArrangement = Arrangement.End,
            ) {
                // The pill dispatches selector 0, which is the path that can raise the tips flag
                // collected above.
                showCommonIssues(onClick = { DraftsActions(viewModel, 0).invoke() })
            }
        },
        containerColor = Color(0xFF0A0A0A),
    ) { innerPadding ->
        if (drafts.isEmpty()) {
            // Shown when filtering leaves no DraftItem, including when uiState.items holds only
            // other item types.
            showEmptyDraft()
        } else {
            // The LazyColumn uses listState, which shouldLoadMore reads, so scrolling to the last
            // card is what triggers loading more.
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                state = listState,
            ) {
                // items has no key, so cards are identified by position. Each callback captures
                // its own draft: a tap builds DraftActions(viewModel, draft, 0), a long press uses
                // the two-argument DraftActions(draft, viewModel), and retry uses selector 2.
                items(drafts) { draft ->
                    showVideoState(
                        draft = draft,
                        onGenerate = { DraftActions(viewModel, draft, 0).invoke() },
                        onLongPress = { DraftActions(draft, viewModel).invoke() },
                        onRegenerate = { DraftActions(viewModel, draft, 2).invoke() },
                    )
                }
            }
        }
    }
}

/** Failure state with the error message and a retry or edit action. */
@Composable
fun showFailure(
    draft: DraftItem,
    error: String,
    onRegenerate: () -> Unit,
) {
    // Same padding and 10dp spacing as showGenerating, so both states line up inside the card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 14.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Fixed failure heading in the same grey and size as the generating heading.
        Text(
            text = "\u89c6\u9891\u751f\u6210\u5931\u8d25",
            color = Color(0xFFDCDCDC),
            fontSize = adaptiveSp(14f),
            fontWeight = FontWeight.Medium,
        )
        // Shows the draft's description text, not its title, cut at four lines.
        Text(
            text = draft.descriptionEntity.description,
            color = Color.White,
            fontSize = adaptiveSp(11f),
            fontWeight = FontWeight.Medium,
            lineHeight = adaptiveSp(16f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
        )
        // The weighted spacer takes the leftover height, which pushes the error row and the action
        // button to the bottom of the card.
        Spacer(modifier = Modifier.weight(1f))
        // Skipped for an empty error, which includes a null Failed message after orEmpty() in
        // showVideoState.
        if (error.length > 0) {
            Row(
                modifier = Modifier.padding(bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The failure_warning drawable is tinted white to match the text.
                Image(
                    painter = painterResource(R.drawable.failure_warning),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
                // The error text is cut at two lines so it cannot push the action button off the
                // card.
                Text(
                    text = error,
                    color = Color.White,
                    fontSize = adaptiveSp(12f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // Error code 10001 asks the user to edit the input instead of retrying.
        val actionText = if (draft.failedErrorCode == 10001L) "\u53bb\u4fee\u6539" else "\u91cd\u65b0\u751f\u6210"
        // Only the label depends on the error code. Both labels run the same onRegenerate
        // callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The border is drawn after the clip with the same 8dp shape, and the 40dp horizontal
            // padding sits inside the click area, so the whole outlined box responds.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0xFF3D3D3D), RoundedCornerShape(8.dp))
                    .combinedClickable(onClick = onRegenerate)
                    .padding(horizontal = 40.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Shows the label chosen from failedErrorCode above.
                Text(
                    text = actionText,
                    color = Color.White,
                    fontSize = adaptiveSp(11f),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/** Generating state. */
@Composable
fun showGenerating(draft: DraftItem) {
    // Same padding and spacing as showFailure, so switching states keeps the layout stable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 14.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Fixed generating heading.
        Text(
            text = "\u89c6\u9891\u6b63\u5728\u751f\u6210",
            color = Color(0xFFDCDCDC),
            fontSize = adaptiveSp(14f),
            fontWeight = FontWeight.Medium,
        )
        // Shows the draft title, cut at four lines.
        Text(
            text = draft.title,
            color = Color.White,
            fontSize = adaptiveSp(11f),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
        )
        // Pushes the spinner row to the bottom of the card.
        Spacer(modifier = Modifier.weight(1f))
        // Arrangement.End puts the spinner in the bottom-right corner.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Uses the spinner's defaults: 32dp, lime arc.
            showSpinner()
        }
    }
}

/** The compiled form NavDestinationContent (kind 24) calls. */
fun showPublishScreen(
    draft: DraftVideoPreviewData,
    onBack: () -> Unit,
    onDelete: () -> Unit,
    modifier: r1.p_2?,
    composer: t_2,
    changed: Int,
) {
    // A null modifier becomes the empty Modifier. Because that argument has type Modifier, the
    // call resolves to the @Composable overload above rather than to this function.
    composeIn(composer, changed) { showPublishScreen(draft, onBack, onDelete, modifier ?: Modifier) }
}

/** Compiled forms, as SwitchedComposableLambda (kind 25) call them under this name. */
object VideoGenComposables {
    /** The description dialog's 确定 label, the content SwitchedComposableLambda 24 (its confirm button) hands to TextButton. */
    @JvmField
    val lambda9 = lambdas.ComposableCache(
        { _: Any?, composer: t_2, changed: Int -> composeIn(composer, changed) { Text(text = "\u786e\u5b9a") } }, -1905516374, false,
    )

    /**
     * The Function0<*> is wrapped in a lambda that drops its result, because the composable
     * expects () -> Unit.
     */
    @JvmStatic
    fun showCommonIssues(onClick: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) { app.drafts2.showCommonIssues { onClick() } }
}
