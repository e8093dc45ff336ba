@file:JvmName("ListComposables")

package app.sheet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import app.callbacks2.ZeroArgCallback
import com.evbevio.zaoci.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.share.action.ShareActionViewModel
import app.share.panel.SharePanelViewModel
import app.share3.ShareItem
import app.share3.ToolItem
import app.concept.ui.dpToEm
import app.ui.vector.loadVectorResource
import composebridge.composeIn
import kotlin.math.roundToInt
import org.koin.androidx.compose.koinViewModel
import share.SharePanelConfiguration

@Composable
fun ShareButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 11.dp, vertical = 8.dp)
    ) {
        // The title is centered across the full row, whatever the width of the close button at its
        // end.
        Text(
            text = "分享至",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = dpToEm(16),
            fontWeight = FontWeight.Medium
        )
        IconButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.CenterEnd).size(28.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

@Composable
fun ShareItemCell(item: ShareItem, selected: Boolean, onClick: () -> Unit) {
    val onItemClick = remember(onClick) { { onClick() } }

    // Clicks are disabled while selected, so repeated taps on share items are ignored until the
    // flag is cleared.
    Column(
        modifier = Modifier.clickable(enabled = !selected, onClick = onItemClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = item.title
        // An unspecified tint keeps the item's own icon colors.
        Icon(
            painter = item.icon(t_2.wrap(currentComposer), 0) as Painter,
            contentDescription = title,
            modifier = Modifier.size(52.dp).clip(CircleShape),
            tint = Color.Unspecified
        )
        Spacer(Modifier.height(8.dp))
        // Titles are cut to one line so all cells keep the same height.
        Text(
            text = title,
            color = Color(0xFF919193),
            fontSize = dpToEm(12),
            maxLines = 1
        )
    }
}

@Composable
fun ItemModalSheet(items: List<ShareItem>, selected: Boolean, onItem: (ShareItem) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 28.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp)
    ) {
        items(items) { item ->
            ShareItemCell(item, selected) { onItem(item) }
        }
    }
}

@Composable
fun BottomSheet(onDismiss: () -> Unit) {
    // The panel state falls back to a remembered state holding null, so a missing view model takes
    // the dismiss path below instead of failing.
    val viewModel = koinViewModel<SharePanelViewModel>() as? SharePanelViewModel
    val panelState: State<SharePanelConfiguration?> =
        viewModel?.panel?.collectAsState() ?: remember { mutableStateOf(null) }

    if (panelState.value == null) {
        // Nothing to show: close right away
        LaunchedEffect(Unit) { onDismiss() }
        return
    }

    var visible by remember { mutableStateOf(false) }
    // The hidden offset is 300dp in pixels; at a density of 2.0 the sheet starts 600px below its
    // resting place and slides to 0 over 300ms.
    val offsetPx = with(LocalDensity.current) { 300.dp.toPx() }
    val offset = animateFloatAsState(
        targetValue = if (visible) 0f else offsetPx,
        animationSpec = tween(300),
        label = "bottomSheetOffset"
    )
    // The scrim fades in step with the slide, from fully clear to half-opaque black.
    val alpha = animateFloatAsState(
        targetValue = if (visible) 0.5f else 0f,
        animationSpec = tween(300),
        label = "backgroundAlpha"
    )

    // Slide the sheet in once it enters the composition
    LaunchedEffect(Unit) { visible = true }

    // Only the view model is a key, so this lambda keeps the onDismiss from the composition that
    // created it. Hiding and onDismiss happen together, so the slide-out only shows if the caller
    // keeps this composable on screen.
    val dismiss = remember(viewModel) {
        {
            visible = false
            onDismiss()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alpha.value))
            .pointerInput(Unit) { detectTapGestures(onTap = { dismiss() }) },
        contentAlignment = Alignment.BottomCenter
    ) {
        // With no indication, a tap on the sheet shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, offset.value.roundToInt()) }
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color(0xFF1A191D))
                .navigationBarsPadding()
                // Swallows taps so they don't reach the dismissing background
                .clickable(interactionSource = interactionSource, indication = null) {}
        ) {
            // The null case returned above in this same composition pass, so the value is non-null
            // here.
            SheetBody(panelState.value!!, dismiss)
        }
    }
}

@Composable
fun SheetBody(panel: SharePanelConfiguration, onDismiss: () -> Unit) {
    val viewModel = koinViewModel<ShareActionViewModel>()
    // The view model gets this state and may set it. While it is true, every share cell ignores
    // clicks. It lives only as long as this body stays in the composition.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF1A191D))
    ) {
        ShareButton(onDismiss)
        Spacer(Modifier.height(14.dp))

        ItemModalSheet(
            items = panel.shareItems as List<ShareItem>,
            selected = expanded.value,
            onItem = { item -> viewModel.onShareItemClick(panel, item, expanded, onDismiss) }
        )

        // A null provider counts as no tools, so the divider and the tool row are both left out.
        @Suppress("UNCHECKED_CAST")
        val toolItems = (panel.toolItemProvider?.items as List<ToolItem>? ?: emptyList()) +
            listOfNotNull(panel.remix?.let { remix -> ToolItem("remix", R.drawable.remix, "二创", ZeroArgCallback { remix() }) })
        if (toolItems.isNotEmpty()) {
            Spacer(Modifier.height(20.dp))
            HorizontalDivider(thickness = 1.dp, color = Color(0xFF262626))
            Spacer(Modifier.height(20.dp))
            ItemsList(
                items = toolItems,
                onItem = { tool ->
                    tool.action()
                    onDismiss()
                }
            )
        }
        Spacer(Modifier.height(45.dp))
    }
}

@Composable
fun SheetTitle(toolItem: ToolItem, onClick: () -> Unit) {
    val onItemClick = remember(onClick) { { onClick() } }

    Column(
        modifier = Modifier.clickable(onClick = onItemClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = toolItem.title
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(Color(0xFF141417)),
            contentAlignment = Alignment.Center
        ) {
            val iconRes = toolItem.iconResId
            Icon(
                painter = loadVectorResource(iconRes!!),
                contentDescription = title,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = title,
            color = Color(0xFF919193),
            fontSize = dpToEm(12),
            maxLines = 1
        )
    }
}

@Composable
fun ItemsList(items: List<ToolItem>, onItem: (ToolItem) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 28.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp)
    ) {
        items(items) { item ->
            SheetTitle(item) { onItem(item) }
        }
    }
}

/** BottomSheet in compiled form, as ScreenContentLambda's route body calls it under this name. */
object SheetComponentsKt {
    @JvmStatic
    fun screen(onDismiss: () -> Unit, composer: t_2, changed: Int) = composeIn(composer, changed) { BottomSheet(onDismiss) }

    /** The same under its own name (SwitchedComposableLambda 14 and 15 restart it). */
    @JvmStatic
    fun BottomSheet(onDismiss: () -> Unit, composer: t_2, changed: Int) = screen(onDismiss, composer, changed)

    /** SheetTitle in compiled form (CommentListItemContent kind 2, the tool row's items). */
    @JvmStatic
    fun SheetTitle(toolItem: ToolItem, onClick: () -> Unit, composer: t_2, changed: Int) =
        composeIn(composer, changed) { app.sheet.SheetTitle(toolItem, onClick) }
}
