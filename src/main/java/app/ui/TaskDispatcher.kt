/*
 * Packs many small deferred actions into one ZeroArgCallback. Each instance holds two untyped
 * arguments and an integer tag. invoke() switches on the tag, casts arg1 and arg2 to the types
 * that branch expects, and returns that branch's result (Unit, a Boolean, an Int or a built
 * object). A wrong argument type for a tag fails with ClassCastException at the cast. The branches
 * are mostly independent. The HTTP/2 settings branch (tag 26) queues a new dispatcher with tag 27,
 * so the listener is notified on the connection's settings queue rather than under the locks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.widget.Toast
import app.callbacks2.OneArgCallback
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback
import app.channels.EventChannel
import app.clipboard.AndroidTextClipboard
import app.clipboard.TextClipboard
import app.collection.HashSlotSet
import app.comment.list.ConceptTab
import app.comment2.UserTarget
import app.concurrent.TaskQueue
import kotlin.coroutines.CoroutineContext as ExecutionContext
import coroutines.BuildersKt2
import kotlinx.coroutines.CoroutineScope
import app.definition.Definition
import dm.ComposeHelpers
import app.di.SingleInstanceHolder
import app.encoding.SpanEncoder
import app.error.SdkException
import app.model.PublishCreationEntryConfig as CreationEntry
import app.feed.PublishCreationAction
import app.ui4.MessageUi
import app.feed3.FeedUtils
import app.graphics.ColorValue
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Stream
import app.http2.Settings
import app.instance.CreationContext
import app.layout.LayoutContent
import app.layout.LayoutState
import app.lazylist.GridItemProvider
import app.lazylist.GridListState
import app.lazylist.GridContent
import app.lazyrows.RowItemProvider
import app.lazyrows.RowListContent
import app.lazyrows.RowListState
import app.loader.LoaderFactory
import org.koin.core.logger.Level as LogLevel
import app.model.VideoShareTarget
import app.params.InjectionParameters
import app.platform.PlatformHolder
import kotlin.ranges.IntRange as MentionRange
import app.reader.ConnectionReader
import app.report.ReportImageItem
import app.scope.DependencyScope
import app.settings.DebugInfoRow
import app.settings.SettingsViewModel
import app.share2.ActionHolder
import share.SharePanelConfiguration as ShareOptions
import app.staggered.StaggeredContent
import app.staggered.StaggeredItemProvider
import app.staggered.StaggeredListState
import java.util.concurrent.atomic.AtomicInteger as AtomicCounter
import kotlin.text.Regex as TextPattern
import app.text.font.FontStyleSpec
import app.text.font.FontSynthesisSpec
import app.text.font.FontWeightSpec
import app.text.style.DecorationSpec
import app.text.style.ForegroundStyle
import app.text.style.ShiftSpec
import app.text.style.TransformSpec
import app.text.styled.AnnotatedText
import app.text.styled.StyleRange
import app.text.styled.TextSpanStyle
import app.graphics.ShadowSpec
import app.concept.ProgressTracker
import app.ui.content2.ContextSuspendLambda
import app.units.TextSize
import app.work.PendingWork
import com.evbevio.sharedapi.UserDetail
import io.ktor.client.engine.okhttp.a as writeChannelBody
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import java.io.IOException
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small deferred actions, selected by [tag].
 */
class TaskDispatcher(
    @JvmField val arg1: Any?,
    @JvmField val tag: Int,
    @JvmField val arg2: Any?
) : ZeroArgCallback {

    /**
     * Secondary form that always selects tag 5, storing the state as arg1 and the share target as
     * arg2, matching the casts in branch 5.
     */
    constructor(
        entry: CreationEntry,
        state: androidx.compose.runtime.z0_2<*>,
        target: VideoShareTarget,
        options: ShareOptions
    ) : this(state, 5, target)

    /**
     * Takes the scope first but stores it as arg2, so branches that read the scope from arg2 (0,
     * 4, 11) can be built with this parameter order.
     */
    constructor(scope: CoroutineScope, arg1: Any?, tag: Int) : this(arg1, tag, scope)

    override fun invoke(): Any? {
        // Any tag outside 0..28 falls to the else branch, which also casts its arguments, so a
        // stray tag fails there or returns a path rather than being ignored.
        when (tag) {
            0 -> {
                val sheetState = (arg1 as ValueHolder)
                val scope = (arg2 as CoroutineScope)
                // The launch only happens when the sheet's confirmValueChange accepts
                // PartiallyExpanded. A false answer leaves the sheet untouched, but the branch
                // still returns true.
                if (sheetState.anchoredState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    BuildersKt2.launch(scope, null, SheetStateTask(sheetState, null, 7), 3)
                }
                return true
            }
            1 -> {
                // Returns whatever c1_2 builds from the layout content, an empty map and the
                // layout state. Nothing is cached here, so each invoke builds a fresh value.
                return androidx.compose.foundation.lazy.layout.c1_2(
                    arg1 as LayoutContent,
                    emptyMap(),
                    arg2 as LayoutState
                )
            }
            2 -> {
                val work = (arg1 as PendingWork)
                val onIdle = (arg2 as ZeroArgCallback)
                // Reads the counter once. onIdle runs only if it is exactly 0 at that instant. A
                // later drop to 0 does not trigger it from here.
                if ((work.counter as AtomicCounter).get() == 0) {
                    onIdle.invoke()
                }
                return Unit
            }
            3 -> {
                val set = (arg1 as HashSlotSet)
                val target = (arg2 as androidx.compose.runtime.a0_2)
                val elements = set.elements
                val metadata = set.metadata
                var groupIndex = 0
                // Each metadata Long holds eight one-byte slot markers. A size of 1 gives
                // lastGroup -1, so the loop is skipped and nothing is visited.
                val lastGroup = metadata.size - 2
                // Walks the metadata groups and visits every occupied slot
                if (lastGroup >= 0) {
                    while (true) {
                        var slots = metadata[groupIndex]
                        // The mask has the top bit of every byte set. The test is false only when
                        // every byte in the group has its top bit set and bit 6 clear, so groups
                        // with no occupied slot are skipped whole.
                        if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                            // Yields 8 for every group before lastGroup and 7 for lastGroup
                            // itself. For example, with lastGroup 1, group 0 scans 8 slots and
                            // group 1 scans 7.
                            val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte under 128 (top bit clear) marks an occupied slot. Its
                                // element sits at index groupIndex*8 + slot and is passed to
                                // target.A.
                                if ((0xffL and slots) < 128L) {
                                    target.A(elements[(groupIndex shl 3) + slot])
                                }
                                slots = slots shr 8
                            }
                            // Only the shortened last group has a count other than 8, so this ends
                            // the walk right after that group's slots are handled.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break
                        }
                        groupIndex++
                    }
                }
                return Unit
            }
            4 -> {
                // Starts ContextSuspendLambda for the tracker on the scope held in arg2 and
                // returns true at once, without waiting for the coroutine.
                BuildersKt2.launch((arg2 as CoroutineScope), null, ContextSuspendLambda(arg1 as ProgressTracker, 0), 3)
                return true
            }
            5 -> {
                val state = (arg1 as androidx.compose.runtime.z0_2<*>)
                val target = (arg2 as VideoShareTarget)
                // The state's value must be a Boolean or the cast throws before any action runs.
                val booleanValue = (state.value as Boolean)
                // Builds a PublishCreationAction for the share target and runs it synchronously
                // within this invoke.
                val action = PublishCreationAction(target, 0)
                if (booleanValue) action.invoke() else action.invoke()
                return Unit
            }
            6 -> {
                ((arg1 as OneArgCallback)).invoke(UserTarget(arg2 as UserDetail))
                return Unit
            }
            7 -> {
                (arg1 as d.g_2).b = (arg2 as ZeroArgCallback)
                return Unit
            }
            8 -> {
                (arg1 as ActionHolder).handler = (arg2 as TwoArgCallback)
                return Unit
            }
            9 -> {
                val stateHolder = arg1 as androidx.compose.runtime.q2_2
                val dateHolder = arg2 as androidx.compose.runtime.q2_2
                val calendar = Calendar.getInstance()
                // The second holder's g() is treated as a 1-based month, so 1 is subtracted for
                // Calendar's 0-based months. Setting day 1 keeps the date valid before the maximum
                // is asked.
                calendar.set(stateHolder.g(), dateHolder.g() - 1, 1)
                // Field 5 is Calendar.DAY_OF_MONTH, so this returns the month's length. For
                // example, month 2 of a leap year sets month index 1 and returns 29.
                return calendar.getActualMaximum(5)
            }
            10 -> {
                // A null Boolean counts as not true, so null takes the toast path just like false.
                if (arg1 as Boolean? == true) {
                    (arg2 as ZeroArgCallback?)?.invoke()
                } else {
                    Toast.makeText(ComposeHelpers.getAppContext(), "该视频无法二创", 0).show()
                }
                return Unit
            }
            11 -> {
                // Launches ChannelTask over the event channel on the scope from arg2 and returns
                // Unit without waiting.
                BuildersKt2.launch((arg2 as CoroutineScope), null, ChannelTask(arg1 as EventChannel, null, 5), 3)
                return Unit
            }
            12 -> {
                val holder = (arg1 as SingleInstanceHolder)
                val creationContext = (arg2 as CreationContext)
                // The instance is created lazily and stored back in the holder, so later calls
                // with the same holder skip creation.
                var instance = holder.value
                // Creates the single instance on first access
                if (instance == null) {
                    if (instance == null) {
                        val logger = creationContext.logger as androidx.compose.foundation.lazy.layout.i0_2
                        val definition = holder.definition
                        // Logs the definition before construction, so a failing creation still
                        // shows which definition was attempted.
                        logger.f("| (+) '" + definition + "'")
                        try {
                            val parameters = creationContext.parameters as InjectionParameters?
                            val resolvedParameters = parameters ?: InjectionParameters()
                            instance = definition.definition.invoke(creationContext.scope as DependencyScope, resolvedParameters)
                        } catch (e: Exception) {
                            val stringBuilder = StringBuilder().append(e).append("\n\t")
                            val frames = ArrayList<StackTraceElement>()
                            // Copies frames only up to the first reflection frame whose class name
                            // contains sun.reflect, trimming the logged trace at that point.
                            for (stackTraceElement in e.stackTrace) {
                                if (stackTraceElement.className.contains("sun.reflect", false)) {
                                    break
                                }
                                frames.add(stackTraceElement)
                            }
                            val trace = stringBuilder.append(frames.joinToString("\n\t")).toString()
                            val errorMessage =
                                "* Instance creation error : could not create instance for '" + definition + "': " + trace
                            logger.q(LogLevel.ERROR, errorMessage)
                            // The cause is kept in the SdkException after the error is logged, so
                            // callers see both the short message and the original exception.
                            throw SdkException("Could not create instance for '" + definition + "'", e)
                        }
                    } else if (instance == null) {
                        throw IllegalStateException("Single instance created couldn't return value")
                    }
                    // Runs only on the creation path, after a successful build. A failed build
                    // throws before the holder is written, so the next call tries again.
                    holder.value = instance
                }
                return Unit
            }
            13 -> {
                val contentState = (arg1 as androidx.compose.runtime.g0_2<*>)
                val listState = (arg2 as RowListState)
                val content = (contentState.value) as RowListContent
                // The key-to-index map is built from the list's current nearest range. The content
                // is read from the state at this moment, so each invoke reflects the latest
                // content.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.d1_2(
                    (listState.scrollPosition.nearestRange.value) as MentionRange,
                    content
                )
                return RowItemProvider(listState, content, keyIndexMap)
            }
            14 -> {
                ((arg1 as OneArgCallback)).invoke((arg2 as ConceptTab).value)
                return Unit
            }
            15 -> {
                ((arg1 as OneArgCallback)).invoke(arg2 as MessageUi)
                return Unit
            }
            16 -> {
                val contentState = (arg1 as androidx.compose.runtime.g0_2<*>)
                val gridState = (arg2 as GridListState)
                val content = (contentState.value as GridContent)
                // Same construction as the row branch, but the nearest range is cast to k0_2 first
                // before its value is read as an IntRange.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.d1_2(
                    ((gridState.scrollPosition.nearestRange as androidx.compose.foundation.lazy.layout.k0_2).value as MentionRange),
                    content
                )
                return GridItemProvider(gridState, content, keyIndexMap)
            }
            17 -> {
                val context = arg1 as Context
                val debugInfo = (arg2 as DebugInfoRow).value
                // An empty debug string copies nothing and shows no toast.
                if (debugInfo.length != 0) {
                    val clipboardManager = (context as Context).getSystemService("clipboard")
                            as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("debug_info", debugInfo))
                    Toast.makeText(context, "已复制", 0).show()
                }
                return Unit
            }
            18 -> {
                val viewModel = (arg1 as SettingsViewModel)
                val context = (arg2 as Context)
                // Launches CommentMediaCompanion on the scope that j0_2.g returns for the view
                // model, so it uses the view model's scope rather than one passed in.
                BuildersKt2.launch(androidx.lifecycle.j0_2.g(viewModel), null, CommentMediaCompanion(viewModel, context, null, 21), 3)
                return Unit
            }
            19 -> {
                ((arg1 as OneArgCallback)).invoke(arg2 as ReportImageItem)
                return Unit
            }
            20 -> {
                ((arg1 as OneArgCallback)).invoke((arg2 as List<*>)[0])
                return Unit
            }
            21 -> {
                val contentState = (arg1 as androidx.compose.runtime.g0_2<*>)
                val staggeredState = (arg2 as StaggeredListState)
                val content = (contentState.value) as StaggeredContent
                // Same key-index construction as the row and grid branches, used here for the
                // staggered layout.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.d1_2(
                    ((staggeredState.scrollPosition.nearestRange.value) as MentionRange), content
                )
                return StaggeredItemProvider(staggeredState, content, keyIndexMap)
            }
            22 -> {
                val clipboard = arg1 as TextClipboard
                val context = arg2 as Context
                val mailAddress = "support@app.example"
                // The clip text is built as styled text, so any span styles it carries can be
                // copied with it. When there are none, the plain string is copied unchanged.
                val annotatedText = AnnotatedText(mailAddress)
                val clipboardManager = (clipboard as AndroidTextClipboard).clipboardManager
                val ranges = annotatedText.spanStyles

                var text: CharSequence = mailAddress
                if (!(ranges ?: emptyList()).isEmpty()) {
                    val spannable = SpannableString(mailAddress)
                    val encoder = SpanEncoder(2)
                    // This first Parcel is recycled at the start of the first loop pass. Each
                    // range then gets its own fresh Parcel, so bytes from one span never leak into
                    // the next.
                    encoder.parcel = Parcel.obtain()
                    // Each span style is written into a Parcel and attached as a Base64 annotation
                    for (item in (ranges ?: emptyList())) {
                        val range = item as StyleRange
                        val spanStyle = range.item as TextSpanStyle
                        val start = range.start
                        val end = range.end
                        encoder.parcel.recycle()
                        encoder.parcel = Parcel.obtain()
                        val foreground: ForegroundStyle = spanStyle.foreground
                        val backgroundColor = spanStyle.background
                        val letterSpacing = spanStyle.letterSpacing
                        val fontSize = spanStyle.fontSize
                        val foregroundColor = foreground.colorValue()
                        val unspecifiedColor = ColorValue.UNSPECIFIED
                        if (!ColorValue.areEqual(foregroundColor, unspecifiedColor)) {
                            // Each attribute is written as a one-byte tag (1 to 12) followed by
                            // its value. Unset attributes are skipped entirely, so the byte stream
                            // holds only what the style specifies.
                            encoder.encodeByte(1.toByte())
                            encoder.encodeColor(spanStyle.foreground.colorValue())
                        }
                        val unspecifiedSize = TextSize.UNSPECIFIED
                        if (!TextSize.areEqual(fontSize, unspecifiedSize)) {
                            encoder.encodeByte(2.toByte())
                            encoder.encodeTextUnit(fontSize)
                        }
                        val fontWeight: FontWeightSpec? = spanStyle.fontWeight
                        if (fontWeight != null) {
                            encoder.encodeByte(3.toByte())
                            val weight = fontWeight.weight
                            encoder.parcel.writeInt(weight)
                        }
                        val fontStyle: FontStyleSpec? = spanStyle.fontStyle
                        if (fontStyle != null) {
                            val value = fontStyle.value
                            encoder.encodeByte(4.toByte())
                            // Only a style value of exactly 1 encodes as 1. Every other value,
                            // including 0, encodes as 0.
                            encoder.encodeByte(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
                        }
                        val fontSynthesis: FontSynthesisSpec? = spanStyle.fontSynthesis
                        if (fontSynthesis != null) {
                            val value = fontSynthesis.value
                            encoder.encodeByte(5.toByte())
                            val code: Int
                            // Maps synthesis values to compact codes: 65535 gives 1, 1 gives 2, 2
                            // gives 3, and 0 or anything else gives 0.
                            if (value != 0) {
                                if (value == 65535) {
                                    code = 1
                                } else if (value == 1) {
                                    code = 2
                                } else if (value == 2) {
                                    code = 3
                                } else {
                                    code = 0
                                }
                            } else {
                                code = 0
                            }
                            encoder.encodeByte(code.toByte())
                        }
                        val fontFeatureSettings = spanStyle.fontFeatureSettings
                        if (fontFeatureSettings != null) {
                            encoder.encodeByte(6.toByte())
                            encoder.parcel.writeString(fontFeatureSettings)
                        }
                        // Letter spacing is compared with the same unspecified TextSize used for
                        // font size, and written only when it differs.
                        if (!TextSize.areEqual(letterSpacing, unspecifiedSize)) {
                            encoder.encodeByte(7.toByte())
                            encoder.encodeTextUnit(letterSpacing)
                        }
                        val baselineShift: ShiftSpec? = spanStyle.baselineShift
                        if (baselineShift != null) {
                            val multiplier = baselineShift.multiplier
                            encoder.encodeByte(8.toByte())
                            encoder.encodeFloat(multiplier)
                        }
                        val transform: TransformSpec? = spanStyle.geometricTransform
                        if (transform != null) {
                            encoder.encodeByte(9.toByte())
                            encoder.encodeFloat(transform.scaleX)
                            encoder.encodeFloat(transform.skewX)
                        }
                        if (!ColorValue.areEqual(backgroundColor, unspecifiedColor)) {
                            encoder.encodeByte(10.toByte())
                            encoder.encodeColor(backgroundColor)
                        }
                        val decoration: DecorationSpec? = spanStyle.decoration
                        if (decoration != null) {
                            encoder.encodeByte(11.toByte())
                            val mask = decoration.mask
                            encoder.parcel.writeInt(mask)
                        }
                        val shadow: ShadowSpec? = spanStyle.shadow
                        if (shadow != null) {
                            encoder.encodeByte(12.toByte())
                            encoder.encodeColor(shadow.color)
                            val offset = shadow.offset
                            // The shadow offset packs two Float bit patterns into one Long. The
                            // high 32 bits are written first and the low 32 bits second.
                            encoder.encodeFloat(Float.fromBits((offset shr 32).toInt()))
                            encoder.encodeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
                            encoder.encodeFloat(shadow.blurRadius)
                        }
                        // The parcel bytes are Base64-encoded so they can travel as the string
                        // value of an Annotation span covering start to end.
                        val encodeToString = Base64.encodeToString(encoder.parcel.marshall(), 0)
                        spannable.setSpan(
                            Annotation("androidx.compose.text.SpanStyle", encodeToString),
                            start,
                            end,
                            33
                        )
                    }
                    text = spannable
                }
                // Copies either the plain string or the annotated Spannable, depending on whether
                // any span styles were present.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", text))
                Toast.makeText(context, "邮箱已复制", 0).show()
                return Unit
            }
            23 -> {
                // Pairs the loader factory with the class and returns the result of
                // FeedUtils.wrapInList on that pair.
                return FeedUtils.wrapInList(Pair(arg1 as LoaderFactory, arg2 as kotlin.reflect.KClass<*>))
            }
            24 -> {
                // Regex.matches requires the whole input to match, so a match in only part of it
                // returns false.
                return (arg1 as TextPattern).matches(arg2 as CharSequence)
            }
            25 -> {
                val connection = (arg1 as Http2Connection)
                val stream = (arg2 as Http2Stream)
                try {
                    // Only IOException is caught, so other exceptions from the listener propagate
                    // to the caller of invoke.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    PlatformHolder.platform.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                    try {
                        // After logging at level 4, the stream is closed with PROTOCOL_ERROR. A
                        // failure while closing is swallowed, so the original listener failure is
                        // the only one reported.
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (closeError: IOException) {
                    }
                }
                return Unit
            }
            26 -> {
                val reader = (arg1 as ConnectionReader)
                val settings = (arg2 as Settings)
                val settingsRef = Ref.ObjectRef<Settings>()
                val connection = (reader.connection) as Http2Connection
                var delta = 0L
                var streamsToUpdate: Array<Http2Stream>? = null
                // Merges the peer settings, acknowledges them and grows the send windows of open streams
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val merged = Settings()
                        // Starts from the previous peer settings and lays the new ones over them,
                        // so values not in the incoming frame keep their old setting.
                        merged.merge(previous)
                        merged.merge(settings)
                        settingsRef.element = merged
                        // The change in size() between merged and previous settings becomes the
                        // per-stream window adjustment. Streams are snapshotted only when this is
                        // nonzero and streams exist.
                        delta = merged.size().toLong() - previous.size()
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = (settingsRef.element as Settings)
                        // Queues a tag-27 dispatcher that shares settingsRef, so the listener
                        // later receives the merged settings outside these locks.
                        TaskQueue.execute(
                            connection.settingsQueue,
                            connection.connectionName + " onSettings",
                            0L,
                            TaskDispatcher(connection, 27, settingsRef),
                            6
                        )
                    }
                    try {
                        connection.writer.applySettings(settingsRef.element as Settings)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        // If applying the settings fails, the whole connection is closed with
                        // PROTOCOL_ERROR as both codes.
                        connection.close(errorCode, errorCode, e)
                    }
                }
                val streams = streamsToUpdate
                if (streams != null) {
                    for (stream in streams) {
                        // Window sizes are changed after the connection locks are released,
                        // locking one stream at a time. A negative delta shrinks the window
                        // without waking anyone.
                        synchronized(stream) {
                            stream.windowSize += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            27 -> {
                val connection = arg1 as Http2Connection
                val settingsRef = arg2 as Ref.ObjectRef<*>
                // Runs on the settings queue and reads the merged settings that branch 26 stored
                // in the shared reference.
                connection.listener.onSettings(connection, settingsRef.element as Settings)
                return Unit
            }
            28 -> {
                // Hands the execution context and outgoing content to writeChannelBody and returns
                // its result unchanged.
                return writeChannelBody(arg1 as ExecutionContext, (arg2 as OutgoingContent))
            }
            else -> {
                arg1 as List<*>
                // arg1 is only cast to List, which throws if it is not one. The result is the
                // URL's encoded path.
                return (arg2 as Url).encodedPath
            }
        }
    }
}
