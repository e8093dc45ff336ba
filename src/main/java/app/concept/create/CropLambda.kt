/*
 * Wraps a set of UI, networking and navigation callbacks in one Function1 that holds two captured
 * values, target and extra, plus an integer kind. invoke switches on kind, casts target, extra and
 * the incoming arg to the types that branch expects, then acts on them. Most branches change state
 * or launch work and return Unit. Branches 3, 4, 5, 10 and 17 return a helper's result. Branches
 * 18, 22, 23 and 26 to 29 return a disposable or a b1_2 result. Whoever builds an instance must
 * pair each kind with matching value types.
 */
package app.concept.create

import adapters.ControllerCallback
import adaptive.AdaptiveContainerHost
import adaptive.ContainerEntry
import adaptive.FocusableElementsNode
import adaptive.MusicSelectViewModel
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import callbacks.SharedLambda
import cards.ConceptRowContent
import com.evbevio.sharedapi.ConceptDetail
import compose.ComposableBlock
import app.videosearch.SearchListUiState
import app.videosearch.VideoSearchListViewModel
import drawing.LayerDrawScope
import drawing.fillRect
import app.feed.ui.CallbackAdapter
import effects.RangeRestyler
import app.ui.SuspendActionLambda
import feed.FeedHomeViewModel
import feed.GalleryUiState
import footer.FooterContent
import gallery.GridUiState
import galleryui.GalleryComposables
import galleryui.GridActions
import generation.MultiTextGenerationViewModel
import graphics.HighlightBrush
import graphics.LayerScope
import graphics.ShapePath
import graphics.applyShape
import graphics.setClip
import graphics.translate
import grid.GridScope
import grid.addItem
import grid.items
import handlers.FlowHandler
import imaging.ImageListOps
import input.StaticRotaryInputValue
import interaction.GestureSource
import io.ktor.client.plugins.websocket.WebSocketBuilderLambdas as BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.http.auth.HttpAuthLambdas
import io.ktor.network.sockets.CIOReaderLambdas as CIOReaderKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import keys.ItemKeyLambda
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import layout.ItemInfo
import layout.PlaceableItem
import layout.place
import lazylist.CropTask
import lazylist.ListScope
import lazylist.addItem
import lazylist.items
import lists.IndexedContentType
import lists.IndexedKey
import app.drafts.NoOpDisposable
import app.concept.editor.LoreCoroutineBlock
import app.concepts.ConceptItemContent
import com.evbevio.selroza.features.descriptioneditor.richtext.InsertMention
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity
import model.ToggleVisibilityLeaf
import navhost.HostLaunchTask
import navhost.NavTransitionHandle
import pager.GraphicsActivity
import picker.PickerKeyLambda
import player.PlaybackBridge
import prompt.ObservingLambda
import richtext.HashIndex
import richtext.LayoutResult
import richtext.LinkTarget
import richtext.MutableRangeEntry
import richtext.RichTextBuilder
import richtext.boundingBox
import richtext.input
import richtext.lineForOffset
import richtext.paragraphs
import richtext.pathForRange
import selection.SelectionOps
import sheet.BridgeDisposer
import sheet.SheetController
import tasks.PendingTask
import textlayout.AnnotatorScope
import textlayout.InlineMeasureState
import textlayout.LinkStateHolder
import textlayout.PathShape
import textlayout.PlaceholderMeasure
import textlayout.TextLinkHost
import unit.PackedOffset
import unit.packed

/**
 * Dispatches one of several captured callbacks, selected by [kind].
 */
class CropLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Puts its arguments into the primary form: range becomes target, the fixed kind 11 selects
     * the link-styling branch, and stateHolder becomes extra, where invoke later reads the
     * interaction flags.
     */
    constructor(linkHost: TextLinkHost, range: HashIndex, stateHolder: LinkStateHolder) : this(range, 11, stateHolder)

    /**
     * Each branch casts target, extra and arg to the types its kind expects, so a mismatch throws
     * ClassCastException at the cast, before any side effect of that branch. Kinds not listed,
     * including anything above 28, fall to the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as ImageGenViewModel
                val onPicked = extra as Function0<*>
                val detail = arg as ConceptDetail
                val editor = viewModel.entityEditor
                // The mention is emitted first and the editor is then told it changed. onPicked
                // runs only after both steps. isUser and isLocked are always false for mentions
                // inserted here.
                editor.events.tryEmit(
                    InsertMention(MentionEntity(id = detail.conceptId, name = detail.name, avatar = detail.avatar, isUser = false, isLocked = false))
                )
                editor.notifyUpdated()
                onPicked()
                return Unit
            }
            1 -> {
                val viewModel = target as ImageGenViewModel
                val uiState = extra as State<*>
                val bitmap = arg as Bitmap
                // cropPurpose must already be set when this callback fires. Otherwise the !!
                // throws NullPointerException and no crop event is sent.
                val purpose = (uiState.value as CreateInfoUiState).cropPurpose!!
                viewModel.handleEvent(OnCropComplete(bitmap, purpose))
                return Unit
            }
            2 -> {
                val scope = target as CoroutineScope
                val handler = extra as FlowHandler
                val flow = arg as Flow<*>
                // The flow and handler go to a suspend block launched in scope, so the work runs
                // asynchronously and invoke returns at once.
                scope.launch(block = SuspendActionLambda(flow, handler, null, 25))
                return Unit
            }
            3 -> {
                // Kinds 3, 4 and 5 pass all three values straight to helpers and return whatever
                // those helpers return, not Unit.
                return HttpAuthLambdas.a(
                    target as HttpAuthHeader.Parameterized,
                    extra as HeaderValueEncoding,
                    arg as HeaderValueParam
                )
            }
            4 -> {
                return BuildersKt.r(target as Int?, extra as Function1<*, *>, arg as HttpRequestBuilder)
            }
            5 -> {
                return CIOReaderKt.a(
                    target as kotlin.jvm.internal.Ref.IntRef,
                    extra as ReadableByteChannel,
                    arg as ByteBuffer
                )
            }
            6 -> {
                val viewModel = target as ObservingLambda
                val inputState = extra as State<*>
                val newText = arg as String
                // The leaf built from the current state value and newText replaces the whole state
                // value in one write.
                val updated = ToggleVisibilityLeaf.withText(inputState.value as ToggleVisibilityLeaf, newText)
                viewModel.state.value = updated
                return Unit
            }
            7 -> {
                val previous = target as StaticRotaryInputValue?
                val onChange = extra as Function1<Any?, *>
                val current = arg as StaticRotaryInputValue?
                if (previous != current) {
                    onChange(current)
                }
                return Unit
            }
            8 -> {
                val interaction = target as RowIndexHost
                val brush = extra as HighlightBrush
                val drawScope = arg as LayerDrawScope
                // Content is drawn before the brush, so the fill lands on top of it. With neither
                // hover nor focus set, only the content is drawn.
                drawScope.drawContent()
                if ((interaction.hoverState.value as Boolean) || (interaction.focusState.value as Boolean)) {
                    drawScope.fillRect(brush)
                }
                return Unit
            }
            9 -> {
                val placeholders = target as List<*>?
                val measureState = extra as InlineMeasureState
                val placementScope = arg as ItemInfo
                // A null result from measure places nothing. A placeable whose position lambda is
                // null goes to packed offset 0L. Otherwise the lambda runs at placement time and
                // its packed offset is used.
                val measured = PlaceholderMeasure.measure(placeholders, measureState.measureInput)
                if (measured != null) {
                    val size = measured.size
                    for (i in 0 until size) {
                        val entry = measured[i] as Pair<*, *>
                        val placeable = entry.first as PlaceableItem
                        val position = entry.second as Function0<*>?
                        placementScope.place(
                            placeable,
                            if (position != null) (position() as PackedOffset).packed else 0L
                        )
                    }
                }
                return Unit
            }
            10 -> {
                return b1_2(target as MutableState<*>, 4, extra as GestureSource)
            }
            11 -> {
                val range = target as HashIndex
                val interactionFlags = (extra as LinkStateHolder).interactionFlags
                val annotatorScope = arg as AnnotatorScope
                val link = range.item as LinkTarget
                val baseStyle = link.styles?.style
                // Bit 1 of the flags selects the focused style, bit 2 the hovered style and bit 4
                // the pressed style, and each later layer is merged on top of the earlier one. For
                // flags 5 (focused and pressed) with a base style: focused =
                // base.merge(focusedStyle), hovered = focused.merge(null), result =
                // hovered.merge(pressedStyle).
                var focusedStyle = if ((interactionFlags.intValue and 1) != 0) link.styles?.focusedStyle else null
                if (baseStyle != null) {
                    // A base style carries through even when the focus bit is clear, because it is
                    // then merged with a null focused style.
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((interactionFlags.intValue and 2) != 0) link.styles?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle = if ((interactionFlags.intValue and 4) != 0) link.styles?.pressedStyle else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val changed = kotlin.jvm.internal.c0_2<Any?>()
                val restyle = RangeRestyler(changed, range, mergedStyle, 13)
                val builder = RichTextBuilder(annotatorScope.text)
                val entries = builder.ranges
                val size = entries.size
                for (i in 0 until size) {
                    // Every range in the rebuilt text goes through the restyler and is written
                    // back at the same index, taking item, start, end and tag from the restyler's
                    // result.
                    val restyled = restyle.invoke(entries[i].toRange(Int.MIN_VALUE)) as HashIndex
                    entries[i] = MutableRangeEntry(restyled.item, restyled.start, restyled.end, restyled.tag)
                }
                // The scope's styled text is replaced only after all ranges have been rewritten.
                annotatorScope.styledText = builder.build()
                return Unit
            }
            12 -> {
                val linkHost = target as TextLinkHost
                val range = extra as HashIndex
                val layerScope = arg as LayerScope
                val text = linkHost.text
                val layoutState = linkHost.layoutResultState
                val currentText = (layoutState.value as LayoutResult?)?.input?.text
                var path: ShapePath? = null
                // The clip shape is computed only when the layout result belongs to the host's
                // current text. A stale or missing layout, or a range that clips to nothing,
                // leaves path null, and then no clip is applied.
                if (text == currentText) {
                    val layoutResult = layoutState.value as LayoutResult?
                    if (layoutResult != null) {
                        val paragraphs = layoutResult.paragraphs
                        val clipped = TextLinkHost.clipRange(range, layoutResult)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = layoutResult.pathForRange(start, end)
                            val firstBox = layoutResult.boundingBox(start)
                            // end is exclusive, so the last character's box is at end - 1. A range
                            // from 4 until 9 measures boxes at offsets 4 and 8.
                            val lastIndex = end - 1
                            val lastBox = layoutResult.boundingBox(lastIndex)
                            // On a single line the path starts at the leftmost of the two boxes
                            val x = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) {
                                min(lastBox.left, firstBox.left)
                            } else {
                                // When the range spans more than one line, x stays 0, so only the
                                // vertical offset of the first box is removed.
                                0.0f
                            }
                            // Flipping the sign bit of each float half negates it. With x = 12f
                            // and top = 40f the path is translated by (-12f, -40f), which moves
                            // that corner to the layer origin.
                            val top = firstBox.top
                            // Packed (x, top) offset with both halves negated
                            path.translate(
                                ((x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor
                                    (Long.MIN_VALUE or 0x80000000L)
                            )
                        }
                    }
                }
                if (path != null) {
                    // The path becomes the layer's shape and clipping is switched on, so drawing
                    // in this layer stays inside the link's outline.
                    val shape = PathShape(path)
                    layerScope.applyShape(shape)
                    layerScope.setClip(true)
                }
                return Unit
            }
            13 -> {
                val placed = target as List<*>?
                val inline = extra as List<*>?
                val placementScope = arg as ItemInfo
                // Fixed-position placeables are placed first at their stored offsets. Inline ones
                // follow, positioned by an optional lambda that defaults to offset 0L. A null list
                // skips its pass.
                if (placed != null) {
                    val size = placed.size
                    for (i in 0 until size) {
                        val entry = placed[i] as Pair<*, *>
                        placementScope.place(entry.first as PlaceableItem, (entry.second as PackedOffset).packed)
                    }
                }
                if (inline != null) {
                    val size = inline.size
                    for (i in 0 until size) {
                        val entry = inline[i] as Pair<*, *>
                        val placeable = entry.first as PlaceableItem
                        val position = entry.second as Function0<*>?
                        placementScope.place(
                            placeable,
                            if (position != null) (position() as PackedOffset).packed else 0L
                        )
                    }
                }
                return Unit
            }
            14 -> {
                val uiState = target as State<*>
                val editor = extra as VideoSearchListViewModel
                val listScope = arg as ListScope
                // Items are read once for the list. The loading footer is added after them
                // whenever isLoadingMore is true, even if the list is empty.
                val items = (uiState.value as SearchListUiState).items
                val keys = ItemKeyLambda(13, 0.toByte())
                val size = items.size
                val itemKey = IndexedKey(keys, 17, items)
                val itemType = IndexedContentType(16, items)
                val row = ConceptRowContent(items, editor, uiState, 5)
                listScope.items(size, itemKey, itemType, ComposableBlock(row, 2039820996, true))
                if ((uiState.value as SearchListUiState).isLoadingMore) {
                    val footer = FooterContent(4, editor)
                    listScope.addItem(content = ComposableBlock(footer, 43038022, true))
                }
                return Unit
            }
            15 -> {
                val generation = target as MultiTextGenerationViewModel
                val task = extra as PendingTask
                // Removes the pending task from the generation view model's handler so it does not
                // run afterwards.
                generation.handler.removeCallbacks(task)
                return Unit
            }
            16 -> {
                val destination = target as NavDestination
                val controller = extra as NavController
                val options = arg as NavOptionsBuilder
                options.anim {
                    enter = 0
                    exit = 0
                }
                // Only graph destinations can get the popUpTo. A plain destination gets just the
                // zero enter and exit animations.
                if (destination is NavGraph) {
                    val iterator = destination.hierarchy.iterator()
                    while (iterator.hasNext()) {
                        // hierarchy yields the graph itself and then each of its parents.
                        // Returning here means the current destination's parent is this graph or
                        // one of its ancestors, and in that case the back stack is left alone.
                        if (iterator.next() == controller.currentDestination?.parent) {
                            return Unit
                        }
                    }
                    // Not inside this graph yet: pop back to the start destination and keep its state
                    options.popUpTo(controller.graph.findStartDestination().id) {
                        saveState = true
                    }
                }
                return Unit
            }
            17 -> {
                return b1_2(target as State<*>, 7, extra as NavTransitionHandle)
            }
            18 -> {
                val controller = target as NavController
                val owner = extra as LifecycleOwner
                controller.setLifecycleOwner(owner)
                return NoOpDisposable()
            }
            19 -> {
                val viewModel = target as FeedHomeViewModel
                val cropTarget = extra as MutableState<Any?>
                val cropped = arg as Bitmap
                // The crop target is cleared synchronously, before the launch, so it is already
                // null while the launched block works on the bitmap.
                cropTarget.value = null
                viewModel.viewModelScope.launch(block = LoreCoroutineBlock(viewModel, cropped, null, 20))
                return Unit
            }
            20 -> {
                val viewModel = target as FeedHomeViewModel
                val cropTarget = extra as MutableState<Any?>
                val cropped = arg as Bitmap
                cropTarget.value = null
                val uiState = viewModel.uiState
                // While an upload is in progress, the cropped bitmap is dropped and the state
                // stays unchanged.
                if (!uiState.value.isUploading) {
                    // size is read before a new entry is appended to imageUrls and captions, so it
                    // is the index of the added slot. With 3 image URLs, the new one sits at index
                    // 3 and CropTask receives 3.
                    val size = uiState.value.imageUrls.size
                    // The copy is rebuilt from the latest value and committed with compareAndSet.
                    // The loop retries whenever the value changed in between, so a concurrent
                    // update is not overwritten.
                    while (true) {
                        val current = uiState.value
                        val imageUrls = current.imageUrls + ""
                        val updated = GalleryUiState.copyOf(
                            current, imageUrls, current.captions + "", SelectionOps.fromList(imageUrls), null, null,
                            null, null, ImageListOps.withSelection(current.selection, size), null, false, false, false,
                            false, null, false, false, false, null, 0, false, false, null, true, 16776945
                        )
                        if (uiState.compareAndSet(current, updated)) {
                            break
                        }
                    }
                    viewModel.viewModelScope.launch(block = CropTask(viewModel, cropped, size, null, 1))
                }
                return Unit
            }
            21 -> {
                val uiState = target as State<*>
                val actions = extra as GridActions
                val gridScope = arg as GridScope
                val items = (uiState.value as GridUiState).items
                val keys = SharedLambda(25)
                val size = items.size
                val itemKey = IndexedKey(keys, 19, items)
                val itemType = IndexedContentType(18, items)
                val tile = ConceptItemContent(items, actions, 3)
                gridScope.items(size, itemKey, itemType, ComposableBlock(tile, -1117249557, true))
                if ((uiState.value as GridUiState).isLoadingMore && !(uiState.value as GridUiState).items.isEmpty()) {
                    gridScope.addItem(span = SharedLambda(26), content = GalleryComposables.footer)
                }
                return Unit
            }
            22 -> {
                val bridge = target as PlaybackBridge?
                val onEvent = extra as Function0<*>?
                if (bridge is PlaybackBridge && onEvent != null) {
                    // The callback is installed only when both values are present. A disposer for
                    // the bridge, which may be null, is returned in every case.
                    bridge.callback = CallbackAdapter(10, onEvent)
                }
                return BridgeDisposer(bridge, 0)
            }
            23 -> {
                val bridge = target as PlaybackBridge?
                val controller = extra as SheetController?
                if (bridge is PlaybackBridge) {
                    // The controller may be null and is wrapped as it is.
                    bridge.callback = ControllerCallback(11, controller)
                }
                return BridgeDisposer(bridge, 1)
            }
            24 -> {
                val entries = target as ArrayList<*>
                val onSelect = extra as Function1<*, *>
                val listScope = arg as ListScope
                val keys = PickerKeyLambda(2)
                val size = entries.size
                val itemKey = IndexedKey(keys, 23, entries)
                val itemType = IndexedContentType(4, entries)
                val tile = ConceptItemContent(entries, onSelect, 4)
                listScope.items(size, itemKey, itemType, ComposableBlock(tile, 802480018, true))
                return Unit
            }
            25 -> {
                val pager = target as GraphicsActivity
                val pageState = extra as MutableState<Any?>
                val page = arg as Int
                // The pager and pageState are each written only when they differ from page, so
                // calling again with the same page changes nothing.
                if (page != pager.currentPage().index) {
                    pager.selectPage(page)
                }
                if ((pageState.value as Number).toInt() != page) {
                    pageState.value = page
                }
                return Unit
            }
            26 -> {
                val container = target as MusicSelectViewModel
                val entry = extra as ContainerEntry
                // The entry is registered and the container marked active before the result is
                // built from the container, kind 12 and the entry.
                container.registry.register(entry)
                container.active.value = true
                return b1_2(container, 12, entry)
            }
            27 -> {
                val scope = target as CoroutineScope
                val host = extra as AdaptiveContainerHost
                // HostLaunchTask is launched in scope with default start, so it may run after
                // invoke has returned.
                scope.launch(start = CoroutineStart.DEFAULT, block = HostLaunchTask(host, null))
                return NoOpDisposable()
            }
            28 -> {
                val host = target as AdaptiveContainerHost
                val node = extra as FocusableElementsNode
                // Kind 28 registers a focusable node, and the else branch registers a child host.
                // Both add to the host's list before building the b1_2 result.
                host.nodes.add(node)
                return b1_2(host, 15, node)
            }
            else -> {
                // Every kind not matched above lands here. An unknown kind therefore casts target
                // and extra to AdaptiveContainerHost and fails with ClassCastException if they are
                // anything else.
                val host = target as AdaptiveContainerHost
                val child = extra as AdaptiveContainerHost
                host.childHosts.add(child)
                return b1_2(host, 13, child)
            }
        }
    }
}
