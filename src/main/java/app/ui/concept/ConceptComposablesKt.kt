/*
 * Builds the Compose UI for a user's concepts: a paged list of concept cards with stats and cover
 * previews, a horizontal picker of concept stream details loaded from ConceptService, and the
 * loading, empty, error and footer states around them. DrameLor is the entry point. It collects
 * LoadMoreViewModel.uiState, starts loading for the given user, refreshes on reselect while the
 * list sits at its top, and passes state and view-model callbacks to renderConceptBody.
 * renderConceptBody chooses a full-screen state or a LazyColumn of renderConceptItem rows, with
 * renderLoadState as the footer. Bundle helpers read required saved-state entries and call
 * throwMissingSavedState when one is absent.
 */
@file:JvmName("ConceptComposablesKt")

package app.ui.concept

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import animation.AnimationTrigger
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evbevio.sharedapi.ConceptStreamDetail
import com.evbevio.zaoci.R
import app.home.MyConceptsListItem as ConceptsListItem
import app.home.MyConceptsListUiState as ConceptsListUiState
import app.home.LoadMoreViewModel
import app.media.picker.UiHelpers.formatCountSafe as formatCount
import image.RemoteImage
import kotlinx.coroutines.launch
import loading.LoadingAnimation
import loadmore.LoadMoreList
import loadmore.NoMoreFooter
import navigation.LocalNavigationHost
import org.koin.compose.koinInject
import app.concept.service.ConceptService
import app.concept.ui.dpToEm as fixedFontSize
import app.concept.ui.throwMissingSavedState

@JvmField
var cachedArrowBack: ImageVector? = null

@JvmField
var cachedSecondIcon: ImageVector? = null

@JvmField
var cachedThirdIcon: ImageVector? = null

@JvmField
var cachedFourthIcon: ImageVector? = null

/**
 * Draws one concept card: a 56dp cover, the bold name, an optional improve button, four
 * equal-width stats and an optional strip of up to three preview covers. enabled carries whether
 * the viewer owns the list. It gates only the improve button; tapping the card still calls
 * onClick.
 */
@Composable
fun renderConceptItem(
    item: ConceptsListItem,
    enabled: Boolean,
    onClick: () -> Unit,
    onImproveClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the ripple follow the 7dp rounded shape. padding comes last, so the whole card, padding
    // included, is the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(7.dp))
            .background(Color(0xFF19191E))
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFF090909)),
            ) {
                val coverUrl = item.avatarUrl
                // An empty avatarUrl shows the bundled placeholder drawable centred in the 56dp
                // box instead of loading a remote image.
                if (coverUrl.isNotEmpty()) {
                    RemoteImage(coverUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(R.drawable.concept_placeholder),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp, 45.dp),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontSize = fixedFontSize(14f),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Only the owner of a concept without a cover may complete it
                    if (enabled && item.avatarUrl.isEmpty()) {
                        // This box has its own clickable, so taps on the button go to
                        // onImproveClick rather than the card's onClick.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFF19191E))
                                .clickable(onClick = onImproveClick)
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                        ) {
                            Text(
                                text = "去完善",
                                color = Color.White,
                                fontSize = fixedFontSize(13f),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(35.dp),
                ) {
                    // Each stat gets weight 1f, so the four columns split the row evenly after the
                    // 35dp gaps. The counts go through formatCount before display.
                    renderStatItem(formatCount(item.followersCount), "粉丝", Modifier.weight(1f))
                    renderStatItem(formatCount(item.likeCount), "获赞", Modifier.weight(1f))
                    renderStatItem(formatCount(item.videoCount), "播放量", Modifier.weight(1f))
                    renderStatItem(formatCount(item.contributorCount), "贡献者", Modifier.weight(1f))
                }
            }
        }
        // When there are no previews the whole strip is skipped, so no empty row takes up height.
        if (item.previewCovers.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Always three slots; missing previews keep their space
                for (index in 0 until 3) {
                    // Covers past index 2 are ignored. With two covers, slots 0 and 1 show images
                    // and slot 2 is a Spacer with the same weight and 0.75 aspect ratio, which
                    // keeps the two images at one-third width each.
                    if (index < item.previewCovers.size) {
                        RemoteImage(
                            item.previewCovers[index],
                            null,
                            Modifier
                                .weight(1f)
                                .aspectRatio(0.75f)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.White.copy(alpha = 0.05f)),
                            ContentScale.Crop,
                        )
                    } else {
                        Spacer(Modifier.weight(1f).aspectRatio(0.75f))
                    }
                }
            }
        }
    }
}

/**
 * Empty-list message shown to viewers who are not the owner. renderConceptBody uses
 * renderCreatePrompt for the owner instead.
 */
@Composable
fun renderEmptyState() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "暂时还没有创建的次元",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = fixedFontSize(15f),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * One 60dp-wide entry in the identity picker: a 44dp avatar tile over a one-line name. selected
 * only bolds the name; the tap handling is the same either way.
 */
@Composable
fun renderStreamDetail(
    detail: ConceptStreamDetail,
    selected: Boolean,
    textColor: Color,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.width(60.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            val avatar = detail.avatar
            // A null or empty avatar falls back to a plain grey tile of the same size and shape,
            // so entries stay aligned.
            if (avatar != null && avatar.length != 0) {
                RemoteImage(
                    detail.avatar,
                    detail.name,
                    Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(6.71.dp))
                        .background(Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(6.71.dp)),
                    ContentScale.Crop,
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .background(Color.Gray.copy(alpha = 0.3f), RoundedCornerShape(6.71.dp)),
                )
            }
        }
        Spacer(Modifier.height(3.dp))
        Text(
            text = detail.name ?: "",
            color = textColor,
            fontSize = fixedFontSize(9f),
            fontWeight = if (selected) FontWeight.Bold else null,
            maxLines = 1,
        )
    }
}

/**
 * Owner-only empty state: a message and a pill button that calls onCreateConcept.
 */
@Composable
fun renderCreatePrompt(
    onCreateConcept: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "是时候发挥想象了",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = fixedFontSize(15f),
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(29.dp))
                .background(Color(0xFF373C55))
                .clickable(onClick = onCreateConcept)
                .padding(horizontal = 20.dp, vertical = 6.dp),
        ) {
            Text(
                text = "去创建",
                color = Color.White,
                fontSize = fixedFontSize(15f),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Shown by renderConceptList when the service returns no stream details. The text colour follows
 * isLightMode: dark grey on light backgrounds, white otherwise, both at 80% alpha.
 */
@Composable
fun renderNoIdentityHint(
    isLightMode: Boolean,
) {
    val hintColor = (if (isLightMode) Color(0xFF333333) else Color.White).copy(alpha = 0.8f)
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "暂无可使用的次元身份",
            color = hintColor,
            fontSize = fixedFontSize(15f),
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = "点击\"首页 - 加号按钮 - 创建角色\"去创建",
            color = hintColor,
            fontSize = fixedFontSize(11f),
        )
    }
}

/**
 * Fetches the concept stream details once and shows them as a horizontally scrolling row. It shows
 * a spinner until the fetch finishes and a hint if the result is empty. onLoaded receives the
 * fetched list so the caller can react to it, and onSelect receives the tapped entry.
 */
@Composable
fun renderConceptList(
    selectedConceptId: String?,
    isLightMode: Boolean,
    onSelect: (ConceptStreamDetail) -> Unit,
    onLoaded: (List<ConceptStreamDetail>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val conceptService: ConceptService = koinInject()
    // Both states survive recomposition. isLoading starts true, so the spinner shows until the
    // fetch below completes.
    val conceptDetails = remember { mutableStateOf<List<ConceptStreamDetail>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val textColor = Color(if (isLightMode) 0xFF333333 else 0xFFD3D3D3)

    // The Unit key runs this once per entry into composition, not on each recomposition. details
    // is written before isLoading is cleared and before onLoaded is called.
    LaunchedEffect(Unit) {
        scope.launch {
            val details = conceptService.getConceptStreamDetails()
            conceptDetails.value = details
            isLoading.value = false
            onLoaded(details)
        }
    }

    Box(modifier = modifier.fillMaxWidth()) {
        // Three outcomes, in priority order: still loading, loaded but empty, and loaded with
        // entries.
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxWidth().height(60.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = if (isLightMode) Color.Gray else Color.White,
                    strokeWidth = 2.dp,
                )
            }
        } else if (conceptDetails.value.isEmpty()) {
            renderNoIdentityHint(isLightMode)
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Spacer(Modifier.width(10.dp))
                for (detail in conceptDetails.value) {
                    renderStreamDetail(
                        detail = detail,
                        selected = selectedConceptId == detail.conceptId,
                        textColor = textColor,
                        onClick = { onSelect(detail) },
                    )
                }
            }
        }
    }
}

/**
 * Turns a list UI state into one of three layouts: a full-screen loader, a full-screen error with
 * retry, or the list itself. LoadMoreList is given the list state, item count, flags, error and
 * onLoadMore on every composition, whichever layout is chosen.
 */
@Composable
fun renderConceptBody(
    modifier: Modifier,
    uiState: ConceptsListUiState,
    isSelf: Boolean,
    topPadding: Float,
    listState: LazyListState,
    onItemTap: (String) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onCreateConcept: () -> Unit,
    onImproveConcept: (String) -> Unit,
) {
    val items = uiState.items
    val error = uiState.error
    LoadMoreList(
        listState,
        items.size,
        uiState.hasMore,
        uiState.isRefreshing,
        uiState.isLoadingMore,
        uiState.error,
        onLoadMore,
        0,
    )
    // The full-screen loader needs all three conditions. A load that runs while items exist, or
    // during load-more, stays in the list so the rows remain visible.
    if (uiState.isLoading && items.isEmpty() && !uiState.isLoadingMore) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingAnimation(AnimationTrigger.Triggered)
        }
    } else if (error != null && items.isEmpty()) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = error,
                    color = Color.White.copy(alpha = 0.85f),
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "点击重试",
                    modifier = Modifier.clickable(onClick = onRefresh),
                    color = Color(0xFFB5FF00),
                )
            }
        }
    } else {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(8.dp, 7.dp, 8.dp, 7.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // topPadding is a Float turned into dp. It is the first list item rather than
            // contentPadding, so it scrolls away with the content.
            item { Spacer(Modifier.height(topPadding.dp)) }
            // With no items this adds a single prompt item. For example, items empty, isLoading
            // false and error null gives the top spacer, the prompt and a footer that draws
            // nothing, because itemCount is 0.
            if (uiState.items.isEmpty()) {
                item {
                    if (isSelf) renderCreatePrompt(onCreateConcept) else renderEmptyState()
                }
            }
            items(uiState.items) { item ->
                renderConceptItem(
                    item = item,
                    enabled = isSelf,
                    onClick = { onItemTap(item.id) },
                    onImproveClick = { onImproveConcept(item.id) },
                )
            }
            item {
                renderLoadState(
                    isLoadingMore = uiState.isLoadingMore,
                    hasMore = uiState.hasMore,
                    itemCount = uiState.items.size,
                    error = uiState.error,
                    onRetry = onLoadMore,
                )
            }
        }
    }
}

/**
 * Footer below the concept rows. The checks run in order and only the first match draws:
 * loading-more animation, then a tappable retry, then the no-more footer. If none match, it draws
 * nothing.
 */
@Composable
fun renderLoadState(
    isLoadingMore: Boolean,
    hasMore: Boolean,
    itemCount: Int,
    error: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isLoadingMore) {
        Box(
            modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            LoadingAnimation(AnimationTrigger.Triggered)
        }
    } else if (error != null && itemCount > 0) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .clickable(onClick = onRetry),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "加载失败，点击重试",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = fixedFontSize(13f),
            )
        }
    } else if (!hasMore && itemCount > 0) {
        Box(modifier) { NoMoreFooter() }
    }
}

/**
 * Screen entry for a user's concepts. It loads through the view model whenever userId or isSelf
 * changes, and refreshes when reselectCount changes while the list is at its very top and no
 * refresh is running.
 */
@Composable
fun DrameLor(
    userId: String,
    isSelf: Boolean,
    reselectCount: Int?,
    topPadding: Float,
    modifier: Modifier = Modifier,
    viewModel: LoadMoreViewModel = viewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val navigationHost = LocalNavigationHost.current
    // The derived state changes only when the at-top result flips, not on every scroll pixel. It
    // is true only at item 0 with a 0 offset.
    val isAtTop = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
    // These three holders let the reselect effect read the current values without becoming keys.
    // Scrolling or a state change therefore does not restart it; only navigationHost or
    // reselectCount do.
    val latestUiState = rememberUpdatedState(uiState.value)
    val latestIsAtTop = rememberUpdatedState(isAtTop.value)
    val latestRefresh = rememberUpdatedState(newValue = { viewModel.refresh() })

    // The effect also runs on first composition. With a non-null reselectCount it can refresh
    // right away, since a fresh listState starts at the top. A null count skips the effect
    // entirely.
    LaunchedEffect(navigationHost, reselectCount) {
        if (reselectCount == null) return@LaunchedEffect
        if (latestIsAtTop.value && !latestUiState.value.isRefreshing) {
            latestRefresh.value()
        }
    }

    // Runs again, calling loadConcepts, whenever either key changes, such as when the screen is
    // reused for another user.
    LaunchedEffect(userId, isSelf) {
        viewModel.loadConcepts(userId, isSelf)
    }

    renderConceptBody(
        modifier = modifier,
        uiState = uiState.value,
        isSelf = isSelf,
        topPadding = topPadding,
        listState = listState,
        onItemTap = viewModel::onItemTap,
        onLoadMore = viewModel::loadMore,
        onRefresh = viewModel::refresh,
        onCreateConcept = viewModel::onCreateConcept,
        onImproveConcept = viewModel::onImproveConcept,
    )
}

/**
 * Takes cornerRadius as two Float bit patterns packed into a Long, x in the high 32 bits and y in
 * the low 32. For example, x = y = 4f (bits 0x40800000) gives 0x4080000040800000. The same packed
 * value is then passed for all four corners of x1.d_2 along with the bounds.
 */
fun oneCornerRadius(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): x1.d_2 {
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
    // Same packed x/y radius for all four corners
    val radius = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return x1.d_2(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * A value over label pair used in the card's stats row. The caller passes in the weight modifier.
 */
@Composable
fun renderStatItem(
    value: String,
    label: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = value,
            color = Color(0xFFD3D3D3).copy(alpha = 0.8f),
            fontSize = fixedFontSize(14f),
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = label,
            color = Color.White,
            fontSize = fixedFontSize(11f),
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Applies status and navigation bar colours with light icons (darkIcons = false) through the
 * accompanist controller. The effect re-runs when either colour changes. onDispose does nothing,
 * so the colours stay set after this leaves composition.
 */
@Composable
fun renderSystemBarColors(
    statusBarColor: Color = Color.Transparent,
    navigationBarColor: Color = Color.Black,
) {
    val systemUiController = rememberSystemUiController()
    DisposableEffect(statusBarColor, false, navigationBarColor, false) {
        systemUiController.setStatusBarColor(statusBarColor, darkIcons = false)
        systemUiController.setNavigationBarColor(navigationBarColor, darkIcons = false)
        onDispose { }
    }
}

/**
 * Builds the auto-mirrored back-arrow vector on first use and returns the cached instance
 * afterwards. autoMirror makes it flip in right-to-left layouts.
 */
fun getArrowBackIcon(): ImageVector {
    val cached = cachedArrowBack
    if (cached != null) return cached
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowBack",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    )
    // The path traces a filled arrow in the 24-unit viewport. It runs from the shaft's right end
    // at (20, 11) to the tip at x = 4, back along the lower edge to (20, 13), and closes.
    val pathData = PathBuilder().apply {
        moveTo(20f, 11f)
        horizontalLineTo(7.83f)
        lineToRelative(5.59f, -5.59f)
        lineTo(12f, 4f)
        lineToRelative(-8f, 8f)
        lineToRelative(8f, 8f)
        lineToRelative(1.41f, -1.41f)
        lineTo(7.83f, 13f)
        horizontalLineTo(20f)
        verticalLineToRelative(-2f)
        close()
    }.nodes
    builder.addPath(pathData = pathData, fill = SolidColor(Color.Black))
    val icon = builder.build()
    cachedArrowBack = icon
    return icon
}

/**
 * Reads an Int that must exist in the bundle, passing the key to throwMissingSavedState when it is
 * absent. A stored Int.MIN_VALUE is still returned normally.
 */
fun getRequiredInt(bundle: Bundle, key: String): Int {
    val notFoundInt = Int.MIN_VALUE
    val result = bundle.getInt(key, notFoundInt)
    // A second lookup with another default tells a stored MIN_VALUE from a missing key
    if (result == notFoundInt && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        throwMissingSavedState(key)
    }
    return result
}

fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
    // A missing key, or a key whose value is not a Bundle, yields null from getBundle and goes to
    // throwMissingSavedState.
    return bundle.getBundle(key) ?: throwMissingSavedState(key)
}

@Suppress("DEPRECATION")
fun getRequiredParcelableList(bundle: Bundle, key: String): ArrayList<Bundle> {
    // On SDK 34 and above this uses the typed overload with Bundle::class.java; older versions use
    // the untyped deprecated call. Either way a null result goes to throwMissingSavedState.
    val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
        bundle.getParcelableArrayList(key, Bundle::class.java)
    } else {
        bundle.getParcelableArrayList(key)
    }
    return list ?: throwMissingSavedState(key)
}

@Suppress("DEPRECATION")
fun hasNullValue(bundle: Bundle, key: String): Boolean {
    // get returns null both for an absent key and for a key mapped to null. containsKey separates
    // the two, so this is true only when the key exists with a null value.
    return bundle.containsKey(key) && bundle.get(key) == null
}

/**
 * True only when the high and low 32 bits of rect.e are equal and rect.f, rect.g and rect.h all
 * hold the same Long as rect.e. Values built by oneCornerRadius with equal x and y pass.
 */
fun isUniformCorner(rect: x1.d_2): Boolean {
    val radius = rect.e
    // x and y of the first corner match, and all corners share it
    return radius ushr 32 == (0xffffffffL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
}

/** renderLoadState in compiled form, as the footer's restart lambda (app.feed.ui.ContentLambda) calls it. */
fun renderLoadState(
    itemCount: Int, changed: Int, composer: androidx.compose.runtime.t_2, error: String?, modifier: Modifier?,
    onRetry: () -> Any?, isLoadingMore: Boolean, hasMore: Boolean,
) = composebridge.composeIn(composer, changed) {
    // The arguments arrive in a different order and are put back into the composable's parameter
    // order. A null modifier becomes the plain Modifier. onRetry returns Any?, so it is wrapped to
    // fit the () -> Unit parameter.
    renderLoadState(isLoadingMore, hasMore, itemCount, error, { onRetry() }, modifier ?: Modifier)
}

/** DrameLor in compiled form, as its restart lambda (app.home.ContentWrapper) calls it; a null view model is the default. */
fun DrameLor(
    userId: String, isSelf: Boolean, reselectCount: Int?, topPadding: Float, modifier: Modifier?,
    viewModel: LoadMoreViewModel?, composer: androidx.compose.runtime.t_2, changed: Int,
) = composebridge.composeIn(composer, changed) {
    // A null viewModel selects the call that omits the argument, so the default viewModel() lookup
    // supplies it. A non-null one is passed through unchanged.
    if (viewModel != null) DrameLor(userId, isSelf, reselectCount, topPadding, modifier ?: Modifier, viewModel)
    else DrameLor(userId, isSelf, reselectCount, topPadding, modifier ?: Modifier)
}

/** renderConceptItem in compiled form, as the list's item content (app.home.ItemListContent) calls it. */
fun renderConceptItem(
    item: ConceptsListItem, enabled: Boolean, onClick: () -> Any?, onImproveClick: () -> Any?,
    composer: androidx.compose.runtime.t_2, changed: Int,
) = composebridge.composeIn(composer, changed) {
    // Both callbacks return Any? and are wrapped in () -> Unit lambdas that discard the result.
    renderConceptItem(item, enabled, { onClick() }, { onImproveClick() })
}

/** renderConceptList in compiled form, as its restart lambda (app.coroutine.ContentWrapper) calls it. */
@Suppress("UNCHECKED_CAST")
fun renderConceptList(
    selectedConceptId: String?, isLightMode: Boolean, onSelect: Function1<*, *>, onLoaded: Function1<*, *>,
    modifier: Modifier?, composer: androidx.compose.runtime.t_2, changed: Int,
) = composebridge.composeIn(composer, changed) {
    // The callbacks arrive as star-projected Function1 and are cast unchecked to (Any?) -> Any? so
    // they can be invoked with the ConceptStreamDetail or the list. A callback expecting another
    // argument type would fail only when it is invoked.
    renderConceptList(
        selectedConceptId, isLightMode, { (onSelect as (Any?) -> Any?)(it) }, { (onLoaded as (Any?) -> Any?)(it) },
        modifier ?: Modifier,
    )
}
