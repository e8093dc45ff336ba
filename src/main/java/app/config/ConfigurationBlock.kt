/*
 * Implements one callback type whose integer kind, fixed at construction, selects among unrelated
 * jobs. Depending on the kind, it configures Ktor timeouts, validation and JSON settings,
 * registers DI singletons, tests single characters, builds text-deletion commands around a cursor,
 * splits link ranges, lists text-processing activities or wraps a canonical file path. The
 * instance keeps no state beyond the kind, and each call casts its argument to the type that
 * branch expects. The result type varies by branch, so callers must know which kind they built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.callbacks2.OneArgCallback
import collections.ListFactory
import app.concept.fetch.HapticFeedback
import kotlinx.coroutines.CoroutineDispatcher as WorkDispatcher
import app.definition.BeanSpec
import app.di.module.DiModule
import androidx.compose.ui.text.AnnotatedString.Range as AnnotatedRange
import androidx.compose.ui.text.SpanStyle as CommentMediaCompanion
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as DeleteAroundCursorCommand
import app.editor.EditorSessionState
import androidx.compose.ui.text.LinkAnnotation as LinkSpan
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo
import app.draft.DraftDataCache
import app.draft.DraftManager
import app.draft.DraftStore
import app.draft.PublishServiceImpl
import repository.ApiRepository as DraftSyncService
import app.factory.SingletonFactory
import androidx.datastore.core.createSingleProcessCoordinator as FilePath
import app.report.ReportLambdaHost
import app.qualifier.NamedQualifier
import app.registry.ScopeRoot
import app.route2.RoutingService
import network.NetworkHolder as AppScope
import app.semantics.ConfigKeys
import app.semantics.PropertyReceiver
import app.share2.ProgressCollector
import app.textfield.TextEditState
import androidx.compose.foundation.text.TextFieldScrollerPosition as FeedSearchCondSerializer
import androidx.compose.foundation.gestures.Orientation as OffsetFactor
import app.ui.compose2.TextBreakUtils
import app.ui.lambdas.SwitchLambda
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import java.io.File
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serialization.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import serialization.JsonElementSerializer
import serialization.JsonObjectLambdas as JsonObject

/**
 * Holds only the branch selector, so one instance always runs the same case of invoke.
 */
class ConfigurationBlock(val kind: Int) : OneArgCallback {

    /**
     * The network service (ClientConfigurer's owner) is ignored, and this always builds kind 0.
     */
    constructor(state: NetworkService) : this(0)

    /**
     * Casts arg to the type the kind's branch expects and throws ClassCastException on a mismatch;
     * a kind above 28 falls through to the JsonBuilder branch.
     */
    override fun invoke(arg: Any?): Any? {
        @Suppress("RedundantNullableReturnType", "UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                (arg as HttpTimeoutConfig).apply {
                    // One value in milliseconds, 60 * 1000 = 60000, is applied to the request,
                    // connect and socket timeouts alike.
                    val timeoutMs = 60 * 1000L
                    requestTimeoutMillis = timeoutMs
                    connectTimeoutMillis = timeoutMs
                    socketTimeoutMillis = timeoutMs
                }
                Unit
            }
            1 -> {
                (arg as HttpCallValidatorConfig).handleResponseExceptionWithRequest(ProgressCollector(3, null))
                Unit
            }
            // Kinds 2 to 7 are single-character predicates that return a Boolean, matching '-',
            // 'T' or 't', ':' and the ASCII digits 0 to 9.
            2 -> (arg as Char == '-')
            3 -> (arg as Char == '-')
            4 -> {
                val c = arg as Char
                c == 'T' || c == 't'
            }
            5 -> (arg as Char == ':')
            6 -> (arg as Char == ':')
            7 -> arg as Char in '0'..'9'
            // Kinds 8 to 10 only cast the argument and return Unit, so a wrong argument type still
            // throws.
            8 -> { arg as TextLayoutInfo; Unit }
            9 -> { arg as TextLayoutInfo; Unit }
            10 -> { arg as EditorSessionState; Unit }
            11 -> {
                val state = arg as TextEditState
                val input = state.value.text
                // the low 32 bits of the packed selection hold the cursor offset
                val cursorPos = (state.selection and 0xFFFFFFFFL).toInt()
                // At cursor 0 there is nothing before it, so the result is -1 and no command is
                // made.
                val prevStart = if (cursorPos > 0) {
                    val breaker = TextBreakUtils.graphemeBreakerOrNull()
                    if (breaker == null) {
                        // With no grapheme breaker available, it steps back one code point; for
                        // "ab" with the cursor at 2 this gives 1, deleting one character.
                        Character.offsetByCodePoints(input, cursorPos, -1)
                    } else {
                        val offset = breaker.precedingBreak(input, cursorPos - 1)
                        // A negative break offset also falls back to stepping one code point back.
                        if (offset < 0) Character.offsetByCodePoints(input, cursorPos, -1) else offset
                    }
                } else -1
                // The length deleted before the cursor is the distance to the previous break, for
                // example 5 - 3 = 2.
                if (prevStart != -1) DeleteAroundCursorCommand(cursorPos - prevStart, 0) else null
            }
            12 -> {
                val state = arg as TextEditState
                val input = state.value.text
                val cursorPos = (state.selection and 0xFFFFFFFFL).toInt()
                // A result of -1 means there is no following break, and the branch returns null.
                val nextEnd = TextBreakUtils.followingBreak(cursorPos, input)
                // Deletes forward from the cursor to the next break, for example from 3 to 7
                // deletes 4 characters.
                if (nextEnd != -1) DeleteAroundCursorCommand(0, nextEnd - cursorPos) else null
            }
            13 -> {
                val state = arg as TextEditState
                // A null from the state's own break search means nothing to delete, so the branch
                // returns null instead of a command.
                val found = state.precedingBreak()
                if (found != null) {
                    val foundPos = found.toInt()
                    // With the cursor at 10 and the break found at 4, this deletes 6 characters
                    // before the cursor.
                    DeleteAroundCursorCommand((state.selection and 0xFFFFFFFFL).toInt() - foundPos, 0)
                } else null
            }
            14 -> {
                val state = arg as TextEditState
                val found = state.followingBreak()
                if (found != null) {
                    val foundPos = found.toInt()
                    // Deletes from the cursor forward to the found break; kinds 15 and 16 do the
                    // same with boundaries instead of breaks.
                    DeleteAroundCursorCommand(0, foundPos - (state.selection and 0xFFFFFFFFL).toInt())
                } else null
            }
            15 -> {
                val state = arg as TextEditState
                val found = state.precedingBoundary()
                if (found != null) {
                    val foundPos = found.toInt()
                    DeleteAroundCursorCommand((state.selection and 0xFFFFFFFFL).toInt() - foundPos, 0)
                } else null
            }
            16 -> {
                val state = arg as TextEditState
                val found = state.followingBoundary()
                if (found != null) {
                    val foundPos = found.toInt()
                    DeleteAroundCursorCommand(0, foundPos - (state.selection and 0xFFFFFFFFL).toInt())
                } else null
            }
            17 -> {
                val list = arg as List<Any?>
                // Expects a two-element list of a Float offset and a Boolean; for [12f, true] this
                // builds a vertical FeedSearchCondSerializer at 12f.
                val axis = if (list[1] as Boolean) OffsetFactor.Vertical else OffsetFactor.Horizontal
                FeedSearchCondSerializer(axis, list[0] as Float)
            }
            18 -> {
                val segment = arg as AnnotatedRange<*>
                val payload = segment.item
                // A LinkSpan needs an extra range only when at least one of its four style slots
                // is set.
                val needsWrap = payload is LinkSpan && payload.styles?.let { pc ->
                    pc.style != null || pc.focusedStyle != null || pc.hoveredStyle != null || pc.pressedStyle != null
                } == true
                if (needsWrap) {
                    // If only the focused, hovered or pressed style is set, the base style is null
                    // and an empty CommentMediaCompanion stands in.
                    val source = (segment.item as LinkSpan).styles?.style
                        ?: CommentMediaCompanion()
                    // Returns the original range followed by a style range over the same start and
                    // end.
                    ListFactory.listOf(
                        arrayOf(
                            segment,
                            AnnotatedRange(source, segment.start, segment.end),
                        ),
                    )
                } else {
                    ListFactory.listOf(arrayOf(segment))
                }
            }
            19 -> {
                val holder = arg as PropertyReceiver
                holder.set(ConfigKeys.FlagKey, Unit)
                Unit
            }
            20 -> {
                val m = arg as DiModule
                // The three WorkDispatcher bindings differ only by their NamedQualifier, so a
                // lookup must give the matching name; AppScope and RoutingService are bound
                // without a qualifier.
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, WorkDispatcher::class, NamedQualifier("Dispatcher.IO"), ReportLambdaHost(29))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, WorkDispatcher::class, NamedQualifier("Dispatcher.Default"), SwitchLambda(0, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, WorkDispatcher::class, NamedQualifier("Dispatcher.Main"), SwitchLambda(1, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, AppScope::class, null, SwitchLambda(2, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, RoutingService::class, null, SwitchLambda(3, 0))))
                Unit
            }
            // Unknown JSON keys are skipped instead of failing, and invalid values such as nulls
            // for non-null properties fall back to defaults.
            21 -> { val b = arg as JsonBuilder; b.ignoreUnknownKeys = true; b.coerceInputValues = true; Unit }
            22 -> {
                val m = arg as DiModule
                // Registers six draft-related singletons in the root scope, each with its own
                // factory lambda.
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftDataCache::class, null, SwitchLambda(5, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftStore::class, null, SwitchLambda(6, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftManager::class, null, SwitchLambda(7, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, PublishServiceImpl::class, null, SwitchLambda(8, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, DraftSyncService::class, null, SwitchLambda(9, 0))))
                m.declare(SingletonFactory(BeanSpec(ScopeRoot.rootQualifier, HapticFeedback::class, null, SwitchLambda(10, 0))))
                Unit
            }
            // Kinds 23 to 26 hand the argument to external helpers and return whatever they
            // return.
            23 -> SerialDescriptorsKt.a(arg as ClassSerialDescriptorBuilder)
            24 -> SerialDescriptorsKt.b(arg as ClassSerialDescriptorBuilder)
            25 -> JsonElementSerializer.a(arg as ClassSerialDescriptorBuilder)
            26 -> JsonObject.a(arg as Map.Entry<*, *>)
            27 -> {
                val ctx = arg as Context
                val queryIntent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                // Asks the package manager for activities that accept plain text under the
                // PROCESS_TEXT action.
                val candidates = ctx.packageManager.queryIntentActivities(queryIntent, 0)
                // Presizing to the candidate count avoids regrowth, since the filtered list can
                // only be the same size or smaller.
                val list = ArrayList<ResolveInfo>(candidates.size)
                for (candidate in candidates) {
                    // The app's own activities are always kept; another app's activity is kept
                    // only if it is exported and needs no permission or a permission already
                    // granted, where 0 is PERMISSION_GRANTED.
                    if (ctx.packageName == candidate.activityInfo.packageName ||
                        (candidate.activityInfo.exported &&
                                (candidate.activityInfo.permission == null ||
                                        ctx.checkSelfPermission(candidate.activityInfo.permission) == 0))) {
                        list.add(candidate)
                    }
                }
                list
            }
            // canonicalFile resolves "." and ".." segments and symbolic links, so two spellings of
            // one file yield the same absolute path.
            28 -> FilePath((arg as File).canonicalFile.absolutePath)
            else -> { (arg as JsonBuilder).ignoreUnknownKeys = true; Unit }
        }
    }
}
