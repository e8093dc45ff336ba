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
import com.tencent.rmonitor.common.util.StackUtil
import app.home.ConceptsListItem
import app.home.ConceptsListUiState
import app.home.LoadMoreViewModel
import format.formatCount
import image.RemoteImage
import java.util.concurrent.CancellationException
import app.ui.compose2.b1_2
import app.ui.compose2.v0_2
import k2.q0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import loading.LoadingAnimation
import loadmore.LoadMoreList
import loadmore.NoMoreFooter
import navigation.LocalNavigationHost
import org.koin.compose.koinInject
import q2.l_2
import service.ConceptService
import util.fixedFontSize
import util.throwMissingSavedState
import v.n1_2
import v0.r_2

/**
 * Set by getArrowBackIcon on first use and returned on later calls.
 */
@JvmField
var cachedArrowBack: ImageVector? = null

@JvmField
var cachedSecondIcon: ImageVector? = null

@JvmField
var cachedThirdIcon: ImageVector? = null

@JvmField
var cachedFourthIcon: ImageVector? = null

@Composable
fun renderConceptItem(
    item: ConceptsListItem,
    enabled: Boolean,
    onClick: () -> Unit,
    onImproveClick: () -> Unit,
) {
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
                val coverUrl = item.coverUrl
                // An empty cover URL shows the bundled placeholder instead.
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
                    if (enabled && item.coverUrl.isEmpty()) {
                        // This inner clickable takes taps on the button, so they call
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
                    renderStatItem(formatCount(item.fansCount), "粉丝", Modifier.weight(1f))
                    renderStatItem(formatCount(item.likeCount), "获赞", Modifier.weight(1f))
                    renderStatItem(formatCount(item.playCount), "播放量", Modifier.weight(1f))
                    renderStatItem(formatCount(item.contributorCount), "贡献者", Modifier.weight(1f))
                }
            }
        }
        // The preview row appears only with at least one image, and only the first three images
        // are shown.
        if (item.previewImages.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Always three slots; missing previews keep their space
                for (index in 0 until 3) {
                    if (index < item.previewImages.size) {
                        // aspectRatio 0.75 makes height equal width / 0.75; for example, 90 dp
                        // wide gives 120 dp tall.
                        RemoteImage(
                            item.previewImages[index],
                            null,
                            Modifier
                                .weight(1f)
                                .aspectRatio(0.75f)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color.White.copy(alpha = 0.05f)),
                            ContentScale.Crop,
                        )
                    } else {
                        // The spacer takes the same size as an image slot, so one or two previews
                        // keep their left-aligned widths.
                        Spacer(Modifier.weight(1f).aspectRatio(0.75f))
                    }
                }
            }
        }
    }
}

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
            // A null or empty avatar shows a plain gray box of the same size, so the row keeps its
            // alignment.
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
            maxLines = 1,
        )
    }
}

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

@Composable
fun renderConceptList(
    selectedConceptId: String?,
    isLightMode: Boolean,
    onSelect: (ConceptStreamDetail) -> Unit,
    onLoaded: (List<ConceptStreamDetail>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val conceptService: ConceptService = koinInject()
    val conceptDetails = remember { mutableStateOf<List<ConceptStreamDetail>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val textColor = Color(if (isLightMode) 0xFF333333 else 0xFFD3D3D3)

    // Keyed on Unit, so the fetch runs once while this stays in composition. It runs in the
    // remembered scope, which is cancelled when the composable leaves. onLoaded gets the same list
    // after the state is set.
    LaunchedEffect(Unit) {
        scope.launch {
            val details = conceptService.getConceptStreamDetails()
            conceptDetails.value = details
            isLoading.value = false
            onLoaded(details)
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // Loading shows a spinner, an empty result shows the no-identity hint, and otherwise a
        // horizontally scrolling row of entries appears.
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
    // The full-screen loader shows only on a first load with nothing to show. Once items exist,
    // loading and errors move to the footer from renderLoadState.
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
            // This spacer is always the first item, placed before the empty prompt or the
            // concepts.
            item { Spacer(Modifier.height(topPadding.dp)) }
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

@Composable
fun renderLoadState(
    isLoadingMore: Boolean,
    hasMore: Boolean,
    itemCount: Int,
    error: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters: loading more wins over an error, and an error wins over the end marker. With
    // zero items no footer shows, so the empty prompt stands alone.
    if (isLoadingMore) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            LoadingAnimation(AnimationTrigger.Triggered)
        }
    } else if (error != null && itemCount > 0) {
        Box(
            modifier = Modifier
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
        NoMoreFooter()
    }
}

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
    // In the list branch, index 0 is the top spacer item, so "at top" means that spacer is fully
    // shown.
    val isAtTop = remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
    // These let the effect below read current values without making them keys, so scrolling or
    // state changes do not restart it.
    val latestUiState = rememberUpdatedState(uiState.value)
    val latestIsAtTop = rememberUpdatedState(isAtTop.value)
    val latestRefresh = rememberUpdatedState(newValue = { viewModel.refresh() })

    // This also runs on first composition. A non-null reselectCount present then already triggers
    // a refresh if the list is at the top and not refreshing. A null count always skips.
    LaunchedEffect(navigationHost, reselectCount) {
        if (reselectCount == null) return@LaunchedEffect
        if (latestIsAtTop.value && !latestUiState.value.isRefreshing) {
            latestRefresh.value()
        }
    }

    // This runs once on entry and again whenever the user or isSelf changes.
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

fun oneCornerRadius(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): x1.d_2 {
    // cornerRadius packs two Float bit patterns: the high 32 bits hold the x radius and the low 32
    // bits the y radius.
    val radiusX = Float.fromBits((cornerRadius shr 32).toInt())
    val radiusY = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
    // Same packed x/y radius for all four corners
    val radius = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return x1.d_2(left, top, right, bottom, radius, radius, radius, radius)
}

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

@Composable
fun renderSystemBarColors(
    statusBarColor: Color = Color.Transparent,
    navigationBarColor: Color = Color.Black,
) {
    val systemUiController = rememberSystemUiController()
    // Icons are always set light with darkIcons = false. Because onDispose does nothing, leaving
    // composition does not restore the earlier bar colors.
    DisposableEffect(statusBarColor, false, navigationBarColor, false) {
        systemUiController.setStatusBarColor(statusBarColor, darkIcons = false)
        systemUiController.setNavigationBarColor(navigationBarColor, darkIcons = false)
        onDispose { }
    }
}

/**
 * Null or empty input gives an empty string, and so does input where every frame is dropped. Each
 * kept frame is written on its own line, so a non-empty result ends with a newline.
 */
fun filterStackTrace(elements: Array<StackTraceElement>?): String {
    if (elements != null && elements.size != 0) {
        val kept = ArrayList<StackTraceElement>(elements.size)
        for (element in elements) {
            val className = element.className
            // Drop frames whose class matches one of the excluded prefixes
            if (StackUtil.a.any { className.startsWith(it) }) {
                continue
            }
            kept.add(element)
        }
        // The constructor argument is only a starting capacity in chars; the buffer grows as
        // frames are appended.
        val buffer = StringBuffer(kept.size)
        for (element in kept) {
            buffer.append(element)
            buffer.append('\n')
        }
        return buffer.toString()
    }
    return ""
}

suspend fun q0_2.awaitMatchingPointerEvent(): k2.o_2 {
    while (true) {
        val event = a(k2.p_2.Main)
        // This suspends for each event on the Main pass and drops events where any change fails
        // k2.w_2.a. It returns only once every change passes, or it ends by cancellation.
        if (event.a.all { k2.w_2.a(it) }) {
            return event
        }
    }
}

/**
 * All four edges are inclusive. For example, origin (10, 20) with size 100 x 50 accepts x from 10
 * to 110 and y from 20 to 70.
 */
fun isPointInBounds(node: f_2, position: Long): Boolean {
    if (node.a_5.n) {
        val coordinator = l_2.v(node).G.d as q2.t_2
        if (com.evbevio.zaoci.R.n) {
            // The origin comes back as two Float bit patterns packed in a Long, x high and y low.
            // node.q packs width and height as plain Ints instead.
            val origin = coordinator.S(0L)
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xffffffffL).toInt())
            val size = node.q
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

suspend fun q0_2.trackSelectionDrag(observer: b1_2, downEvent: k2.o_2, clickCount: Int) {
    try {
        val down = downEvent.a.first()
        val pointerId = down.a
        // More than two clicks selects r_2.f, otherwise r_2.e, so a double click gets the same
        // value as a single one here.
        observer.a(down.c, if (clickCount > 2) r_2.f else r_2.e)
        val dragOffset = Ref.LongRef()
        // Packed unspecified offset
        dragOffset.element = 9205357640488583168L
        // A null result counts as Timeout. Timeout matches none of the branches below, so it goes
        // straight on to drag tracking with no observer call first.
        val result = k(e().b(), v0.y_2(pointerId, dragOffset, null)) as v0.h_2? ?: v0.h_2.Timeout
        if (result == v0.h_2.Cancel) {
            observer.onCancel()
            return
        }
        if (result == v0.h_2.Up) {
            observer.b()
            return
        }
        if (result == v0.h_2.Drag) {
            observer.e(dragOffset.element)
        }
        // After a completed drag, every change still passing k2.w_2.c is consumed before
        // observer.b, so later handlers see it as used. An unfinished drag ends in onCancel.
        if (x.g0_2.e(this, pointerId, v0_2(observer, 2))) {
            for (change in f.t.a) {
                if (k2.w_2.c(change)) {
                    change.a()
                }
            }
            observer.b()
            return
        }
        observer.onCancel()
    } catch (cancellation: CancellationException) {
        observer.onCancel()
        throw cancellation
    }
}

fun getArrowBackIcon(): ImageVector {
    // The icon is built once and kept in cachedArrowBack. Concurrent first calls may each build an
    // icon, and the last write wins.
    val cached = cachedArrowBack
    if (cached != null) return cached
    // autoMirror flips the arrow in right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowBack",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    )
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

fun getRequiredInt(bundle: Bundle, key: String): Int {
    val notFoundInt = Int.MIN_VALUE
    // For example, a missing key yields MIN_VALUE and then MAX_VALUE, and throws. A stored
    // MIN_VALUE yields MIN_VALUE both times and is returned.
    val result = bundle.getInt(key, notFoundInt)
    // A second lookup with another default tells a stored MIN_VALUE from a missing key
    if (result == notFoundInt && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        throwMissingSavedState(key)
    }
    return result
}

fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
    // A null lookup result ends in throwMissingSavedState instead of returning.
    return bundle.getBundle(key) ?: throwMissingSavedState(key)
}

@Suppress("DEPRECATION")
fun getRequiredParcelableList(bundle: Bundle, key: String): ArrayList<Bundle> {
    // Level 34 and up use the typed lookup, and older levels fall back to the untyped one, which
    // is why the deprecation warning is suppressed.
    val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
        bundle.getParcelableArrayList(key, Bundle::class.java)
    } else {
        bundle.getParcelableArrayList(key)
    }
    // A null lookup result ends in throwMissingSavedState, so callers never receive null.
    return list ?: throwMissingSavedState(key)
}

@Suppress("DEPRECATION")
fun hasNullValue(bundle: Bundle, key: String): Boolean {
    // A missing key gives false; the result is true only when the key is present and mapped to
    // null.
    return bundle.containsKey(key) && bundle.get(key) == null
}

fun isUniformCorner(rect: x1.d_2): Boolean {
    // The check compares raw bits, so x and y must be bit-identical; 0.0 and -0.0 count as
    // different.
    val radius = rect.e
    // x and y of the first corner match, and all corners share it
    return radius ushr 32 == (0xffffffffL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
}

suspend fun q0_2.trackMouseSelection(observer: k2.i_2, clickCounter: a8.d0_2, downEvent: k2.o_2) {
    val noAdjustment = r_2.d
    val down = downEvent.a[0]
    // When bit 0 of downEvent.e is set, this branch runs and returns; the click counter is never
    // read on that path.
    if ((downEvent.e and 1) != 0) {
        val position = down.c
        val manager = observer.d as v0.o0_2
        val started: Boolean
        if (manager.d?.d() != null && manager.m()) {
            manager.s = -1
            manager.k_2?.let { w1.u_2.a(it) }
            observer.f(manager.p(), position, false, r_2.d)
            started = true
        } else {
            started = false
        }
        // The same rule applies on this path: without a start, observer.e is not called.
        if (!started) {
            return
        }
        try {
            down.a()
            if (x.g0_2.e(this, down.a, n1_2(1, observer))) {
                for (change in f.t.a) {
                    if (k2.w_2.c(change)) {
                        change.a()
                    }
                }
            }
        } finally {
            // This runs on normal end, on exception and on cancellation alike, so every started
            // drag is closed.
            observer.e()
        }
        return
    }
    val clicks = clickCounter.b
    // The click count maps to the adjustment: 1 gives r_2.d, 2 gives r_2.e, and any other count,
    // including 0 and 3 or more, gives r_2.f.
    val adjustment = if (clicks != 1) {
        if (clicks != 2) r_2.f else r_2.e
    } else {
        noAdjustment
    }
    val position = down.c
    val manager = observer.d as v0.o0_2
    val started: Boolean
    if (manager.m() && manager.p().a.b.length != 0 && manager.d?.d() != null) {
        manager.k_2?.let { w1.u_2.a(it) }
        manager.n = position
        manager.s = -1
        started = true
        manager.j(true)
        val selection = observer.f(manager.p(), manager.n, true, adjustment)
        if (clicks >= 2) {
            observer.b = true
            observer.c = b3.q0_2(selection)
        }
    } else {
        started = false
    }
    // Returning here happens before the try, so observer.e is called only for selections that
    // actually started.
    if (!started) {
        return
    }
    try {
        // This is held in a Ref so the drag callback can change it. It starts true only for an
        // adjustment other than r_2.d, so single-click drags leave changes unconsumed unless the
        // callback flips it.
        val consumeChanges = Ref.BooleanRef()
        consumeChanges.element = adjustment != noAdjustment
        val dragged = x.g0_2.e(this, down.a, a1.x_2(observer, adjustment, consumeChanges, 26))
        if (dragged && consumeChanges.element) {
            for (change in f.t.a) {
                if (k2.w_2.c(change)) {
                    change.a()
                }
            }
        }
    } finally {
        observer.e()
    }
}

suspend fun q0_2.trackPressAndDrag(observer: b1_2, downEvent: k2.o_2) {
    try {
        val down = downEvent.a.first()
        // If no change comes back, tracking ends silently: neither observer.a nor onCancel is
        // called.
        val change = x.g0_2.c(this, down.a) ?: return
        val position = change.c
        val slop = x.g0_2.h(e(), down.i)
        // Only start dragging when the pointer stayed within the slop
        if (!(x1.b_2.d(x1.b_2.e(down.c, position)) < slop)) {
            // Moving the pointer at or past the slop also returns without any observer call.
            return
        }
        observer.a(position, r_2.e)
        if (x.g0_2.e(this, change.a, v0_2(observer, 1))) {
            for (current in f.t.a) {
                if (k2.w_2.c(current)) {
                    current.a()
                }
            }
            observer.b()
            return
        }
        observer.onCancel()
    } catch (cancellation: CancellationException) {
        observer.onCancel()
        throw cancellation
    }
}
