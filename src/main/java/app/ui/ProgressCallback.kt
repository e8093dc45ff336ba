/*
 * Implements one single-argument callback class whose behaviour is picked by the integer `kind`
 * set at construction, using two captured values, `first` and `second`. `invoke` switches on
 * `kind`, casts the captured values and the incoming argument to the types that branch expects,
 * and then either does a side effect and returns Unit or returns a new value. The branches cover
 * semantics setup, layer transforms, insets bookkeeping, item placement, offset scaling, outline
 * and fade drawing, lazy list content, grid line measurement, comment-reply collapsing and
 * upload-progress updates. Branch 14 builds a kind-15 instance of this same class to do its
 * drawing.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.foundation.lazy.layout.c1_2
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.layout.d_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.r1_2
import androidx.compose.runtime.t2
import androidx.compose.runtime.x1_2
import androidx.fragment.app.s_2
import app.adapters.ContentTypeAdapter
import app.adapters.KeyAdapter
import app.animation.AnimatedValue
import app.animation.FloatAnimationState
import app.brush.Gradients
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.ZeroArgCallback
import app.canvas.CanvasScope
import app.cells.ItemContent
import app.collect.CollectTask
import app.collection.Listener
import app.comment.CommentData
import app.comment.CommentItemUI
import app.comment.CommentListViewModel
import app.composable.ComposableBlock
import app.dispatch.ProgressOwner
import app.draw.DrawObserver
import app.drawing.DrawWithContentScope
import app.feed.FeedListState
import app.feed.FooterContent
import app.feed.FooterContents
import app.geometry.OffsetValue2
import app.dispatch2.BranchFunction
import app.graphics.ColorValue
import app.graphics.LayerScope
import app.graphics.ShapeOutline
import app.grid.LineMeasurer
import app.grid.Span
import app.grid.SpanLayoutProvider
import app.keys.ItemKeyFunction
import app.layout.FixedOffsetNode
import app.layout.Insets
import app.layout.InsetsDifference
import app.layout.LambdaOffsetNode
import app.layout.ShiftNode
import app.layout.ViewInsetsHolder
import app.list.ListContentScope
import app.modifier.InsetsHolder
import app.paging.PageActions
import app.paging.PageState
import app.placement.MeasuredItem
import app.placement.PlacementHandler
import app.placementblock.PlaceAllAction
import app.pointer.PermissionRequester
import app.progress.ProgressItem
import app.progress.ProgressRequest
import app.report.ReportImageItem
import app.report.ReportViewModel
import app.rows.RowContent
import app.saveable.Factory
import app.saveable.Holder
import app.semantics.ConfigBuilder
import app.semantics.SemanticsAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsKeys
import app.semantics.SemanticsSetters
import app.unit.IntPosition
import app.unit.PackedConstraints
import app.upload.UploadProgress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Each instance acts as one fixed function: `kind` selects the `when` branch in `invoke`, and the
 * meaning and type of `first` and `second` depend entirely on that branch.
 */
class ProgressCallback : OneArgCallback {
    /**
     * The branch selector: values 0 to 28 have their own branches, and any other value falls to
     * the final placement branch.
     */
    val kind: Int
    /**
     * The first captured operand; branch 27 stores a parent comment id here, while most other
     * branches store the main state or owner object.
     */
    val first: Any?
    val second: Any?

    constructor(settings: ZoomSettings, scale: FloatAnimationState, offset: MutableState<*>) {
        // The `settings` parameter is not stored, so branch 13 only sees the scale state and the
        // offset state.
        this.kind = 13
        this.first = scale
        this.second = offset
    }

    /**
     * The fields are filled in reverse order from the parameters, and branch 27 reads `second` as
     * the view model and `first` as the parent id to match.
     */
    constructor(viewModel: CommentListViewModel, parentId: String) {
        this.kind = 27
        this.second = viewModel
        this.first = parentId
    }

    /**
     * The general constructor stores its arguments as given, so a caller must pair `kind` with
     * operands of the types that branch casts to.
     */
    constructor(value: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = value
        this.second = second
    }

    /**
     * A `kind` paired with operands or an argument of the wrong types fails at the first cast with
     * a ClassCastException. Side-effect branches return Unit, and the rest return a built value
     * such as a list, position, predicate result or helper object.
     */
    override fun invoke(value: Any?): Any {
        when (this.kind) {
            0 -> {
                val text = this.first as String
                val onAction = this.second as ZeroArgCallback
                val configBuilder = value as ConfigBuilder
                // The node gets a weight of 1.0, then the text as its label, then a click action
                // that wraps `onAction`.
                configBuilder.set(SemanticsKeys.weight, 1.0f)
                SemanticsSetters.setLabel(configBuilder, text)
                val action = CallbackAction(0, onAction)
                configBuilder.set(SemanticsActionKeys.click, SemanticsAction(null, action))
                return Unit
            }
            1 -> {
                val indicatorState = this.first as IndicatorState
                val animatedValue = this.second as AnimatedValue
                val layerScope = value as LayerScope
                val distance = indicatorState.distance.asFloat()
                // lower 32 bits of the packed size hold the height
                val height = Float.fromBits((layerScope.size and 0xffffffffL).toInt())
                // The guard skips the transform when either value is NaN or the height is zero,
                // because the origin below divides by the height.
                if (!distance.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (animatedValue.value() as Number).toFloat()
                    layerScope.setScaleX(IndicatorTransforms.scaleX(layerScope, scale))
                    layerScope.setScaleY(IndicatorTransforms.scaleY(layerScope, scale))
                    // The origin's y is a fraction of the layer height. With distance 20 and
                    // height 40 it is (20 + 40) / 40 = 1.5, which puts the pivot half a height
                    // below the bottom edge and centred horizontally.
                    layerScope.setTransformOrigin(ShapeOutline.transformOrigin(0.5f, (distance + height) / height))
                }
                return Unit
            }
            2 -> {
                val insetsHolder = this.first as InsetsHolder
                val consumed = this.second as Insets
                val insets = value as Insets
                // The stored value is the difference between the consumed insets and the incoming
                // insets, and it replaces whatever the holder's state held before.
                val remaining = InsetsDifference(consumed, insets)
                (insetsHolder.state as t2).value = remaining
                return Unit
            }
            3 -> {
                val lazyLayoutItem = this.first as c_2
                val lazyLayoutState = this.second as d_2
                // The field is cleared after release, so a later call finds null and does not
                // release twice. The same holds for the completion below, which completes at most
                // once per stored value.
                lazyLayoutItem.o?.release()
                lazyLayoutItem.o = null
                lazyLayoutState.c?.complete(Unit)
                lazyLayoutState.c = null
                return Unit
            }
            4 -> {
                val lazyLayoutRoot = this.first as c1_2
                val obj = this.second
                // The value is first passed to the root's `c.i`, and the returned object is built
                // from the same root and value with tag 0. Branches 11, 18 and 19 follow this
                // pattern with tags 1, 2 and 3.
                lazyLayoutRoot.c.i(obj)
                return b1_2(lazyLayoutRoot, 0, obj)
            }
            5 -> {
                return c1_2(this.first as Holder, value as Map<*, *>, this.second as Factory)
            }
            6 -> {
                val composition = this.first as a0_2
                val listener = this.second as Listener?
                composition.A(value)
                listener?.onValue(value)
                return Unit
            }
            7 -> {
                val recomposer = this.first as x1_2
                var cause = this.second as Throwable?
                var error = value as Throwable?
                synchronized(recomposer.c) {
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause.addSuppressed(error)
                            }
                        }
                    }
                    recomposer.e = cause
                    recomposer.u.value = r1_2.ShutDown
                }
                return Unit
            }
            8 -> {
                val node = this.first as FixedOffsetNode
                val placeable = this.second as MeasuredItem
                val placementScope = value as PlacementHandler
                // When `rtlAware` is set, `placeRelative` is used so the x offset can mirror under
                // right-to-left layout; otherwise the item is placed at the literal pixel
                // position. Both paths round the stored x and y to pixels first.
                if (node.rtlAware) {
                    PlacementHandler.placeRelative(placementScope, placeable, placementScope.roundToPx(node.x), placementScope.roundToPx(node.y))
                } else {
                    placementScope.place(placeable, placementScope.roundToPx(node.x), placementScope.roundToPx(node.y), 0.0f)
                }
                return Unit
            }
            9 -> {
                val node2 = this.first as LambdaOffsetNode
                val placeable2 = this.second as MeasuredItem
                val placementScope2 = value as PlacementHandler
                // The offset lambda runs at each placement, so the position can change without a
                // new node. Its packed result holds x in the upper 32 bits and y in the lower 32
                // bits, for example x 5 and y 9 pack to 0x0000000500000009.
                val j = (node2.offset.invoke(placementScope2) as IntPosition).packed
                if (node2.rtlAware) {
                    PlacementHandler.placeRelativeWithLayer(placementScope2, placeable2, (j shr 32).toInt(), (j and 0xffffffffL).toInt())
                } else {
                    PlacementHandler.placeWithLayer(placementScope2, placeable2, (j shr 32).toInt(), (j and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            10 -> {
                val node3 = this.first as ShiftNode
                val placeable3 = this.second as MeasuredItem
                val placementScope3 = value as PlacementHandler
                // Same logic as branch 8: RTL-aware relative placement or absolute placement, with
                // x and y rounded to pixels.
                if (node3.rtlAware) {
                    PlacementHandler.placeRelative(placementScope3, placeable3, placementScope3.roundToPx(node3.x), placementScope3.roundToPx(node3.y))
                } else {
                    placementScope3.place(placeable3, placementScope3.roundToPx(node3.x), placementScope3.roundToPx(node3.y), 0.0f)
                }
                return Unit
            }
            11 -> {
                val insetsHolder = this.first as ViewInsetsHolder
                val view = this.second as View
                // The view is attached before the returned object, tagged 1, is built from the
                // holder and view.
                insetsHolder.attach(view)
                return b1_2(insetsHolder, 1, view)
            }
            12 -> {
                val coroutineScope = this.first as CoroutineScope
                val progressTracker = this.second as ProgressTracker
                val requester = value as PermissionRequester
                // Every invocation launches a new coroutine in the scope for the given requester
                // and tracker.
                coroutineScope.launch(block = ProgressFlowOwner(requester, progressTracker, null, 3))
                return Unit
            }
            13 -> {
                val scaleState = this.first as State<*>
                val offsetState = this.second as MutableState<OffsetValue2>
                val offsetValue2 = value as OffsetValue2
                // The incoming offset is multiplied on both axes by the current scale, so offset
                // (10, -4) at scale 2 becomes (20, -8).
                val floatValue = (scaleState.value as Number).toFloat()
                // offsets pack x in the upper and y in the lower 32 bits
                val scaledX = Float.fromBits((offsetValue2.packed shr 32).toInt()) * floatValue
                val scaledY = Float.fromBits((offsetValue2.packed and 0xffffffffL).toInt()) * floatValue
                // The state is written only when either scaled component differs from what it
                // already holds, so repeating the same input does not write again.
                if (Float.fromBits((offsetState.value.packed shr 32).toInt()) != scaledX || Float.fromBits((offsetState.value.packed and 0xffffffffL).toInt()) != scaledY) {
                    // Masking y's raw bits keeps a negative y from sign-extending into the upper
                    // half that holds x.
                    val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = OffsetValue2(packed)
                }
                return Unit
            }
            14 -> {
                val shape = this.first as BranchFunction
                val stateHolder = this.second as StateHolder
                val drawObserver = value as DrawObserver
                // The outline is created from the current size, the layout direction and the
                // observer, then wrapped in a kind-15 instance of this class as the draw step.
                val outline = shape.createOutline(drawObserver.params.size(), drawObserver.params.layoutDirection, drawObserver)
                val drawOutline = ProgressCallback(outline, 15, stateHolder)
                return drawObserver.onDraw(s_2(25, drawOutline))
            }
            15 -> {
                val outline = this.first as ShapeOutline
                val stateHolder = this.second as StateHolder
                // `stateHolder.current()` is read each time the draw runs, not when the outline is
                // built.
                ShapeOutline.drawOutline(value as CanvasScope, outline, stateHolder.current())
                return Unit
            }
            16 -> {
                val floatState = this.first as o2_2
                val floatState2 = this.second as o2_2
                val g = floatState.g()
                // The x half is always 0, and the y half is the sum of both values truncated
                // toward zero: 3.7 + 1.6 becomes 5. The mask stops a negative sum from spilling
                // into x.
                val packed = (0L shl 32) or ((floatState2.g() + g).toInt().toLong() and 0xffffffffL)
                return IntPosition(packed)
            }
            17 -> {
                val showTop = this.first as State<*>
                val showBottom = this.second as State<*>
                val drawScope = value as DrawWithContentScope
                val canvas = drawScope.canvas
                // The content is drawn first, so the fades below are painted over it.
                drawScope.drawContent()
                // Both fade bands are 12 dp tall, converted to pixels for this density.
                val fadeHeight = drawScope.dpToPx(12)
                // The top fade runs from 28% black at y 0 to transparent at `fadeHeight`, over a
                // full-width band that starts at the origin.
                if (showTop.value as Boolean) {
                    val colors = listOf(ColorValue(ColorValue.withAlpha(0.28f, ColorValue.black)), ColorValue(ColorValue.transparent))
                    CanvasScope.drawRect(drawScope, Gradients.vertical(colors, 0.0f, fadeHeight, 8), 0L, OffsetValue2.withHeight(fadeHeight, canvas.size()), 0.0f, null, 122)
                }
                // The bottom fade mirrors the top one and ends at the canvas height. With a height
                // of 800 px and a 36 px fade, it spans y 764 to 800.
                if (showBottom.value as Boolean) {
                    val colors = listOf(ColorValue(ColorValue.transparent), ColorValue(ColorValue.withAlpha(0.28f, ColorValue.black)))
                    val brush = Gradients.vertical(
                        colors,
                        Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - fadeHeight,
                        Float.fromBits((canvas.size() and 0xffffffffL).toInt()),
                        8
                    )
                    val top = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - fadeHeight
                    CanvasScope.drawRect(
                        drawScope,
                        brush,
                        (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                        OffsetValue2.withHeight(fadeHeight, canvas.size()),
                        0.0f,
                        null,
                        120
                    )
                }
                return Unit
            }
            18 -> {
                val progressOwner = this.first as ProgressOwner
                val progressItem = this.second as ProgressItem
                // The item is registered before the returned object, tagged 2, is built; branch 19
                // does the same for a request with tag 3.
                progressOwner.register(progressItem)
                return b1_2(progressOwner, 2, progressItem)
            }
            19 -> {
                val progressOwner2 = this.first as ProgressOwner
                val progressRequest = this.second as ProgressRequest
                progressOwner2.register(progressRequest)
                return b1_2(progressOwner2, 3, progressRequest)
            }
            20 -> {
                val itemsState = this.first as State<*>
                val onItem = this.second as ThreeArgCallback
                val listScope = value as ListContentScope
                // The list is read from the state each time this content block runs, and every
                // element becomes one item with its own key and content type.
                val items = itemsState.value as List<*>
                val keyFunction = ItemKeyFunction(8)
                val size = items.size
                val keys = KeyAdapter(keyFunction, 5, items)
                val contentTypes = ContentTypeAdapter(2, items)
                val content = ItemContent(items, onItem, 0)
                listScope.addItems(size, keys, contentTypes, ComposableBlock(content, 802480018, true))
                return Unit
            }
            21 -> {
                val coroutineScope = this.first as CoroutineScope
                val state = this.second as MutableState<*>
                val flow = value as Flow<*>
                // Every call starts a new collection of the given flow in the scope, tied to the
                // captured state.
                coroutineScope.launch(block = CollectTask(flow, state, null, 0))
                return Unit
            }
            22 -> {
                val spanLayoutProvider = this.first as SpanLayoutProvider
                val measurer = this.second as androidx.recyclerview.widget.a0_2
                // The argument is a line index. The result pairs each item index on that line with
                // constraints for its cell, built from the running span offset and the item's
                // span.
                val line = spanLayoutProvider.lineOf(value as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val arrayList = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                val size = spans.size
                var offset = 0
                // Offsets accumulate across the line. With spans [2, 1] starting at item 6, the
                // pairs are (6, b(0, 2)) and (7, b(2, 1)).
                for (i in 0 until size) {
                    val span = (spans[i] as Span).packed.toInt()
                    val key = itemIndex
                    val constraints = measurer.b(offset, span)
                    arrayList.add(Pair(key, PackedConstraints(constraints)))
                    itemIndex++
                    offset += span
                }
                return arrayList
            }
            23 -> {
                val measurer = this.first as androidx.recyclerview.widget.a0_2
                val lineMeasurer = this.second as LineMeasurer
                val lineIndex = value as Int
                val spanLayoutProvider = measurer.e as SpanLayoutProvider
                // The whole line is measured with constraints from offset 0 across the line's
                // span, passing the line measurer's own spacing.
                val span = spanLayoutProvider.lineSpan(lineIndex)
                return lineMeasurer.measureLine(lineIndex, measurer.b(0, span), 0, span, lineMeasurer.spacing)
            }
            24 -> {
                val feedListState = this.first as FeedListState
                val onAction = this.second as OneArgCallback
                val listScope = value as ListContentScope
                val items = feedListState.items
                val keyFunction = ItemKeyFunction(15)
                val size = items.size
                val keys = KeyAdapter(keyFunction, 8, items)
                val contentTypes = ContentTypeAdapter(5, items)
                val rows = RowContent(items, feedListState, onAction, 2)
                listScope.addItems(size, keys, contentTypes, ComposableBlock(rows, 802480018, true))
                if (feedListState.hasMore) {
                    val footer = FooterContent(0, onAction)
                    ListContentScope.addItem(listScope, null, ComposableBlock(footer, -336745608, true), 3)
                } else {
                    ListContentScope.addItem(listScope, null, FooterContents.placeholder, 3)
                }
                return Unit
            }
            25 -> {
                val pageStateHolder = this.first as MutableState<*>
                val pageActions = this.second as PageActions
                val listScope = value as ListContentScope
                val items = (pageStateHolder.value as PageState).items
                val keyFunction = ItemKeyFunction(18)
                val size = items.size
                val keys = KeyAdapter(keyFunction, 11, items)
                val contentTypes = ContentTypeAdapter(8, items)
                val content = ItemContent(items, pageActions, 2)
                listScope.addItems(size, keys, contentTypes, ComposableBlock(content, 802480018, true))
                if ((pageStateHolder.value as PageState).loadingMore) {
                    val footer = FooterContent(1, pageActions)
                    ListContentScope.addItem(listScope, null, ComposableBlock(footer, 1245113248, true), 3)
                }
                return Unit
            }
            26 -> {
                val parentId = this.first as String
                val comment = this.second as CommentData
                val item = value as CommentItemUI
                // True only for a reply under the captured parent whose comment id matches the
                // captured comment; root and control items always give false.
                return item is CommentItemUI.Reply && item.parentId == parentId && item.comment.id == comment.id
            }
            27 -> {
                val viewModel = this.second as CommentListViewModel
                val parentId = this.first as String
                val items = value as List<CommentItemUI>
                // The input list is copied and never modified; the copy is returned in every path,
                // unchanged when the root or its control is missing.
                val result = items.toMutableList()
                val rootIndex = result.indexOfFirst { it is CommentItemUI.Root && it.comment.id == parentId }
                val controlIndex = result.indexOfFirst { it is CommentItemUI.ExpandControl && it.parentId == parentId }
                // If the control comes before the root, the downward range is empty and nothing is
                // removed. Only Reply items strictly between the two are dropped.
                if (rootIndex != -1 && controlIndex != -1) {
                    // drop the replies shown between the root comment and its expand control
                    for (i in controlIndex - 1 downTo rootIndex + 1) {
                        // Walking from high to low indices means each removal never shifts the
                        // positions still to be visited.
                        if (result[i] is CommentItemUI.Reply) {
                            result.removeAt(i)
                        }
                    }
                    // The parent's reply offset is reset to 0, so showing replies again starts
                    // from the beginning.
                    viewModel.replyOffsets[parentId] = 0
                    // The control is searched for again because the removals moved it to a lower
                    // index.
                    val newControlIndex = result.indexOfFirst { it is CommentItemUI.ExpandControl && it.parentId == parentId }
                    if (newControlIndex == -1) {
                        return result
                    }
                    val loaded = viewModel.loadedReplies[parentId]
                    val loadedCount = loaded?.size ?: 0
                    val page = viewModel.replyPages[parentId]
                    val hasMore = page != null && page.hasMore
                    // With no loaded replies and no further page to fetch, the control has nothing
                    // to offer and is removed.
                    if (loadedCount == 0 && !hasMore) {
                        result.removeAt(newControlIndex)
                        return result
                    }
                    val canExpand = loadedCount > 0 || hasMore
                    val control = result[newControlIndex] as CommentItemUI.ExpandControl
                    // The total never drops below the number already loaded. With 3 loaded and a
                    // stored total of 5, the control shows a total of 5, with 0 shown and loading
                    // off.
                    val max = maxOf(control.totalCount, loadedCount)
                    val max1 = maxOf(max, 0)
                    result[newControlIndex] = control.copy(
                        totalCount = max,
                        shownCount = 0,
                        expandable = canExpand || max1 > 0,
                        loading = false
                    )
                    return result
                }
                return result
            }
            28 -> {
                val reportViewModel = this.first as ReportViewModel
                val reportImageItem = this.second as ReportImageItem
                val uploadProgress = value as UploadProgress
                val images = reportViewModel.images
                // This is an optimistic retry loop. It builds a new list from a snapshot,
                // replacing the upload progress of every entry whose id matches, then retries if
                // `images` changed between the read and the write.
                while (true) {
                    val current = images.value
                    val updated = ArrayList<ReportImageItem>(current.size)
                    for (item in current) {
                        var entry = item
                        if (entry.id == reportImageItem.id) {
                            entry = entry.copy(uploadProgress = uploadProgress)
                        }
                        updated.add(entry)
                    }
                    // The write succeeds only if the list is still the snapshot it was built from.
                    // If no entry matched, an unchanged copy is still written.
                    if (images.compareAndSet(current, updated)) {
                        return Unit
                    }
                }
            }
            else -> {
                val state = this.first as MutableState<*>
                val placements = this.second as ArrayList<*>
                val placementScope = value as PlacementHandler
                val placeAll = PlaceAllAction(placements, 0)
                // The flag is true only while the captured placements are applied, and it is reset
                // right after `placeAll` returns.
                placementScope.inPlacementBlock = true
                placeAll.invoke(placementScope)
                placementScope.inPlacementBlock = false
                state.value
                return Unit
            }
        }
    }
}
