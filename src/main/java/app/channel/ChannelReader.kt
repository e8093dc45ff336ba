/*
 * Gathers static helpers under one abstract callback class: composable functions that draw a feed,
 * a text selection handle and a screen visibility hook; stream copying; reading a channel name
 * from the APK; lazily built vector icons; and scroll, viewport and trace helpers. FeedScreen
 * reads the view model's state flow and either wraps FeedListContent in a RefreshBox or calls it
 * directly, and FeedListContent then picks LoadingFeedList, a plain lazyColumn or PagedFeedList.
 * Each composable packs three bits per parameter into a dirty mask and rebuilds a remembered
 * lambda only when the bits or checks for its inputs ask for it, or when composer.P returns o_2.a.
 * The companion keeps shared state: the icon caches and the channelParts/initialized pair, which
 * readChannelName fills once under a lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.channel

import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import android.os.Trace
import android.text.TextUtils
import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import apk.SigningBlockReader
import app.ui.PageFeedLayoutLambda
import app.ui.StateCallback
import direction.HandleDirection
import app.dispatch3.LambdaDispatcher
import effects.VisibilityEffect
import app.comment3.StateResetAction
import app.comment3.FeedViewModel
import feedconfig.FeedListConfig
import feedconfig.ItemDecorator
import feedlist.ListDividers
import feedlist.PagedFeedList
import feedstate.FeedListRestarter
import app.feed6.FeedUiState
import feedstate.RefreshContentLambda
import app.callbacks2.OneArgCallback
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback
import graphics.ColorValues
import graphics.SolidBrush
import handles.HandleRestarter
import helpers.CallbackLambda
import helpers.ItemLambda
import lambda.ComposableLambdas
import layout.Arrangements
import app.layout.Sizing
import lists.ListLayouts
import locals.LifecycleLocals
import modifiers.LayoutModifiers
import app.onboarding.LifecycleObserverEffect
import orientation.Axis
import payload.Payload
import input.ModifierHelper
import app.feed.ui.MyFeedListHandler
import refresh.RefreshBox
import render.ItemRenderer
import selection.SelectionHandles
import app.dispatch2.RectUtils
import app.dispatch2.requireLineIndexInRange
import text.TextRanges
import textfield.DragObserver
import textselection.FieldSelectionController
import textselection.HandleDragObserver
import textselection.HandleOffsetSource
import textselection.HandlePositionProvider
import textselection.layoutResult
import textselection.textFieldValue
import ui.EmptyModifier
import ui.UiModifier
import vector.CloseCommand
import vector.LineCommand
import vector.MoveCommand
import vector.PathCommand
import vector.RelativeLineCommand
import vector.VectorDefaults
import vector.VectorIcon
import vector.VectorIconBuilder
import viewstate.PointerHandlerLambda
import viewstate.ViewState
import visibility.VisibilityResult
import zip.ZipComments
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * Subclasses must implement onResult and may narrow canHandle. Everything else sits in the
 * companion as static members that need no instance.
 */
abstract class ChannelReader 
{



            /**
      * Whether [payload] is accepted. Default: accepts every payload.
      */
     open fun canHandle(payload: Payload): Boolean 
     {
        return true
    }


     // Takes a nullable string, and each subclass decides how to treat null.
     abstract fun onResult(value: String?)


     companion object {

               @JvmField var cachedIcon: VectorIcon? = null
        // These start null and are set by getWarningIcon and getCheckIcon on their first call.
        // After that the same instance is returned, and nothing in the shown code clears them.
        @JvmField var warningIcon: VectorIcon? = null
        @JvmField var checkIcon: VectorIcon? = null


        // Picks one of three layouts from state. Loading with no items shows LoadingFeedList. No
        // items and not loading shows a full-width lazyColumn whose block gets the state. Any
        // items, even while loading, show PagedFeedList. For example, isLoading=true with 3 items
        // still shows the paged list.
        @JvmStatic
        fun FeedListContent(
            modifier: UiModifier,
            state: FeedUiState,
            itemRenderer: ItemRenderer,
            config: FeedListConfig,
            decorator: ItemDecorator,
            helper: ItemLambda,
            dividers: ListDividers,
            viewModel: FeedViewModel,
            onItemClick: ((Any?, Any?) -> Any?)?,
            accountViewModel: LazyListState,
            composer: t_2,
            changed: Int
        ) {
            composer.c0(1071315662)
            // Change flags per parameter, as laid out by the Compose compiler
            var dirty: Int
            // The modifier takes bits 1-3. When the caller left bits 1-2 clear, the slot becomes 4
            // if composer.f(modifier) is true and 2 if not. Otherwise the caller's bits pass
            // through unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed chooses whether itemRenderer is checked with composer.f or
                // composer.h. The slot at bits 7-9 then gets 256 or 128.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(itemRenderer) else composer.h(itemRenderer)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(config)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // Same pattern for decorator in bits 13-15. Bit 0x8000 chooses between composer.f
                // and composer.h.
                dirty = dirty or (if (if ((changed and 0x8000) == 0) composer.f(decorator) else composer.h(decorator)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (if ((0x40000 and changed) == 0) composer.f(helper) else composer.h(helper)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (if ((0x200000 and changed) == 0) composer.f(dividers) else composer.h(dividers)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.h(viewModel)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onItemClick)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.f(accountViewModel)) 536870912 else 268435456)
            }
            val defaultTrue = true
            // The mask keeps bit 0 plus the low bit of each of the ten three-bit slots (0x2, 0x10,
            // … 0x10000000). The second argument is false only when bit 0 is clear and all ten of
            // those bits are set. In that case the else branch calls composer.V and none of the
            // body runs.
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                val loading = state.isLoading
                val items = state.items
                if (loading && items.isEmpty()) {
                    composer.b0(-336542162)
                    // Repacks the slots for LoadingFeedList's own layout. shr 6 moves itemRenderer
                    // (bits 7-9) to bits 1-3 and config (bits 10-12) to bits 4-6, and shr 18 moves
                    // onItemClick (bits 25-27) to bits 7-9.
                    LoadingFeedList(itemRenderer, config, onItemClick, composer, ((dirty shr 18) and 0x380) or ((dirty shr 6) and 0x7e))
                    composer.p(false)
                } else {
                    val empty = items.isEmpty()
                    val emptyMarker = o_2.a
                    if (empty) {
                        composer.b0(-336385643)
                        val fillModifier = Sizing.fillWidth(modifier, 1.0f)
                        val padding = config.contentPadding
                        // The empty-list block is rebuilt when the onItemClick slot holds
                        // 0x4000000, when composer.h(state) is true, or when composer.h(viewModel)
                        // is true. It is also rebuilt when the decorator slot holds 16384, or when
                        // bit 0x8000 is set and composer.h(decorator) is true. defaultTrue is
                        // always true.
                        val invalid = ((dirty and 0xe000000) == 67108864) or composer.h(state) or
                                (if ((0xe000 and dirty) != 16384 && ((dirty and 0x8000) == 0 || !composer.h(decorator))) false else defaultTrue) or
                                composer.h(viewModel)
                        var block = composer.P()
                        if (invalid || block === emptyMarker) {
                            // The block captures onItemClick, state, decorator and viewModel, so
                            // it must be rebuilt when any of them changes, or it keeps serving the
                            // old ones.
                            block = LambdaDispatcher(onItemClick, state, decorator, viewModel, 9)
                            composer.l0(block)
                        }
                        ListLayouts.lazyColumn(fillModifier, null, padding, null, null, null, false, null, block as OneArgCallback, composer, 0, 506)
                        composer.p(false)
                    } else {
                        composer.b0(-335155966)
                        val listItems = state.items
                        val canLoadMore = state.hasMoreData
                        val loadingMore = state.isLoadingMore
                        val errorMessage = state.errorMessage
                        // The load-more, retry and should-load-more handles each depend only on
                        // viewModel. Each is rebuilt when composer.h(viewModel) is true or when
                        // nothing has been stored yet.
                        val loadMoreChanged = composer.h(viewModel)
                        var loadMore = composer.P()
                        if (loadMoreChanged || loadMore === emptyMarker) {
                            loadMore = StateResetAction(viewModel, 4)
                            composer.l0(loadMore)
                        }
                        val onLoadMore = loadMore as ZeroArgCallback
                        val retryChanged = composer.h(viewModel)
                        var retry = composer.P()
                        if (retryChanged || retry === emptyMarker) {
                            retry = StateResetAction(viewModel, 5)
                            composer.l0(retry)
                        }
                        val onRetry = retry as ZeroArgCallback
                        val referenceChanged = composer.h(viewModel)
                        var reference = composer.P()
                        if (referenceChanged || reference === emptyMarker) {
                            // Binds the viewModel's shouldLoadMore method. By the JVM descriptor
                            // (I)Z it takes an Int and returns a Boolean, and it is passed on as a
                            // OneArgCallback.
                            val handler = MyFeedListHandler(1, viewModel, FeedViewModel::class.java, "shouldLoadMore", "shouldLoadMore(I)Z", 0, 28)
                            composer.l0(handler)
                            reference = handler
                        }
                        val shouldLoadMore = reference as OneArgCallback
                        val shifted = dirty shl 6
                        // The first mask keeps modifier, itemRenderer and config (0x1f8e = bits
                        // 1-3 and 7-12) and drops state, which is not passed on. shl 6 moves
                        // helper (bits 16-18) to 22-24 and dividers (bits 19-21) to 25-27. The
                        // second mask shifts onItemClick and accountViewModel (bits 25-30) down to
                        // bits 7-12.
                        PagedFeedList.render(
                            modifier, listItems, itemRenderer, config, canLoadMore, loadingMore, errorMessage, helper, dividers,
                            onLoadMore, onRetry, shouldLoadMore, onItemClick, accountViewModel, composer,
                            (dirty and 0x1f8e) or (0x1c00000 and shifted) or (shifted and 0xe000000), (dirty shr 18) and 0x1f80
                        )
                        composer.p(false)
                    }
                }
            } else {
                composer.V()
            }
            // When composer.t() is non-null, its d field gets a FeedListRestarter holding every
            // argument and the caller's original changed value, not dirty.
            val scope = composer.t()
            if (scope != null) {
                scope.d = FeedListRestarter(modifier, state, itemRenderer, config, decorator, helper, dividers, viewModel, onItemClick, accountViewModel, changed)
            }
        }

        // Collects viewModel.stateFlow through u_2.n and fills in a default decorator. If
        // config.pullToRefreshEnabled is set, it wraps the list in RefreshBox, driven by
        // isRefreshing and a refresh action on viewModel. Otherwise it calls FeedListContent
        // directly with the current state value.
        @JvmStatic
        fun FeedScreen(
            modifier: UiModifier,
            viewModel: FeedViewModel,
            itemRenderer: ItemRenderer,
            config: FeedListConfig,
            decorator: ItemDecorator?,
            onItemClick: ((Any?, Any?) -> Any?)?,
            accountViewModel: LazyListState,
            composer: t_2,
            changed: Int
        ) {
            // The parameter cannot be reassigned, so the default goes into a local. The restarter
            // further down still gets the original, possibly null, decorator, and the default is
            // chosen again on each pass.
            var decoratorToUse = decorator
            composer.c0(-1598866036)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(itemRenderer) else composer.h(itemRenderer)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(config)) 2048 else 1024)
            }
            // The constant 0x1b0000 fills the two slots at bits 16-21, which have no parameter
            // here. onItemClick therefore sits at bits 22-24 and accountViewModel at bits 25-27.
            var dirty2 = (if ((changed and 0x6000) == 0) dirty or (if (if ((0x8000 and changed) == 0) composer.f(decorator) else composer.h(decorator)) 16384 else 8192) else dirty) or 0x1b0000
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(onItemClick)) 8388608 else 4194304)
            }
            val dirty3 = if ((0x6000000 and changed) == 0) dirty2 or (if (composer.f(accountViewModel)) 67108864 else 33554432) else dirty2
            // Same skip test as FeedListContent but over nine slots. The test fails only when bit
            // 0 is clear and each low slot bit up to 0x2000000 is set. The constant above always
            // supplies two of those bits.
            if (composer.S(dirty3 and 1, (0x2492493 and dirty3) != 38347922)) {
                composer.X()
                // composer.V runs here only when bit 0 of changed is set and composer.B() returns
                // false.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                }
                composer.q()
                // Both branches below cast uiState.value to FeedUiState, so the flow must only
                // emit that type.
                val uiState = androidx.compose.runtime.u_2.n(viewModel.stateFlow, composer, 0)
                if (decoratorToUse == null) {
                    decoratorToUse = ItemLambda(28)
                }
                // helper and dividers are created anew each time this branch runs, unlike the
                // lambdas kept through composer.P.
                val helper = ItemLambda(29)
                val dividers = ListDividers(0)
                if (config.pullToRefreshEnabled) {
                    composer.b0(-629900500)
                    val refreshing = (uiState.value as FeedUiState).isRefreshing
                    val refreshChanged = composer.h(viewModel)
                    var refresh = composer.P()
                    if (refreshChanged || refresh === o_2.a) {
                        // The refresh action depends only on viewModel and is rebuilt when
                        // composer.h(viewModel) is true.
                        refresh = StateResetAction(viewModel, 2)
                        composer.l0(refresh)
                    }
                    // shl 6 with mask 0x380 moves the modifier slot from bits 1-3 to bits 7-9,
                    // matching modifier's third place in RefreshBox's argument list. The content
                    // lambda captures uiState itself, so it reads the current value when it runs
                    // rather than the value seen here.
                    RefreshBox.render(
                        refreshing, refresh as ZeroArgCallback, modifier, null, null, null,
                        ComposableLambdas.rememberLambda(
                            -121739401,
                            RefreshContentLambda(modifier, itemRenderer, config, decoratorToUse, helper, dividers, viewModel, onItemClick, accountViewModel, uiState),
                            composer
                        ),
                        composer,
                        ((dirty3 shl 6) and 0x380) or 0x180000
                    )
                    composer.p(false)
                } else {
                    composer.b0(-629186756)
                    val value = uiState.value as FeedUiState
                    val shifted = dirty3 shl 3
                    // 0x1f8e keeps modifier, itemRenderer and config and leaves the state,
                    // decorator, helper and dividers slots at zero. shl 18 moves viewModel (bits
                    // 4-6) to bits 22-24. shl 3 moves onItemClick (22-24) to 25-27 and
                    // accountViewModel (25-27) to 28-30, which is where FeedListContent expects
                    // them.
                    FeedListContent(
                        modifier, value, itemRenderer, config, decoratorToUse, helper, dividers, viewModel, onItemClick, accountViewModel, composer,
                        (dirty3 and 0x1f8e) or ((dirty3 shl 18) and 0x1c00000) or (0xe000000 and shifted) or (shifted and 0x70000000)
                    )
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = PageFeedLayoutLambda(modifier, viewModel, itemRenderer, config, decorator, onItemClick, accountViewModel, changed)
            }
        }

        // Draws a full-width lazyColumn with config's padding and item spacing. Its item block is
        // a CallbackLambda over onItemClick and itemRenderer.
        @JvmStatic
        fun LoadingFeedList(itemRenderer: ItemRenderer, config: FeedListConfig, onItemClick: ((Any?, Any?) -> Any?)?, composer: t_2, changed: Int) {
            composer.c0(1817281144)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.f(itemRenderer) else composer.h(itemRenderer)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(config)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onItemClick)) 256 else 128)
            }
            val one = 1
            // 0x93 keeps bit 0 and the low bit of each of the three slots. The content is skipped
            // only when bit 0 is clear and all three low bits are set (146).
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                composer.b0(560030116)
                val modifier = Sizing.fillWidth(EmptyModifier.INSTANCE, 1.0f)
                val padding = config.contentPadding
                val top = Arrangements.top
                val spacing = Arrangements.spacedBy(config.itemSpacing)
                // The block is rebuilt when the onItemClick slot holds 256, when the itemRenderer
                // slot holds 4, or when bit 8 is set and composer.h(itemRenderer) is true.
                val invalid = (if ((dirty and 0x380) == 256) 1 else 0) or
                        (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.h(itemRenderer))) 0 else one)
                var block = composer.P()
                if (invalid != 0 || block === o_2.a) {
                    block = CallbackLambda(onItemClick, 3, itemRenderer)
                    composer.l0(block)
                }
                ListLayouts.lazyColumn(modifier, null, padding, spacing, null, null, false, null, block as OneArgCallback, composer, 6, 490)
                composer.p(false)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // As in the other composables, the d field of a non-null composer.t() result
                // receives the original inputs and changed.
                scope.d = a0_2(itemRenderer, config, onItemClick, changed, 17)
            }
        }

        // Builds a drag observer and a position provider for one end of the manager's selection.
        // It finds that end's offset and the height of the text line holding it. Then it draws the
        // handle through SelectionHandles.handle with a pointerInput modifier driven by the
        // observer.
        @JvmStatic
        fun TextSelectionHandle(isStartHandle: Boolean, direction: HandleDirection, manager: FieldSelectionController, composer: t_2, changed: Int) {
            composer.c0(-1344558920)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(isStartHandle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // direction is checked by ordinal through composer.d, so only the enum position
                // matters for its slot.
                dirty = dirty or (if (composer.d(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(manager)) 256 else 128)
            }
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                val startBits = dirty and 0xe
                // The observer is rebuilt when the isStartHandle slot holds 4 or
                // composer.f(manager) is true. The provider below uses composer.h(manager)
                // instead.
                val observerInvalid = (startBits == 4) or composer.f(manager)
                var observer = composer.P()
                val emptyMarker = o_2.a
                if (observerInvalid || observer === emptyMarker) {
                    observer = HandleDragObserver(manager, isStartHandle)
                    composer.l0(observer)
                }
                val dragObserver = observer as DragObserver
                val providerInvalid = (startBits == 4) or composer.h(manager)
                var provider = composer.P()
                if (providerInvalid || provider === emptyMarker) {
                    provider = HandlePositionProvider(manager, isStartHandle)
                    composer.l0(provider)
                }
                val offsetSource = provider as HandleOffsetSource
                val reversed = TextRanges.isReversed(manager.textFieldValue().selection)
                // A TextRange packs start in the high 32 bits and end in the low 32. For a
                // selection from 3 to 10, the start handle gets 3 and the end handle gets 10.
                val offset = (if (isStartHandle) manager.textFieldValue().selection.packedValue shr 32 else manager.textFieldValue().selection.packedValue and 0xffffffffL).toInt()
                val textState = manager.state
                // Height of the line holding the handle's offset
                var lineHeight = 0.0f
                if (textState != null) {
                    val holder: androidx.compose.foundation.text.TextLayoutResultProxy? = textState.layoutResult()
                    if (holder != null) {
                        val result = holder.value
                        // A negative offset, a null state, a missing layout or empty text all
                        // leave lineHeight at 0.
                        if (offset >= 0) {
                            val input = result.layoutInput
                            val paragraphs = result.multiParagraph
                            if (input.text.text.length != 0) {
                                val line = Math.min(paragraphs.getLineForOffset(offset), Math.min(paragraphs.lineCount - 1, paragraphs.maxLines - 1))
                                if (offset <= paragraphs.getLineEnd(line, false)) {
                                    paragraphs.requireLineIndexInRange(line)
                                    val infos: List<androidx.compose.ui.text.ParagraphInfo> = paragraphs.paragraphInfoList
                                    val info = infos.get(RectUtils.findParagraphByLineIndex(line, infos))
                                    val paragraph = info.paragraph
                                    val localLine = line - info.startLineIndex
                                    val layout = paragraph
                                    lineHeight = layout.getLineBottom(localLine) - layout.getLineTop(localLine)
                                }
                            }
                        }
                    }
                }
                val observerChanged = composer.h(dragObserver)
                var handler = composer.P()
                if (observerChanged || handler === emptyMarker) {
                    // The pointer handler captures only dragObserver, so it is rebuilt only when
                    // composer.h(dragObserver) is true.
                    handler = PointerHandlerLambda(8, dragObserver)
                    composer.l0(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                // shl 3 with mask 0x3f0 moves isStartHandle (bits 1-3) and direction (bits 4-6) to
                // bits 4-9, matching their second and third places. The first slot, for
                // offsetSource, is left at zero.
                SelectionHandles.handle(
                    offsetSource, isStartHandle, direction, reversed, 0L, lineHeight,
                    ModifierHelper.pointerInput(EmptyModifier.INSTANCE, dragObserver, pointerHandler),
                    composer, (dirty shl 3) and 0x3f0
                )
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = HandleRestarter(isStartHandle, direction, manager, changed)
            }
        }

    // Reads through one reused buffer until read returns a negative count, writing each chunk as
    // it comes, and returns the total number of bytes copied. Neither stream is closed here, so
    // the caller still owns both.
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(i: InputStream, out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var num = i.read(buffer)
        var totalBytes = 0L
        while (num >= 0) {
            out.write(buffer, 0, num)
            // The total is a Long, so counts beyond Int range do not overflow.
            totalBytes += num

            num = i.read(buffer)
        }

        return totalBytes
    }


            @JvmStatic
            @Throws(IOException::class)
            fun readAllBytes(i: InputStream): ByteArray {
        // The starting capacity is the larger of 8192 and available(). available() is only an
        // estimate, and the output stream grows when more bytes arrive.
        ByteArrayOutputStream(Math.max(8192, i.available()
            )).also { byteArrayOutputStream ->
            copyStream(i, byteArrayOutputStream, 8192)
            return byteArrayOutputStream.toByteArray()
        }
    }

        // Set to true only after a parse finishes without throwing. After that, every call returns
        // the cached channelParts without touching the file again, even when the result was empty.
        @Volatile @JvmField var initialized = false
    // Three slots, all null until the first parse. The parse either replaces the array or
    // overwrites its entries.
    @JvmField var channelParts: Array<String?> = arrayOfNulls<String>(3)

            // On the first call, reads up to three values stored under fixed IDs in the APK
            // signing block and decodes them as UTF-8. If the first two are empty, it reads slot 0
            // from a marked tail at the end of the file, then trims the third value. Every call
            // returns slot 0, or slot 1 if slot 0 is empty, or an empty string. @Synchronized
            // keeps concurrent first calls from parsing together.
            @JvmStatic
            @Synchronized
            fun readChannelName(context: Context?): String {
                if (!initialized) {
            // IDs of the signing-block entries that hold the three values
                    val keysHex = intArrayOf(-1721342362, 1903654775, 1903654776)

            // Read the channel values from the APK
            var apkPath: String? = null

            try {
                // A null context makes context!! throw, and the catch of Throwable turns that into
                // a null path.
                apkPath = context!!.applicationInfo
                    ?.sourceDir
            }
            catch (e2: Throwable) {
            }

            // Without a path, all three slots become empty strings, so the method returns "" from
            // then on.
            if (TextUtils.isEmpty(apkPath))
            {
                channelParts = arrayOf<String?>("", "", "")
            }
            else
            {
                val file = File(apkPath!!)
                var userChunksMap: Map<Int?, ByteBuffer?>? = null
                var fileUserChunkRaf: RandomAccessFile? = null
                var fileChannel: FileChannel? = null

                try {
                    fileUserChunkRaf = RandomAccessFile(file, "r")
                    fileChannel = fileUserChunkRaf.channel
                    // Only an IOException is swallowed and leaves the map null. Any other
                    // exception leaves the method after the finally block closes the file, and
                    // initialized stays false, so the next call tries again.
                    userChunksMap = SigningBlockReader.readIdValues(SigningBlockReader.findSigningBlock(fileChannel)
                        .first as ByteBuffer)
                } catch (ignored: IOException) {
                } finally {
                    // Close errors are ignored
                    try {
                        // Each close has its own try, so a failure closing the channel still lets
                        // the RandomAccessFile be closed.
                        fileChannel?.close()
                    } catch (ignored: IOException) {
                    }
                    try {
                        fileUserChunkRaf?.close()
                    } catch (ignored: IOException) {
                    }
                }

                // Copies only each buffer's bytes from position to limit, offset by arrayOffset,
                // so a slice of a larger array yields just its own bytes. With arrayOffset 100,
                // position 8 and limit 20, indices 108 to 119 are copied. An ID missing from the
                // map leaves its entry null.
                val bytesMapLst = if (userChunksMap != null) {
                    val byteArrays = arrayOfNulls<ByteArray?>(keysHex.size)
                    for (keyIdx in 0..<keysHex.size) {
                        val key = keysHex[keyIdx]
                        val byteBuffer = userChunksMap.get(key)
                        if (byteBuffer != null) {
                            val byteBufferArray = byteBuffer.array()
                            val arrayOffset = byteBuffer.arrayOffset()
                            byteArrays[keyIdx] = byteBufferArray.copyOfRange(
                                arrayOffset + byteBuffer.position(),
                                arrayOffset + byteBuffer.limit()
                            )
                        }
                    }
                    byteArrays
                } else {
                    null
                }

                var channelNameArray: Array<String?>? = null

                // A null entry becomes an empty string, so a map read that succeeded always yields
                // three non-null strings.
                if (bytesMapLst != null) {
                    val channelNameArrays = arrayOfNulls<String?>(3)
                    channelNameArray = channelNameArrays
                    try {
                        for (idx in 0..<channelNameArrays.size) {
                            var byteBuffer = bytesMapLst[idx]
                            if (byteBuffer != null) {
                                channelNameArrays[idx] =
                                    String(byteBuffer, charset = Charsets.UTF_8)
                            } else {
                                channelNameArrays[idx] = ""
                            }
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }

                // When the signing block could not be read, the current channelParts is kept. On a
                // first call that is three nulls, which TextUtils.isEmpty treats as empty, so the
                // tail fallback below runs.
                if (channelNameArray == null) {
                    channelNameArray = channelParts
                }
                channelParts = channelNameArray

                // Fall back to the value stored before the magic at the end of the file
                if (channelParts.size >= 2 && TextUtils.isEmpty(
                        channelParts[0]
                    ) &&
                    TextUtils.isEmpty(channelParts[1])
                ) {
                    var channelName
                            : String? = null
                    var raf: RandomAccessFile? = null
                    try {
                        raf = RandomAccessFile(file, "r")
                        // The expected layout from the end of the file is an 8-byte magic, then a
                        // 2-byte length just before it, then that many value bytes before the
                        // length. With a file length of 1000 and a length of 5, the magic is at
                        // 992-999, the length at 990-991 and the value at 985-989.
                        val zipLength = raf.length()
                        val tailBuffer = ByteArray(8)

                        // Read the last 8 bytes and check the magic
                        val marketStart = zipLength - 8
                        raf.seek(marketStart)
                        raf.readFully(tailBuffer)
                        val marketId: String
                        if (ZipComments.hasMagic(tailBuffer)) {
                            val targetPos = marketStart - 2
                            raf.seek(targetPos)
                            // Read the length stored in the two bytes before the magic
                            val marketIdSize = ZipComments.readShort(
                                raf
                            )
                            // A zero or negative length gives an empty value and nothing more is
                            // read.
                            if (marketIdSize > 0) {
                                // The value itself sits right before its length
                                raf.seek(targetPos - marketIdSize)
                                val marketIdBytes = ByteArray(marketIdSize.toInt())
                                raf.readFully(marketIdBytes)
                                marketId =
                                    String(marketIdBytes, charset = Charsets.UTF_8)
                            } else {
                                marketId = ""
                            }
                        } else {
                            marketId = ""
                        }
                        channelName = marketId
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        if (raf != null) {
                            try {
                                raf.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Only slot 0 is set from the tail, and slot 1 keeps its empty value.
                    channelParts[0] = channelName ?: ""
                }

                // Strip two characters from each end of the third value
                if (channelParts.size >= 3 && !TextUtils.isEmpty(
                        channelParts[2]
                    )
                ) {
                    // Keeps the middle of the value. "ab1234cd" becomes "1234", while any value of
                    // 4 characters or fewer, such as "abcd", becomes "".
                    val channelNameLen = channelParts[2]!!.length
                    if (channelNameLen > 4) {
                        channelParts[2] = channelParts[2]!!.substring(
                            2,
                            channelNameLen - 2
                        )
                    } else {
                        channelParts[2] = ""
                    }
                }
            }

            initialized = true
        }



        // Slot 2 is never returned here. Slot 0 wins over slot 1, and when both are empty the
        // result is "".
        return if (!TextUtils.isEmpty(channelParts[0])) {
            channelParts[0]!!
        } else if (!TextUtils.isEmpty(channelParts[1])) {
            channelParts[1]!!
        } else {
            ""
        }
    }

    // Builds the 24x24 check mark once from move, line, relative-line and close commands filled
    // with a black brush, then stores it in checkIcon. Later calls return the stored instance.
    @JvmStatic
    fun getCheckIcon(): VectorIcon {
        checkIcon?.let { return it }
        val builder = VectorIconBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = VectorDefaults.defaultFillType
        val brush = SolidBrush(ColorValues.black)
        val list = ArrayList<PathCommand>(32)
        list.add(MoveCommand(9.0f, 16.17f))
        list.add(LineCommand(4.83f, 12.0f))
        list.add(RelativeLineCommand(-1.42f, 1.41f))
        list.add(LineCommand(9.0f, 19.0f))
        list.add(LineCommand(21.0f, 7.0f))
        list.add(RelativeLineCommand(-1.41f, -1.41f))
        list.add(CloseCommand.instance)
        VectorIconBuilder.addPath(builder, list, brush)
        return builder.build().also { checkIcon = it }
    }

            // Same caching as getCheckIcon. The path is assembled on an l0_2 object, and its b
            // list is handed to addPath.
            @JvmStatic
            fun getWarningIcon(): VectorIcon {
        warningIcon?.let { return it }
        val builder = VectorIconBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = VectorDefaults.defaultFillType
        val brush = SolidBrush(ColorValues.black)
        val path = androidx.recyclerview.widget.l0_2(1)
        path.p(1.0f, 21.0f)
        path.m(22.0f)
        path.n(12.0f, 2.0f)
        path.n(1.0f, 21.0f)
        path.h()
        path.p(13.0f, 18.0f)
        path.m(-2.0f)
        path.t(-2.0f)
        path.m(2.0f)
        path.t(2.0f)
        path.h()
        path.p(13.0f, 14.0f)
        path.m(-2.0f)
        path.t(-4.0f)
        path.m(2.0f)
        path.t(4.0f)
        path.h()
        VectorIconBuilder.addPath(builder, path.b, brush)
        return builder.build().also { warningIcon = it
        }
    }

            /**
             * Viewport size along the main axis, read from the packed size.
             */
            @JvmStatic
            fun getMainAxisValue(s: ViewState): Float {
        // The packed viewport size holds two float bit patterns. The high 32 bits are read for a
        // horizontal layout and the low 32 bits otherwise, and Float.fromBits turns the chosen
        // half back into a float.
        if (s.layoutInfo().orientation == Axis.Horizontal) {
            return Float.fromBits((s.viewportSize() shr 32).toInt())
        }
        return Float.fromBits((s.viewportSize() and 0xffffffffL).toInt())
    }

            // Returns true when the chosen value is at most 0. For a reversed state that value is
            // -f: f=5 gives -5, so the result is true. Otherwise f is ignored and the main-axis
            // viewport size is used: 0 gives true, 800 gives false.
            @JvmStatic
            fun canScroll(s: ViewState, f: Float): Boolean {
        s.layoutInfo()
        return !(when {
            s.isReversed() -> -f
            else -> getMainAxisValue(s)
        } > 0f)
    }



    /**
     * Starts a trace section; names longer than 127 characters are cut.
     */
    @JvmStatic
    fun beginTraceSection(name: String) {
        // Android's Trace.beginSection rejects labels longer than 127 characters, hence the cut.
        // Each call must be matched by Trace.endSection on the same thread.
        Trace.beginSection(if (name.length > 127) name.substring(0, 127) else name)
    }

        // Holds two remembered Boolean states. One is driven by a lifecycle observer on the local
        // lifecycle owner, the other by an onPositioned callback. visible is true only when both
        // are true, and an effect keyed on visible passes changes to the latest callback.
        @JvmStatic
        fun rememberScreenVisibility(onVisibleChanged: OneArgCallback?, composer: t_2, defaults: Int): VisibilityResult {
            var callback = onVisibleChanged
            var visible = true
            // Bit 0 of defaults drops the callback, so the effect then gets a null callback.
            if ((defaults and 1) != 0) {
                callback = null
            }
            var active = composer.P()
            val emptyMarker = o_2.a
            if (active === emptyMarker) {
                // Both states start false and are created only once, so visible is false until the
                // observer and the positioned callback have each set their state.
                active = androidx.compose.runtime.u_2.D(false)
                composer.l0(active)
            }
            val activeState = active as z0_2<Boolean>
            var positioned = composer.P()
            if (positioned === emptyMarker) {
                positioned = androidx.compose.runtime.u_2.D(false)
                composer.l0(positioned)
            }
            val positionedState = positioned as z0_2<Any?>
            // The effect receives this wrapped callbackState rather than the raw callback. A new
            // callback then reaches the effect without re-keying it.
            val callbackState = androidx.compose.runtime.u_2.H(callback, composer)
            val owner = composer.j(LifecycleLocals.localOwner) as androidx.lifecycle.u_2
            val ownerChanged = composer.h(owner)
            var observer = composer.P()
            if (ownerChanged || observer === emptyMarker) {
                // The observer is rebuilt when composer.h(owner) is true and is registered through
                // u_2.d with owner as its key.
                observer = LifecycleObserverEffect(owner, activeState, 1)
                composer.l0(observer)
            }
            androidx.compose.runtime.u_2.d(owner, observer as LifecycleObserverEffect, composer)
            // Visible only while both flags are set
            if (!(activeState.value as Boolean) || !(positionedState.value as Boolean)) {
                visible = false
            }
            val key: Boolean = visible
            // The effect is rebuilt when composer.f(callbackState) or composer.g(visible) reports
            // a change, and u_2.f is keyed on the same visible value.
            val effectInvalid = composer.f(callbackState) or composer.g(visible)
            var effect = composer.P()
            if (effectInvalid || effect === emptyMarker) {
                effect = VisibilityEffect(visible, callbackState, null, 4)
                composer.l0(effect)
            }
            androidx.compose.runtime.u_2.f(composer, key, effect as TwoArgCallback)
            var onPositioned = composer.P()
            if (onPositioned === emptyMarker) {
                // positionedState in this method is passed only to this StateCallback. The caller
                // must apply the returned modifier to a laid-out node for that callback to be
                // attached.
                onPositioned = StateCallback(positionedState, 27)
                composer.l0(onPositioned)
            }
            val positionCallback = onPositioned as (Any?) -> Any?
            val modifier = LayoutModifiers.onPositioned(EmptyModifier.INSTANCE, positionCallback)
            return VisibilityResult(modifier, visible)
        }

    }
}
