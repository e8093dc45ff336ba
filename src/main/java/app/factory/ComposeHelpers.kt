/*
 * Gathers stateless helpers for value clamping, ViewModel lookup, MD5 hashing, Bundle building,
 * media-type parsing, text-selection slicing, coroutine wrappers and edge-effect and back-event
 * compatibility, next to several screen-building functions that take a composer t_2 and a changed
 * mask. Those screen functions share one shape: they fold the changed mask and per-argument
 * comparisons into a dirty mask, gate all building on composer.S, and cache each object by reading
 * a slot with composer.P(), building it only when a key comparison is true or the slot is
 * identical to o_2.a, and storing it with composer.l0. They always end by passing a restart object
 * holding the original changed value to the d field of whatever composer.t() returns, when that is
 * non-null. Apart from what the composer holds, no state is shared between calls.
 */
package app.factory

import app.callbacks2.ZeroArgCallback
import app.ui.AppButton
import app.ui.ComposeContentLambda
import app.ui.ComposeLambda
import app.ui.DispatchLambda
import app.ui.SwitchLambda
import app.ui.SwitchingContinuation
import app.ui.SwitchingFunction
import app.ui.TaskDispatcher

import apimodels.ProviderFactory
import apimodels.RecommendConceptData

import app.route2.RoutingService

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.util.SizeF
import android.view.View
import android.widget.EdgeEffect
import android.window.BackEvent

import androidx.compose.runtime.n1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import ui.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentActivity

import app.remix.RemixComposerViewModel
import app.remix.ViewLaunchAction

import com.evbevio.selroza.features.descriptioneditor.richtext.KeyboardActionHandler
import com.evbevio.playerkit.UI.PlayerViewBinder
import com.evbevio.playerkit.UI.PlayerViewUpdater
import com.evbevio.playerkit.UI.VideoAspectEffect
import com.evbevio.playerkit.UI.PlayerContainerView
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.zaoci.R

import app.selroza.service.SelroZaServiceImpl

import app.concept.sync.ProfileService

import focus.FocusEffectLambda

import input.TextInputValue

import inputactions.InputChangeLambda

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.security.MessageDigest
import java.util.Locale
import java.util.NoSuchElementException

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.suspendCancellableCoroutine

import listui.ListArrangement
import feedconfig.FeedListConfig
import vg.CommentRepository

import app.event.ImageCacheOwner

import app.report.PlaceholderLambda

import playerui.PlayerContentRestart

import app.concept5.FollowedConceptItem
import app.concept5.FollowedConceptPage

import app.player.session.PlayerSession

import app.config.NetworkService

import app.feed.ui.SwitchedComposableLambda

import display.ResizeMode

import app.comment3.StateResetAction
import app.comment3.CommentListController
import app.comment3.CommentComposableWrapper
import app.comment3.FeedViewModel
import app.comment3.CommentImagePreviewState

import targetlist.TargetItemProvider
import targetlist.TargetListCallbacks
import app.post.detail.CommentPageRequest

import app.channel.ChannelReader

import theme.ThemeColors
import theme.ThemeLocals

import app.compose.lambda.ComposableInvoker

import app.ui.event.UiEventSender

import b3.b
import g3.a
import g3.b

/**
 * The class keeps no fields; every helper lives in the companion object, so callers reach them
 * without an instance, and the class itself only satisfies f4.w0 through the empty overrides a and
 * b.
 */
abstract class ComposeHelpers : f4.w0 {

    companion object {
        /**
         * Clamps value into the closed range, checking the range before any comparison so an
         * inverted range fails fast with IllegalArgumentException. Example: 7.5 in 0.0..5.0
         * returns 5.0 and -1.0 returns 0.0. A NaN value fails both comparisons and comes back as
         * NaN.
         */
        fun coerceInRangeDouble(
            value: Double,
            minimumValue: Double,
            maximumValue: Double
        ): Double {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        @JvmStatic
        fun coerceInRangeFloat(
            value: Float,
            minimumValue: Float,
            maximumValue: Float
        ): Float {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                value < minimumValue -> minimumValue
                value > maximumValue -> maximumValue
                else -> value
            }
        }

        /**
         * Int clamping. Example: 300 in 0..255 returns 255; a one-point range such as 5..5 is
         * allowed and every input returns 5.
         */
        fun coerceInRangeInt(
            i: Int,
            minimumValue: Int,
            maximumValue: Int
        ): Int {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                i < minimumValue -> minimumValue
                i > maximumValue -> maximumValue
                else -> i
            }
        }

        /**
         * Long clamping with the same inverted-range check; equal bounds are accepted.
         */
        fun coerceInRangeLong(
            i: Long,
            minimumValue: Long,
            maximumValue: Long
        ): Long {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            return when {
                i < minimumValue -> minimumValue
                i > maximumValue -> maximumValue
                else -> i
            }
        }

        /**
         * Picks the factory in a fixed order: an explicit factory wins, then the owner's own
         * defaultViewModelProviderFactory when the owner is an androidx.lifecycle.j_2, and
         * otherwise the provider from ji.d_2.f. The extras are passed along only in the first two
         * cases.
         */
        fun getViewModelProvider(
            viewModelClass: KClass<*>,
            owner: androidx.lifecycle.u0_2,
            key: String?,
            factory: androidx.lifecycle.q0_2?,
            extras: a5.b_2,
            scope: t_2?
        ): androidx.lifecycle.o0_2 {
            val provider: androidx.lifecycle.s0_2
            if (factory != null) {
                provider = androidx.lifecycle.s0_2(owner.viewModelStore, factory, extras)
            } else if (owner is androidx.lifecycle.j_2) {
                provider = androidx.lifecycle.s0_2(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                provider = ji.d_2.f(owner, null, 6)
            }
            // A non-null key goes through provider.a.A together with the class, so two different
            // keys give two separate lookups for the same class; a null key uses provider.a with
            // the class alone.
            if (key != null) {
                return provider.a.A(viewModelClass, key)
            }
            else {
                @Suppress("UNCHECKED_CAST")
                return provider.a(viewModelClass as KClass<androidx.lifecycle.o0_2>)
            }
        }

        /**
         * Builds the lookup key by hand as "androidx.lifecycle.ViewModelProvider.DefaultKey:"
         * followed by the class's qualified name, using the fixed factory n7.n_2.a and extras
         * a5.a_2.b.
         */
        fun obtainViewModel(owner: androidx.lifecycle.t0_2): n7.m_2 {
            val factory = n7.n_2.a
            val extras = a5.a_2.b
            val vmClass = n7.m_2::class
            // A local or anonymous class has no qualified name, so no key can be formed and the
            // call stops here with IllegalArgumentException.
            val className = vmClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val viewModelProvider = androidx.lifecycle.s0_2(owner, factory, extras).a
            return viewModelProvider.A<n7.m_2>(vmClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as n7.m_2
        }

        /**
         * Appends one element to any Appendable, in the style of a joinToString element step.
         */
        fun appendWithTransform(
            sb: Appendable,
            element: Any?,
            transform: ((Any?) -> CharSequence)?
        ) {
            // The order matters: a transform, when given, takes every element including null;
            // otherwise null and CharSequence go through append(CharSequence?), where the standard
            // Appendable contract writes "null" for null; Char uses append(Char) so it is not
            // turned into its code; anything else uses toString().
            if (transform != null) sb.append(transform(element))
            else if (element == null || element is CharSequence) sb.append(element as CharSequence?)
            else if (element is Char) sb.append(element)
            else sb.append(element.toString())
        }

        /**
         * Turns a factor into a size using the mode: 0 multiplies by windowHeight, 1 by
         * windowWidth, 2 leaves the value as is, and any other mode yields -Float.MAX_VALUE.
         * Example: mode 0, height 800, value 0.5 gives 400.0.
         */
        fun scaleByMode(
            scaleMode: Int,
            windowWidth: Int,
            windowHeight: Int,
            value: Float
        ): Float {
            // An incoming -Float.MAX_VALUE is passed through untouched, so it is never scaled into
            // some other number.
            if (value == -3.4028235E38f) return -3.4028235E38f
            return when (scaleMode) {
                0 -> value * windowHeight
                1 -> value * windowWidth
                2 -> value
                else -> -3.4028235E38f
            }
        }

        /**
         * Writes into b.f at b.g minus the b field of entry b.c - 1 of b.b, plus index. Example:
         * b.g = 20, that field 12 and index 3 store at position 11. b.c must be at least 1, or the
         * read of b.b fails with an index of -1.
         */
        fun setSlotValue(
            b: e1.l0_2,
            index: Int,
            value: Any?
        ) {
            b.f[(b.g - b.b[b.c - 1].b) + index] = value
        }

        /**
         * Same offset rule as setSlotValue, but the base is computed once and shared by both
         * writes, so x and y land relative to the same entry.
         */
        fun setTwoSlotValues(
            b: e1.l0_2,
            xIdx: Int,
            x: Any?,
            yIdx: Int,
            y: Any?
        ) {
            val base = b.g - b.b[b.c - 1].b
            b.f[base + xIdx] = x
            b.f[base + yIdx] = y
        }

        /**
         * Hashes a stream in 8192-byte chunks and returns the result of li.h_2.d on the 16-byte
         * MD5 digest. The stream is read to its end but not closed here, so the caller keeps
         * ownership of it.
         */
        fun computeMd5(stream: InputStream?): String? {
            if (stream == null) {
                ki.a_2.o("MD5Utils", "md5 stream is null")
                return null
            }
            return try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = ByteArray(8192)
                // A read of -1 ends the stream; a read of 0 also stops the loop, so a stream that
                // returns 0 before its end is hashed only up to that point.
                while (true) {
                    val read = stream.read(bytes, 0, 8192)
                    if (read <= 0) break
                    digest.update(bytes, 0, read)
                }
                li.h_2.d(digest.digest())
            } catch (ex: Throwable) {
                ki.a_2.p("MD5Utils", "md5 exception", ex)
                ki.a_2.o("MD5Utils", "md5 return null")
                null
            }
        }

        /**
         * On API 31 and above the pull is forwarded to androidx.core.widget.d_2.c and its result
         * returned; below that, androidx.core.widget.c_2.a is called for its effect and the
         * incoming sign is returned unchanged.
         */
        fun onPullDistanceCompat(
            states: EdgeEffect,
            sign: Float,
            pullDistance: Float
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) androidx.core.widget.d_2.c(states, sign, pullDistance) else {
                androidx.core.widget.c_2.a(states, sign, pullDistance)
                sign
            }
        }

        /**
         * Below API 31 the distance is always reported as 0f, without touching the EdgeEffect.
         */
        fun getEdgeDistance(states: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) androidx.core.widget.d_2.b(states) else 0f
        }

        internal fun toConceptSearchResult(data: RecommendConceptData): FollowedConceptPage {
            // Every element must be a ConceptDetail, or the cast throws ClassCastException. A null
            // avatar or cursor becomes an empty string.
            val conceptList = (data.list as Iterable<*>).map { item ->
                val c = item as ConceptDetail
                FollowedConceptItem(c.conceptId, c.name, c.avatar ?: "")
            }
            // hasMore and nextPageNo pass through as they are; the mapped items are copied into a
            // fresh ArrayList before being handed to the page.
            return FollowedConceptPage(ArrayList(conceptList), data.hasMore, data.nextPageNo, data.cursor ?: "")
        }

        /**
         * Only IllegalArgumentException from parseMediaType becomes null; any other exception
         * still propagates to the caller.
         */
        fun parseMediaTypeOrNull(s: String): bl.a0_2? {
            return try {
                parseMediaType(s)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Turns the IllegalArgumentException from dm.a_2.J into NoSuchElementException with the
         * same message, so callers see the exception type the standard random() on an empty range
         * would throw.
         */
        fun randomInRange(range: IntRange): Int {
            return try {
                dm.a_2.J(range)
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }
        }

        /**
         * Rejects zero and negative steps before building anything. Example: 1..10 with step 3
         * yields 1, 4, 7, 10, because fromClosedRange trims the last element to one the step
         * actually reaches.
         */
        fun stepBy(range: IntRange, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step <= 0) -step else step)
        }

        /**
         * Builds a Bundle sized for the number of pairs; a repeated key keeps the value of the
         * later pair, since each put replaces the earlier entry.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                // Branch order decides the stored type: Bundle is checked before Parcelable,
                // CharSequence (and so String) before Serializable, and object arrays before
                // Serializable, since Java arrays are Serializable too. A null value is stored
                // through putString with null, and a value matching no branch throws
                // IllegalArgumentException naming its class.
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Every Array<*> has a component type, so the non-null assertion holds for
                        // any value that reaches this branch.
                        val componentType = value.javaClass.componentType!!
                        @Suppress("UNCHECKED_CAST")
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                val array = value as Array<Parcelable?>
                                bundle.putParcelableArray(key, array)
                            }
                            // String is checked before CharSequence, so a String array is stored
                            // with putStringArray and only other CharSequence arrays go through
                            // putCharSequenceArray.
                            String::class.java.isAssignableFrom(componentType) -> {
                                val array = value as Array<String?>
                                bundle.putStringArray(key, array)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                val array = value as Array<CharSequence?>
                                bundle.putCharSequenceArray(key, array)
                            }
                            // An array of some other Serializable type is stored whole with
                            // putSerializable; an array whose component type matches none of these
                            // is refused.
                            Serializable::class.java.isAssignableFrom(componentType) -> bundle.putSerializable(key, value as Serializable)
                            else -> {
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                            }
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        val valueType = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        /**
         * Connects onBack to a handler built for either a navigation-event owner or an
         * on-back-pressed owner, and fails loudly when neither is found. The handler, the onBack
         * side effect, the enabled effect and the registration are cached in that order, and each
         * is rebuilt only when its keys compare as changed.
         */
        fun OnBackPressedHandler(onBack: () -> Unit, composer: t_2, changed: Int) {
            composer.c0(-361453782)
            // When changed holds no bit in 0x30, dirty gets 32 if composer.h(onBack) is true, else
            // 16; otherwise changed is used as is. Example: changed 0 with h true gives dirty 32.
            val dirty = if ((changed and 0x30) == 0) (if (composer.h(onBack)) 32 else 16) or changed else changed
            // 0x13 is 19 and 18 is 16 + 2, so the second argument is false only when the onBack
            // bit is 16, bit 2 is set and bit 1 is clear. Example: changed 2 with h false gives
            // dirty 18 and a false second argument; changed 2 with h true gives 34, and 34 and 19
            // is 2, so true.
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                val navigationOwner = app.nav2.NavDispatcherFinder.findDispatcher(composer)
                val backPressedOwner = d.l_2.a(composer)
                // The navigation owner is preferred, and the back-pressed owner is used only when
                // it is missing; the dispatchers object below still receives both, each possibly
                // null.
                val owner: Any = navigationOwner ?: backPressedOwner
                    ?: throw IllegalArgumentException("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
                var dispatchersSlot = composer.P()
                val empty = o_2.a
                // The dispatchers object is built only when the slot holds the o_2.a marker, and
                // no key is compared for it, so a later change of owner does not replace it.
                if (dispatchersSlot === empty) {
                    dispatchersSlot = e.b_2(navigationOwner?.navigationEventDispatcher, backPressedOwner?.onBackPressedDispatcher)
                    composer.l0(dispatchersSlot)
                }
                val dispatchers = dispatchersSlot as e.b_2
                val keyHash = composer.T
                val handlerKeysChanged = composer.f(dispatchers) or composer.e(keyHash.toLong())
                var handlerSlot = composer.P()
                // The handler depends on the dispatchers object and on composer.T, so a change in
                // either builds a new d.g_2 and gives it a fresh ProviderFactory(21) before it is
                // stored.
                if (handlerKeysChanged || handlerSlot === empty) {
                    val newHandler = d.g_2(d.c_2(owner, keyHash))
                    handlerSlot = newHandler
                    newHandler.c = ProviderFactory(21)
                    composer.l0(handlerSlot)
                }
                val handler = handlerSlot as d.g_2
                composer.b0(-585289004)
                // (dirty and 0x70) == 32 is true when the onBack bit recorded is 32, so a new
                // onBack or a new handler rebuilds the TaskDispatcher that carries onBack.
                val callbackChanged = ((dirty and 0x70) == 32) or composer.h(handler)
                var sideEffect = composer.P()
                if (callbackChanged || sideEffect === empty) {
                    sideEffect = TaskDispatcher(handler, 7, onBack)
                    composer.l0(sideEffect)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.j(sideEffect as () -> Unit, composer)
                val enabled = true
                val handlerChanged = composer.h(handler)
                var enabledEffect = composer.P()
                if (handlerChanged || enabledEffect === empty) {
                    enabledEffect = SwitchLambda(13, handler)
                    composer.l0(enabledEffect)
                }
                @Suppress("UNCHECKED_CAST")
                u0.l_2.c(enabled, handler, null, enabledEffect as (Any?) -> Any?, composer, 6)
                // The registration is keyed on both the dispatchers object and the handler, so
                // swapping either produces a new SwitchingFunction before u_2.c receives it.
                val registrationChanged = composer.h(dispatchers) or composer.h(handler)
                var registration = composer.P()
                if (registrationChanged || registration === empty) {
                    registration = SwitchingFunction(dispatchers, 18, handler)
                    composer.l0(registration)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.c(dispatchers, handler, registration as (Any?) -> Any?, composer)
                composer.p(false)
            } else {
                composer.V()
            }
            // The restart object gets the original changed value, not dirty, together with onBack.
            val scope = composer.t()
            if (scope != null) {
                scope.d = d.d_2(changed, 0, onBack)
            }
        }

        /**
         * Renders the full trace, with causes and suppressed exceptions as printStackTrace prints
         * them, into a String; the writer is flushed before reading so nothing stays buffered.
         */
        fun stackTraceToString(throwable: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        /**
         * Builds dirty bits for four inputs: modifier 4 or 2, items 32 or 16, the fixed p0.i_2.a
         * content 256 or 128, itemFactory 2048 or 1024, each added only when changed has no bit in
         * that input's field.
         */
        fun LazyPagerItems(modifier: r1.p_2?, items: n1_2, itemFactory: l1.e_2?, composer: t_2, changed: Int) {
            composer.c0(-714464401)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(items)) 32 else 16)
            }
            val defaultContentBits = changed and 0x180
            val defaultContent = p0.i_2.a
            if (defaultContentBits == 0) {
                dirty = dirty or (if (composer.h(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(itemFactory)) 2048 else 1024)
            }
            // 0x493 keeps bits 1, 2, 16, 128 and 1024, and 1170 is 2 + 16 + 128 + 1024, so the
            // second argument is false only when every input carries its lower bit and bit 1 is
            // clear. Example: modifier bits 4 from a true comparison give 1172 and 1172 is not
            // 1170, so the second argument is true.
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                var stateSlot = composer.P()
                // The state object from u_2.C is created once, when the slot holds o_2.a, and is
                // reused afterwards without any key.
                if (stateSlot === o_2.a) {
                    stateSlot = u_2.C(null, androidx.compose.runtime.h_2.d)
                    composer.l0(stateSlot)
                }
                val state = stateSlot as z0_2<Any?>
                // Shifting dirty right by 6 moves the content bits 0x180 into 0x6, which is where
                // rememberStateHolder reads them. Example: content bit 256 becomes 4, which
                // rememberStateHolder treats as its key having changed.
                val holder = rememberStateHolder(defaultContent, composer, (dirty shr 6) and 0xe)
                u_2.a(items.a(holder), l1.j_2.c(274270255, ComposeLambda(modifier, state, itemFactory, holder), composer), composer, 56)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object receives modifier, items, itemFactory, changed and the
                // constant 15.
                scope.d = androidx.compose.foundation.lazy.layout.a0_2(modifier, items, itemFactory, changed, 15)
            }
        }

        /**
         * Draws a full-size coloured box with a gradient overlay, then a padded column holding a
         * weighted spacer, the launch icon and text, another weighted spacer and a tagline, and
         * runs onFinished from a cached effect.
         */
        @JvmStatic
        fun SplashScreen(onFinished: () -> Any?, composer: t_2, changed: Int) {
            composer.c0(1364866373)
            // The onFinished bit is ORed in unconditionally, 4 when composer.h(onFinished) is
            // true, else 2, without checking changed first. Example: changed 0 with h false gives
            // dirty 2, and 2 and 3 is 2, so the second argument to composer.S is false.
            val dirty = changed or (if (composer.h(onFinished)) 4 else 2)
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                val backgroundColor = y1.w_2.d(4278519567L)
                val black = y1.p_2.b
                val topShade = y1.p_2.b(0.55f, black)
                val bottomShade = y1.p_2.b(0.0f, black)
                val gradient = xg.b_2.e(listOf(y1.p_2(topShade), y1.p_2(bottomShade)), 0.0f, 0.0f, 14)
                // Only bit value 4 marks onFinished as changed; when it is, or the slot holds
                // o_2.a, a new SwitchingContinuation wrapping onFinished is stored and handed to
                // u_2.f keyed on Unit.
                val finishChanged = (dirty and 0xe) == 4
                var finishEffect = composer.P()
                if (finishChanged || finishEffect === o_2.a) {
                    finishEffect = SwitchingContinuation(onFinished, null, 6)
                    composer.l0(finishEffect)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.f(composer, Unit, finishEffect as (Any?, Any?) -> Any?)
                val fillMax = b0.z1_2.c
                val rootModifier = v.m_2.g(fillMax, backgroundColor, y1.w_2.b)
                val rootPolicy = b0.p_2.d(r1.c_2.a, false)
                val rootKeyHash = composer.T.hashCode()
                val rootLocalMap = composer.l()
                val rootMaterialized = r1.a_2.c(composer, rootModifier)
                val constructor = q2.g_2.b
                // Each node follows the same order: its policy, composer.T hash, local map and
                // materialized modifier are gathered first, then composer.e0, then composer.k with
                // the constructor when composer.S is true or composer.o0 otherwise, then the four
                // setters. Moving a setter ahead of e0 would pair it with the wrong node.
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q2.g_2.f
                u_2.J(composer, rootPolicy, setMeasurePolicy)
                val setLocalMap = q2.g_2.e
                u_2.J(composer, rootLocalMap, setLocalMap)
                val setKeyHash = q2.g_2.g
                u_2.x(composer, rootKeyHash, setKeyHash)
                val applyKeyHash = q2.g_2.h
                u_2.F(composer, applyKeyHash)
                val setModifier = q2.g_2.d
                u_2.J(composer, rootMaterialized, setModifier)
                b0.p_2.a(v.m_2.f(fillMax, gradient, null, 6), composer, 6)
                val horizontalPadding = 24f
                val columnModifier = b0.c_2.B(fillMax, horizontalPadding, 0.0f, 2)
                val centerHorizontally = r1.c_2.n
                val top = b0.i_2.c
                val columnPolicy = b0.w_2.a(top, centerHorizontally, composer, 48)
                val columnKeyHash = composer.T.hashCode()
                val columnLocalMap = composer.l()
                val columnMaterialized = r1.a_2.c(composer, columnModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, columnPolicy, setMeasurePolicy)
                u_2.J(composer, columnLocalMap, setLocalMap)
                s3.a_2.m(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                u_2.J(composer, columnMaterialized, setModifier)
                // The two b0.f1_2(1.0f, true) spacers around the logo share the leftover height
                // equally, which keeps the logo group between them and the tagline below.
                b0.c_2.g(composer, b0.f1_2(1.0f, true))
                val logoPolicy = b0.w_2.a(top, centerHorizontally, composer, 48)
                val logoKeyHash = composer.T.hashCode()
                val logoLocalMap = composer.l()
                val companion = r1.m_2.b
                val logoMaterialized = r1.a_2.c(composer, companion)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, logoPolicy, setMeasurePolicy)
                u_2.J(composer, logoLocalMap, setLocalMap)
                s3.a_2.m(logoKeyHash, composer, setKeyHash, composer, applyKeyHash)
                u_2.J(composer, logoMaterialized, setModifier)
                val iconPainter = t4.g_2.h(R.drawable.launch_icon, 0, composer)
                val iconModifier = b0.z1_2.f(b0.z1_2.o(companion, 145f), 135f)
                val fit = o2.h_2.b
                v.m_2.c(iconPainter, null, iconModifier, null, fit, 0.0f, null, composer, 25016, 104)
                b0.c_2.g(composer, b0.z1_2.f(companion, horizontalPadding))
                v.m_2.c(t4.g_2.h(R.drawable.launch_text, 0, composer), null, b0.z1_2.f(companion, 38f), null, fit, 0.0f, null, composer, 25016, 104)
                // This p(true) closes the logo column; the two at the end close the padded column
                // and the root box, matching the three e0 calls in reverse order.
                composer.p(true)
                b0.c_2.g(composer, b0.f1_2(1.0f, true))
                val taglineColor = y1.p_2.b(0.9f, y1.p_2.e)
                val taglineSize = sj.b_2.g(14, composer)
                val taglineWeight = f3.k.f
                AppButton.b("Let the Unseen Be Seen", b0.c_2.D(companion, 0.0f, 0.0f, 0.0f, 64f, 7), taglineColor, taglineSize, taglineWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 1573302, 0, 262056)
                composer.p(true)
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object wraps onFinished in a ZeroArgCallback instead of passing the
                // function itself, and keeps the original changed value.
                scope.d = SwitchedComposableLambda(changed, 5, ZeroArgCallback { onFinished() })
            }
        }

        /**
         * Builds a 44-high full-width bar with an optional centred title and a 56 by 44 back area
         * at alignment r1.c_2.d that calls onBack when clicked and holds a 24-size icon tinted
         * y1.p_2.e.
         */
        fun TopBarWithBack(
            title: String,
            onBack: () -> Unit,
            modifier: r1.p_2?,
            composer: t_2,
            changed: Int
        ) {
            val center = r1.c_2.e
            composer.c0(-219211514)
            // 0x180 is always ORed into dirty, so the modifier is never compared; bits 2 and 16
            // that the skip check needs are not added here and can only come from changed. 0x93 is
            // 147 and 146 is 128 + 16 + 2.
            val dirty = changed or 0x180
            val usedModifier: r1.p_2?
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = r1.m_2.b
                val fullWidth = b0.z1_2.d(companion, 1.0f)
                val barHeight = 44f
                val barModifier = b0.z1_2.f(fullWidth, barHeight)
                val barPolicy = b0.p_2.d(r1.c_2.a, false)
                val barKeyHash = composer.T.hashCode()
                val barLocalMap = composer.l()
                val barMaterialized = r1.a_2.c(composer, barModifier)
                val constructor = q2.g_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q2.g_2.f
                u_2.J(composer, barPolicy, setMeasurePolicy)
                val setLocalMap = q2.g_2.e
                u_2.J(composer, barLocalMap, setLocalMap)
                val setKeyHash = q2.g_2.g
                u_2.x(composer, barKeyHash, setKeyHash)
                val applyKeyHash = q2.g_2.h
                u_2.F(composer, applyKeyHash)
                val setModifier = q2.g_2.d
                u_2.J(composer, barMaterialized, setModifier)
                val boxScope = b0.u_2.a
                // An empty title emits no text, but still opens and closes a group under its own
                // key, -846163038, distinct from the key used when the title is shown.
                if (title.length > 0) {
                    composer.b0(-846402637)
                    val fontSize = sj.b_2.g(16, composer)
                    val fontWeight = f3.k.f
                    val textColor = y1.p_2.e
                    AppButton.b(title, boxScope.a(companion, center), textColor, fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0,
                        262056)
                    composer.p(false)
                } else {
                    composer.b0(-846163038)
                    composer.p(false)
                }
                val backModifier = v.m_2.m(15, null, b0.z1_2.l(boxScope.a(companion, r1.c_2.d), 56f, barHeight), onBack, false)
                val backPolicy = b0.p_2.d(center, false)
                val backKeyHash = composer.T.hashCode()
                val backLocalMap = composer.l()
                val backMaterialized = r1.a_2.c(composer, backModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, backPolicy, setMeasurePolicy)
                u_2.J(composer, backLocalMap, setLocalMap)
                s3.a_2.m(backKeyHash, composer, setKeyHash, composer, applyKeyHash)
                u_2.J(composer, backMaterialized, setModifier)
                val backIcon = u1.g_2.q()
                val iconTint = y1.p_2.e
                a1.z1_2.b(backIcon, "\u8fd4\u56de", b0.z1_2.k(companion, 24f), iconTint, composer, 3504, 0)
                composer.p(true)
                composer.p(true)
                // usedModifier is what reaches the restart object: the plain companion modifier
                // when the bar was built, or the caller's modifier when composer.S returned false.
                usedModifier = companion
            } else {
                composer.V()
                usedModifier = modifier
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ComposableInvoker(title, ZeroArgCallback { onBack() }, usedModifier, changed, 1)
            }
        }

        /**
         * Lays out a rounded input row with a weighted text field and a send button for the view
         * model, refocusing when isPresented changes and sending from either the keyboard action
         * or the button.
         */
        @JvmStatic
        fun ConceptRemixComposer(
            vm: RemixComposerViewModel,
            apiKey: String,
            isPresented: z0_2<Boolean>,
            onAddClick: () -> Unit,
            modifier: r1.p_2,
            composer: t_2,
            changed: Int
        ) {
            composer.c0(-119948911)
            // Each argument contributes its bit unconditionally: vm 4 or 2, apiKey 32 or 16,
            // isPresented 256 or 128, onAddClick 2048 or 1024; the modifier is never compared.
            val dirty = changed or (if (composer.h(vm)) 4 else 2) or (if (composer.f(apiKey)) 32 else 16) or (if (composer.f(isPresented)) 256 else 128) or
                (if (composer.h(onAddClick)) 2048 else 1024)
            // 0x2493 is 9363 and 9362 is 8192 + 1024 + 128 + 16 + 2; since bit 8192 is not added
            // here, the second argument can be false only when changed itself carries it.
            if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                var scopeSlot = composer.P()
                val empty = o_2.a
                if (scopeSlot === empty) {
                    scopeSlot = u_2.q(composer)
                    composer.l0(scopeSlot)
                }
                val coroutineScope = scopeSlot as lk.a0_2
                val keyboard = r2.d1_2.of(composer.j(r2.c1_2.p)) as r2.b2_2?
                val focusManager = w1.o_2.of(composer.j(r2.c1_2.i)) as w1.l_2
                val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
                val sending = u_2.n(vm.sendingFlow, composer, 0)
                val input = u_2.n(vm.inputFlow, composer, 0)
                var requesterSlot = composer.P()
                if (requesterSlot === empty) {
                    requesterSlot = w1.u_2()
                    composer.l0(requesterSlot)
                }
                val focusRequester = requesterSlot as w1.u_2
                val presented = isPresented.value
                val presentedBits = dirty and 0x380
                // The focus effect is rebuilt when the isPresented bits read 256 or the keyboard
                // compares as changed; u_2.f receives the current presented value as its key.
                val focusKeysChanged = (presentedBits == 256) or composer.f(keyboard)
                var focusEffect = composer.P()
                if (focusKeysChanged || focusEffect === empty) {
                    focusEffect = FocusEffectLambda(isPresented, focusRequester, keyboard, null, 6)
                    composer.l0(focusEffect)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.f(composer, presented, focusEffect as (Any?, Any?) -> Any?)
                val shape = j0.e_2.a(27)
                val backgroundColor = y1.p_2.b(0.64f, y1.p_2.b)
                val borderColor = y1.w_2.e(0.52f, 0.52f, 0.52f, 0.0f, 24)
                val borderWidth = 0.55f
                // sending is possible only with non-blank input while no reply is pending
                val canSend = kotlin.jvm.internal.q_2.d((vm.inputText.value as TextInputValue).text) > 0 && !(vm.isResponding.value as Boolean) &&
                    !(sending.value as Boolean)
                val fullWidth = b0.z1_2.d(modifier, 1.0f)
                val outerPadding = 13f
                val containerModifier = b0.c_2.A(v.m_2.i(v.m_2.g(b0.c_2.D(b0.c_2.B(fullWidth, outerPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, outerPadding, 7), backgroundColor, shape),
                    borderWidth, borderColor, shape), 12f, 8f)
                val rowPolicy = b0.u1_2.a(b0.i_2.a, r1.c_2.j, composer, 0)
                val rowKeyHash = composer.T.hashCode()
                val rowLocalMap = composer.l()
                val rowMaterialized = r1.a_2.c(composer, containerModifier)
                val constructor = q2.g_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q2.g_2.f
                u_2.J(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = q2.g_2.e
                u_2.J(composer, rowLocalMap, setLocalMap)
                val setKeyHash = q2.g_2.g
                u_2.x(composer, rowKeyHash, setKeyHash)
                val applyKeyHash = q2.g_2.h
                u_2.F(composer, applyKeyHash)
                val setModifier = q2.g_2.d
                u_2.J(composer, rowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = b0.f1_2(1.0f, true)
                val topStart = r1.c_2.a
                val fieldBoxPolicy = b0.p_2.d(topStart, false)
                val fieldBoxKeyHash = composer.T.hashCode()
                val fieldBoxLocalMap = composer.l()
                val fieldBoxMaterialized = r1.a_2.c(composer, weight)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, fieldBoxPolicy, setMeasurePolicy)
                u_2.J(composer, fieldBoxLocalMap, setLocalMap)
                s3.a_2.m(fieldBoxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                u_2.J(composer, fieldBoxMaterialized, setModifier)
                val text = (input.value as TextInputValue).text
                val companion = r1.m_2.b
                val fieldFill = b0.z1_2.d(companion, 1.0f)
                val fieldPadding = 10f
                val fieldModifier = w1.d_2.j(b0.z1_2.h(b0.c_2.B(fieldFill, fieldPadding, 0.0f, 2), 0.0f, 80f, 1), focusRequester)
                val white = y1.p_2.e
                val textStyle = b3.r0_2(white, sj.b_2.g(15, composer), null, 0L, null, 0, 0L, null, null, 16777212)
                val cursorBrush = y1.m0_2(white)
                val keyboardOptions = k0.r0_2(3, true, 1, 4)
                // The keys grow in stages: the send keys are canSend, the coroutine scope and vm;
                // the action keys add the apiKey bit 32, view, focusManager and the presented bit
                // 256; the full set adds the onAddClick bit 2048, so any of these rebuilds the
                // keyboard handler.
                val sendKeysChanged = composer.g(canSend) or composer.h(coroutineScope) or composer.h(vm)
                val apiKeyBits = dirty and 0x70
                val actionKeysChanged = sendKeysChanged or (apiKeyBits == 32) or composer.h(view) or composer.h(focusManager) or (presentedBits == 256)
                val onAddBits = dirty and 0x1c00
                val allKeysChanged = actionKeysChanged or (onAddBits == 2048)
                var imeAction = composer.P()
                if (allKeysChanged || imeAction === empty) {
                    imeAction = KeyboardActionHandler(canSend, coroutineScope, vm, apiKey, view, focusManager, isPresented, onAddClick)
                    composer.l0(imeAction)
                }
                @Suppress("UNCHECKED_CAST")
                val keyboardActions = k0.q0_2(null, null, imeAction as (Any?) -> Any?, 31)
                val valueKeysChanged = composer.h(vm) or composer.f(input)
                var onValueChange = composer.P()
                if (valueKeysChanged || onValueChange === empty) {
                    onValueChange = InputChangeLambda(vm, 6, input)
                    composer.l0(onValueChange)
                }
                @Suppress("UNCHECKED_CAST")
                k0.i_2.b(text, onValueChange as (Any?) -> Unit, fieldModifier, false, textStyle, keyboardOptions, keyboardActions, false, 4, 1, null, null, null, cursorBrush,
                    l1.j_2.c(699247288, PlaceholderLambda(text, 2), composer), composer, 806879232, 221190, 14616)
                composer.p(true)
                b0.c_2.g(composer, b0.z1_2.k(companion, fieldPadding))
                val sendSize = 30f
                // The button is drawn at alpha 1.0 when canSend is true and 0.4 otherwise, and the
                // clickable below is enabled only when canSend is true, so a dimmed button ignores
                // taps.
                val sendModifier = v1.h_2.a(b0.z1_2.k(companion, sendSize), if (canSend) 1.0f else 0.4f)
                val interactionSlot = composer.P()
                val interactionSource = (if (interactionSlot === empty) s3.a_2.l(composer) else interactionSlot) as z.i_2
                // The click action keys leave out canSend, because the clickable is disabled while
                // sending is not allowed rather than being rebuilt for it.
                val clickKeysChanged = composer.h(coroutineScope) or composer.h(vm) or (apiKeyBits == 32) or composer.h(view) or composer.h(focusManager) or
                    (presentedBits == 256) or (onAddBits == 2048)
                var onSend = composer.P()
                if (clickKeysChanged || onSend === empty) {
                    val sendAction = ViewLaunchAction(coroutineScope, vm, apiKey, view, focusManager, isPresented, onAddClick)
                    composer.l0(sendAction)
                    onSend = sendAction
                }
                @Suppress("UNCHECKED_CAST")
                val sendClickable = v.m_2.l(sendModifier, interactionSource, null, canSend, null, onSend as () -> Unit, 24)
                val sendPolicy = b0.p_2.d(topStart, false)
                val sendKeyHash = composer.T.hashCode()
                val sendLocalMap = composer.l()
                val sendMaterialized = r1.a_2.c(composer, sendClickable)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, sendPolicy, setMeasurePolicy)
                u_2.J(composer, sendLocalMap, setLocalMap)
                s3.a_2.m(sendKeyHash, composer, setKeyHash, composer, applyKeyHash)
                u_2.J(composer, sendMaterialized, setModifier)
                val sendPainter = t4.g_2.h(R.drawable.send, 0, composer)
                val sendTint = y1.p_2.i
                a1.z1_2.a(sendPainter, "\u53d1\u9001", b0.z1_2.k(companion, sendSize), sendTint, composer, 3512, 0)
                composer.p(true)
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object receives vm, apiKey, isPresented, onAddClick and modifier
                // with the original changed value and the constant 7.
                scope.d = ComposeContentLambda(vm, apiKey, isPresented, onAddClick, modifier, changed, 7)
            }
        }

        /**
         * Hosts a player container view built by PlayerViewBinder and refreshed by
         * PlayerViewUpdater, and runs two session-keyed effects, VideoAspectEffect and a b0.r_2
         * observer, over the shared view references.
         */
        fun PlayerSessionContent(
            modifier: r1.p_2?,
            session: PlayerSession,
            isInPictureInPictureMode: Boolean,
            playerView: ResizeMode,
            composer: t_2,
            changed: Int,
            defaultsMask: Int
        ) {
            composer.c0(1909339510)
            val dirtySession = (if (composer.h(session)) 32 else 16) or changed
            // Bit 4 of defaultsMask means isInPictureInPictureMode was not given: dirty then gets
            // 0x180 and the value is forced to false once composer.S allows building.
            val pipDefault = defaultsMask and 4
            var dirty = if (pipDefault != 0) {
                dirtySession or 0x180
            } else {
                dirtySession or (if (composer.g(isInPictureInPictureMode)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The playerView enum is compared by its ordinal, adding 2048 when composer.d
                // reports a difference, else 1024, and only when changed has no bit in 0xc00.
                dirty = dirty or (if (composer.d(playerView.ordinal)) 2048 else 1024)
            }
            var pictureInPicture = isInPictureInPictureMode
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                if (pipDefault != 0) {
                    pictureInPicture = false
                }
                // Five mutable holders start at null and are created once each; the binder, the
                // updater and both effects share them, so they must stay the same objects across
                // passes.
                var surfaceSlot = composer.P()
                val empty = o_2.a
                if (surfaceSlot === empty) {
                    surfaceSlot = u_2.D(null)
                    composer.l0(surfaceSlot)
                }
                val surfaceViewRef = surfaceSlot as z0_2<android.view.Surface?>
                var textureSlot = composer.P()
                if (textureSlot === empty) {
                    textureSlot = u_2.D(null)
                    composer.l0(textureSlot)
                }
                val textureViewRef = textureSlot as z0_2<PlayerSession?>
                var frameSlot = composer.P()
                if (frameSlot === empty) {
                    frameSlot = u_2.D(null)
                    composer.l0(frameSlot)
                }
                val contentFrameRef = frameSlot as z0_2<Boolean?>
                var shutterSlot = composer.P()
                if (shutterSlot === empty) {
                    shutterSlot = u_2.D(null)
                    composer.l0(shutterSlot)
                }
                val shutterRef = shutterSlot as z0_2<ResizeMode?>
                var playerViewSlot = composer.P()
                if (playerViewSlot === empty) {
                    playerViewSlot = u_2.D(null)
                    composer.l0(playerViewSlot)
                }
                val playerViewRef = playerViewSlot as z0_2<PlayerContainerView?>
                val surfaceTypeBits = dirty and 0x1c00
                val pipBits = dirty and 0x380
                // The binder and the updater share one key set, the playerView bit 2048, the
                // session and the picture-in-picture bit 256, so a new session or mode replaces
                // both together.
                val factoryKeysChanged = (surfaceTypeBits == 2048) or composer.h(session) or (pipBits == 256)
                var factory = composer.P()
                if (factoryKeysChanged || factory === empty) {
                    factory = PlayerViewBinder(playerViewRef, playerView, shutterRef, surfaceViewRef, session, pictureInPicture, textureViewRef, contentFrameRef)
                    composer.l0(factory)
                }
                val updateKeysChanged = composer.h(session) or (pipBits == 256) or (surfaceTypeBits == 2048)
                var update = composer.P()
                if (updateKeysChanged || update === empty) {
                    update = PlayerViewUpdater(surfaceViewRef, textureViewRef, session, contentFrameRef, pictureInPicture, shutterRef, playerView, playerViewRef)
                    composer.l0(update)
                }
                @Suppress("UNCHECKED_CAST")
                q3.j_2.b(factory as (Any?) -> Any?, modifier, update as (Any?) -> Any?, composer, 48, 0)
                // The two effects are each keyed on session alone, so a new session rebuilds both
                // while a mode change leaves them in place.
                val sessionChanged = composer.h(session)
                var release = composer.P()
                if (sessionChanged || release === empty) {
                    release = VideoAspectEffect(session, playerViewRef)
                    composer.l0(release)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.d(session, release as (Any?) -> Any?, composer)
                val sessionChangedAgain = composer.h(session)
                var observer = composer.P()
                if (sessionChangedAgain || observer === empty) {
                    observer = b0.r_2(session, surfaceViewRef, textureViewRef, contentFrameRef, shutterRef, playerViewRef, 2)
                    composer.l0(observer)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.d(session, observer as (Any?) -> Any?, composer)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object keeps pictureInPicture, which is false when defaultsMask bit
                // 4 was set, rather than the raw argument.
                scope.d = PlayerContentRestart(modifier, session, pictureInPicture, playerView, changed, defaultsMask)
            }
        }

        /**
         * Builds the comment feed for targetId: six services are looked up, a CommentPageRequest,
         * FeedViewModel, CommentListController and TargetItemProvider are built, and
         * ChannelReader.FeedScreen shows the list, with an image-preview dialog when the selected
         * item state is non-null.
         */
        @JvmStatic
        fun TargetContent(
            targetId: String,
            loadedPath: String?,
            originalPath: String?,
            nodes: List<*>?,
            modifier: r1.p_2?,
            onClick: ((Any?, Any?) -> Any?)?,
            composer: t_2,
            changed: Int,
            defaultsMask: Int
        ) {
            composer.c0(1142471967)
            val dirtyTarget = (if (composer.f(targetId)) 4 else 2) or changed
            // defaultsMask bit 2 marks loadedPath as not given: dirty then gets 0x30 instead of a
            // comparison, and the path is replaced by null once composer.S allows building.
            val loadedDefault = defaultsMask and 2
            var dirty: Int
            var effectiveLoadedPath: String?
            if (loadedDefault != 0) {
                dirty = dirtyTarget or 0x30
                effectiveLoadedPath = loadedPath
            } else {
                effectiveLoadedPath = loadedPath
                dirty = dirtyTarget or (if (composer.f(loadedPath)) 32 else 16)
            }
            // originalPath and nodes are always compared, adding 256 or 128 and 2048 or 1024; the
            // modifier adds 16384 or 8192 only when changed has no bit in 0x6000.
            dirty = dirty or (if (composer.f(originalPath)) 256 else 128) or (if (composer.h(nodes)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            // defaultsMask bit 0x20 marks onClick as not given: dirty gets 0x30000 and the
            // callback becomes null. Otherwise it is compared only when changed has no bit in
            // 0x30000.
            val onClickDefault = defaultsMask and 0x20
            var onClickCallback: ((Any?, Any?) -> Any?)?
            if (onClickDefault != 0) {
                dirty = dirty or 0x30000
                onClickCallback = onClick
            } else if ((0x30000 and changed) == 0) {
                onClickCallback = onClick
                dirty = dirty or (if (composer.h(onClick)) 131072 else 65536)
            } else {
                onClickCallback = onClick
            }
            // 0x12493 is 74899 and 74898 is 65536 + 8192 + 1024 + 128 + 16 + 2, the lower bit of
            // every input plus bit 2 with bit 1 clear.
            if (composer.S(dirty and 1, (dirty and 0x12493) != 74898)) {
                if (loadedDefault != 0) {
                    effectiveLoadedPath = null
                }
                if (onClickDefault != 0) {
                    onClickCallback = null
                }
                val theme = composer.j(ThemeLocals.LocalTheme) as ThemeColors
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                val detailScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
                val detailChanged = composer.f(null) or composer.f(detailScope)
                val detailSlot = composer.P()
                val empty = o_2.a
                // Each of the six service lookups follows the same steps: a scope from s3.a_2.k, a
                // comparison of null and that scope, a fresh s3.a_2.e lookup by class when either
                // differs or the slot holds o_2.a, then two p(false) calls; the cast after each
                // fails if the lookup returns another type.
                val detailValue = if (detailChanged || detailSlot === empty) s3.a_2.e(ProfileService::class.java, detailScope, null, null, composer) else detailSlot
                composer.p(false)
                composer.p(false)
                val detailRepository = detailValue as ProfileService
                val contentScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
                val contentChanged = composer.f(null) or composer.f(contentScope)
                val contentSlot = composer.P()
                val contentValue = if (contentChanged || contentSlot === empty) s3.a_2.e(SelroZaServiceImpl::class.java, contentScope, null, null, composer) else contentSlot
                composer.p(false)
                composer.p(false)
                val contentRepository = contentValue as SelroZaServiceImpl
                val accountScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
                val accountChanged = composer.f(null) or composer.f(accountScope)
                val accountSlot = composer.P()
                val accountValue = if (accountChanged || accountSlot === empty) s3.a_2.e(RoutingService::class.java, accountScope, null, null, composer) else accountSlot
                composer.p(false)
                composer.p(false)
                val accountRepository = accountValue as RoutingService
                val mediaScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
                val mediaChanged = composer.f(null) or composer.f(mediaScope)
                val mediaSlot = composer.P()
                val mediaValue = if (mediaChanged || mediaSlot === empty) s3.a_2.e(ImageCacheOwner::class.java, mediaScope, null, null, composer) else mediaSlot
                composer.p(false)
                composer.p(false)
                val mediaRepository = mediaValue as ImageCacheOwner
                val trackerScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
                val trackerChanged = composer.f(null) or composer.f(trackerScope)
                val trackerSlot = composer.P()
                val trackerValue = if (trackerChanged || trackerSlot === empty) s3.a_2.e(UiEventSender::class.java, trackerScope, null, null, composer) else trackerSlot
                composer.p(false)
                composer.p(false)
                val eventTracker = trackerValue as UiEventSender
                val shareScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
                val shareChanged = composer.f(null) or composer.f(shareScope)
                val shareSlot = composer.P()
                val shareValue = if (shareChanged || shareSlot === empty) s3.a_2.e(NetworkService::class.java, shareScope, null, null, composer) else shareSlot
                composer.p(false)
                composer.p(false)
                val shareRepository = shareValue as NetworkService
                var loaderSlot = composer.P()
                // The loader, the view model, the controller and the item provider are created
                // only when their slots hold o_2.a, so a later targetId, originalPath or nodes
                // value does not rebuild them.
                if (loaderSlot === empty) {
                    loaderSlot = CommentPageRequest(targetId, effectiveLoadedPath)
                    composer.l0(loaderSlot)
                }
                val loader = loaderSlot as CommentPageRequest
                // A new CommentRepository is made on every pass, but only the first one reaches the
                // controller, because the controller slot is filled once.
                val selection = CommentRepository()
                var controllerSlot = composer.P()
                if (controllerSlot === empty) {
                    controllerSlot = FeedViewModel(targetId, loader, selection)
                    composer.l0(controllerSlot)
                }
                val controller = controllerSlot as FeedViewModel
                var handlerSlot = composer.P()
                if (handlerSlot === empty) {
                    val newHandler = CommentListController(controller, detailRepository, contentRepository, accountRepository, mediaRepository, eventTracker, shareRepository,
                        targetId, context)
                    composer.l0(newHandler)
                    handlerSlot = newHandler
                }
                val actionHandler = handlerSlot as CommentListController
                var providerSlot = composer.P()
                if (providerSlot === empty) {
                    providerSlot = TargetItemProvider(originalPath, actionHandler, nodes, targetId)
                    composer.l0(providerSlot)
                }
                val itemProvider = providerSlot as TargetItemProvider
                val spacing = 0f
                val contentPadding = b0.q1_2(spacing, spacing, spacing, spacing)
                val arrangement = ListArrangement.Default
                val listConfig = FeedListConfig(arrangement, spacing, contentPadding, false)
                val dialogState = u_2.n(controller.selectedItemState, composer, 0)
                val listState = d0.a0_2.a(0, 0, 3, composer)
                // The scroll effect is keyed on targetId bit 4, onClick bit 131072 and the list
                // state, so changing the target or the callback reruns it with the same list
                // state.
                val effectKeysChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70000) == 131072) or composer.f(listState)
                var scrollEffect = composer.P()
                if (effectKeysChanged || scrollEffect === empty) {
                    scrollEffect = androidx.compose.runtime.CoroutineTask(targetId, onClickCallback, listState, null, 14)
                    composer.l0(scrollEffect)
                }
                @Suppress("UNCHECKED_CAST")
                u_2.h(targetId, onClickCallback, scrollEffect as (Any?, Any?) -> Any?, composer)
                val listModifier = v.m_2.g(modifier!!, theme.background.value.toLong(), y1.w_2.b)
                var callbacksSlot = composer.P()
                if (callbacksSlot === empty) {
                    callbacksSlot = TargetListCallbacks()
                    composer.l0(callbacksSlot)
                }
                // Shifting dirty left by 6 moves the onClick bits 0x70000 to 0x1c00000, the only
                // part of dirty passed on, next to the fixed 0x6000.
                ChannelReader.FeedScreen(listModifier, controller, itemProvider, listConfig, callbacksSlot as TargetListCallbacks, onClickCallback, listState, composer,
                    0x6000 or ((dirty shl 6) and 0x1c00000))
                val dialog = dialogState.value as CommentImagePreviewState?
                if (dialog == null) {
                    composer.b0(2064510490)
                    composer.p(false)
                } else {
                    composer.b0(2064510491)
                    val controllerChanged = composer.h(controller)
                    var onDismiss = composer.P()
                    if (controllerChanged || onDismiss === empty) {
                        onDismiss = StateResetAction(controller, 0)
                        composer.l0(onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.ui.window.a_2.a(onDismiss as () -> Unit, r3.u_2(39, false, false, false),
                        l1.j_2.c(82004800, DispatchLambda(dialog, 16, controller), composer), composer, 432)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object receives effectiveLoadedPath and onClickCallback, which are
                // the null defaults when the mask bits were set, along with the raw changed and
                // defaultsMask.
                scope.d = CommentComposableWrapper(targetId, effectiveLoadedPath, originalPath, nodes, modifier, onClickCallback, changed, defaultsMask)
            }
        }

        fun enumEntries(entries: Array<Enum<*>>): rj.b_2 = rj.b_2(entries)

        /**
         * Parses a media type string: type and subtype come from groups 1 and 2 of the first match
         * and are lowercased with Locale.ROOT, then parameters are matched one after another from
         * the end of the previous match.
         */
        fun parseMediaType(s: String): bl.a0_2 {
            val typeSubtype = bl.a0_2.c.b(0, s)
                ?: throw IllegalArgumentException("No subtype found for: \"$s\"")
            // The groups list on typeSubtype is filled lazily through ik.h_2 when d is null, and
            // is reused afterwards.
            if (typeSubtype.d == null) {
                typeSubtype.d = ik.h_2(typeSubtype)
            }
            val typeGroups = typeSubtype.d!!
            val type = (typeGroups[1] as String).lowercase(Locale.ROOT)
            if (typeSubtype.d == null) {
                typeSubtype.d = ik.h_2(typeSubtype)
            }
            val subtypeGroups = typeSubtype.d!!
            val subtype = (subtypeGroups[2] as String).lowercase(Locale.ROOT)
            val parameterNamesAndValues = ArrayList<String?>()
            var lastEnd = typeSubtype.a().last
            var start = 0
            // Parsing succeeds only when start reaches the end of s; names and values go into one
            // list in turn, name then value, so parameter i is at 2i and 2i + 1.
            while (true) {
                start = lastEnd + 1
                if (start >= s.length) {
                    return bl.a0_2(s, type, parameterNamesAndValues.toTypedArray(), subtype)
                }
                // A failed parameter match leaves the loop and reaches the throw below, which
                // quotes the unparsed tail starting at start.
                val parameter = bl.a0_2.d.b(start, s) ?: break
                val groups = parameter.c
                val name = groups.b(1)?.a
                // A match with no name adds nothing, and scanning continues after it.
                if (name == null) {
                    lastEnd = parameter.a().last
                    continue
                }
                var value: String? = groups.b(2)?.a
                // Group 3 is used when group 2 is missing. A group-2 value wrapped in single
                // quotes loses them only when longer than 2 characters. Example: 'abc' becomes
                // abc, while '' stays as it is.
                if (value == null) {
                    value = groups.b(3)!!.a
                } else if (value.startsWith('\'') && value.endsWith('\'') && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                lastEnd = parameter.a().last
            }
            throw IllegalArgumentException("Parameter is not formatted correctly: \"${s.substring(start)}\" for: \"$s\"")
        }

        /**
         * Asks the package manager for an activity that handles the PICK_IMAGES action with flags
         * 1114112; resolveActivity returns null when nothing matches, and that null is passed
         * through.
         */
        fun resolvePickImagesActivity(activity: FragmentActivity): ResolveInfo? {
            val intent = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
            return activity.packageManager.resolveActivity(intent, 1114112)
        }

        /**
         * Maps the three known media-type objects to a wildcard MIME string: image, video, or null
         * for h.d_2.a; any other value throws androidx.fragment.app.d0_2.
         */
        fun getMimeTypeFor(mediaType: h.g_2): String? {
            return when (mediaType) {
                h.e_2.a -> "image/*"
                h.f_2.a -> "video/*"
                h.d_2.a -> null
                else -> throw androidx.fragment.app.d0_2(0)
            }
        }

        /**
         * Returns the part of the text between the two offsets b3.q0_2.f and b3.q0_2.e derive from
         * the selection.
         */
        fun getSelectedText(wrapped: g3.w_2): b3.g_2 {
            val text = wrapped.a
            val selection = wrapped.b
            return text.subSequence(b3.q0_2.f(selection), b3.q0_2.e(selection))
        }

        /**
         * Takes up to length characters after the selection end, capped at the text length.
         * Example: end 5, length 3, text length 6 gives min(8, 6) = 6, so characters 5 to 6.
         */
        fun getTextAfter(wrapped: g3.w_2, length: Int): b3.g_2 {
            val text = wrapped.a
            val selection = wrapped.b
            val end = b3.q0_2.e(selection)
            val sum = end + length
            // on overflow of end + length the text length is used instead
            return text.subSequence(end, Math.min(if ((length xor sum) and (end xor sum) < 0) text.b.length else sum, text.b.length))
        }

        /**
         * Takes up to length characters before the selection start, floored at 0. Example: start
         * 4, length 10 gives a difference of -6, so the slice is 0 to 4.
         */
        fun getTextBefore(wrapped: g3.w_2, length: Int): b3.g_2 {
            val text = wrapped.a
            val selection = wrapped.b
            val start = b3.q0_2.f(selection)
            val difference = start - length
            // on overflow of start - length the start of the text is used instead
            return text.subSequence(Math.max(0, if ((start xor difference) and (length xor start) < 0) 0 else difference), b3.q0_2.f(selection))
        }

        /**
         * Wraps completion in pj.f_2 when its context is EmptyCoroutineContext, else in pj.g_2
         * with that context, and invokes block directly, returning whatever it returns, including
         * a suspension marker, without waiting.
         */
        fun runSuspendBlock(block: (Any?, Continuation<Any?>) -> Any?, receiver: Any?, completion: Continuation<Any?>): Any? {
            val context = completion.context
            val continuation = if (context === EmptyCoroutineContext) pj.f_2(completion) else pj.g_2(completion, context)
            return block.invoke(receiver, continuation)
        }

        /**
         * A block that is a qj.a_2 makes its own continuation through create; any other block is
         * wrapped in pj.d_2 for an EmptyCoroutineContext or in pj.e_2 for any other context.
         */
        fun createCoroutine(
            receiver: Continuation<Any?>,
            completion: Continuation<Any?>,
            block: (Any?, Any?) -> Any?
        ): Continuation<Any?> {
            if (block is qj.a_2) {
                @Suppress("UNCHECKED_CAST")
                return block.create(receiver, completion) as Continuation<Any?>
            }
            val context = completion.context
            if (context === EmptyCoroutineContext) {
                return pj.d_2(completion, receiver, block)
            }
            return pj.e_2(completion, context, block, receiver)
        }

        /**
         * Only a qj.c_2 can supply an intercepted continuation; when it returns null, or the
         * argument is another type, the continuation itself is returned.
         */
        fun getInterceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
            val impl = continuation as? qj.c_2
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        /**
         * Adding a throwable to itself is skipped, since Throwable.addSuppressed rejects
         * self-suppression. When tj.a_2.a is null or at least 19, addSuppressed is called
         * directly; otherwise sj.a_2.a is invoked only when it is non-null.
         */
        fun addSuppressedCompat(exception: Throwable, other: Throwable) {
            if (exception !== other) {
                val sdkVersion = tj.a_2.a
                if (sdkVersion == null || sdkVersion >= 19) {
                    exception.addSuppressed(other)
                    return
                }
                val addSuppressed = sj.a_2.a
                addSuppressed?.invoke(exception, other)
            }
        }

        /**
         * Sets k to -Float.MAX_VALUE and j to Int.MIN_VALUE, then strips absolute and relative
         * size spans from the text, keeping every other span.
         */
        fun clearTextSizeSpans(cueBuilder: g5.a_2) {
            cueBuilder.k = -3.4028235E38f
            cueBuilder.j = Int.MIN_VALUE
            val current = cueBuilder.a
            // Plain text that is not Spanned has no spans and is left as is; Spanned text that is
            // not Spannable is first copied into a SpannableString, with b set to null.
            if (current is Spanned) {
                if (current !is Spannable) {
                    cueBuilder.a = SpannableString.valueOf(current)
                    cueBuilder.b = null
                }
                val spannable = cueBuilder.a as Spannable
                // getSpans returns its own array, so removing spans inside the loop does not
                // disturb the iteration.
                val spans = spannable.getSpans(0, spannable.length, Any::class.java)
                for (span in spans) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Returns at once when the state is STARTED or later in the enum order; otherwise it
         * suspends until the e9.f_2 observer built around the continuation completes it.
         */
        @JvmStatic
        suspend fun awaitLifecycleStarted(lifecycle: androidx.lifecycle.p_2) {
            if (lifecycle.currentState.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                return
            }
            var observer: androidx.lifecycle.t_2? = null
            try {
                // The observer is stored before it is added, so the finally block can find it.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = e9.f_2(continuation)
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                // The finally block removes the observer whether the wait ends normally, is
                // cancelled or throws; observer stays null only if the suspend block never ran,
                // and then nothing is removed.
                val registered = observer
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
            }
        }

        /**
         * Runs operation and passes through its result or any non-IO exception. An IOException
         * that is an l4.b_2 is rethrown as is; any other one is replaced by the exception
         * a.a_2.z(file, e) returns, after exists, isFile, canRead and canWrite are queried on the
         * file.
         */
        suspend fun withFileAccessCheck(file: File, operation: suspend () -> Any?): Any? {
            try {
                return operation()
            } catch (e: IOException) {
                if (e !is l4.b_2) {
                    throw if (file.exists()) {
                        if (file.isFile) {
                            if (file.canRead()) {
                                if (file.canWrite()) a.a_2.z(file, e) else a.a_2.z(file, e)
                            } else {
                                if (file.canWrite()) a.a_2.z(file, e) else a.a_2.z(file, e)
                            }
                        } else {
                            if (file.canRead()) {
                                if (file.canWrite()) a.a_2.z(file, e) else a.a_2.z(file, e)
                            } else {
                                if (file.canWrite()) a.a_2.z(file, e) else a.a_2.z(file, e)
                            }
                        }
                    } else {
                        a.a_2.z(file, e)
                    }
                }
                throw e
            }
        }

        fun createDefaultScale(): n3.d_2 = n3.d_2(1.0f, 1.0f)

        fun toBackEventCompat(event: BackEvent): r7.b_2 {
            // frameTimeMillis exists only from API 36 (read by reflection: the build's SDK is 35), and
            // older versions report 0.
            return r7.b_2(event.swipeEdge, event.progress, event.touchX, event.touchY, if (Build.VERSION.SDK_INT >= 36) BackEvent::class.java.getMethod("getFrameTimeMillis").invoke(event) as Long else 0L)
        }

        /**
         * Int.MIN_VALUE has no value below it, so that bound yields an empty range; otherwise the
         * range stops one below existing. Example: (3, 7) gives 3..6, and (5, 5) is empty.
         */
        fun rangeUntilExclusive(current: Int, existing: Int): IntRange {
            return if (existing <= Int.MIN_VALUE) IntRange.EMPTY else current until existing
        }

        /**
         * Caches an r0.c_2 built from conversationKey and registers a disposal callback for it
         * through u_2.d.
         */
        fun rememberStateHolder(conversationKey: l1.e_2, composer: t_2, slotsCount: Int): r0.c_2 {
            // The low bits of slotsCount choose how the key is checked. Example: with 0, 0 xor 6
            // is 6 and greater than 4, so composer.f compares the key; with 2, the result is 4, so
            // there is no comparison and no change; with 4, the key counts as changed without a
            // comparison; with 6, it counts as unchanged.
            val keyChanged = ((slotsCount and 0xe) xor 6) > 4 && composer.f(conversationKey) || (slotsCount and 6) == 4
            var holderSlot = composer.P()
            val empty = o_2.a
            if (keyChanged || holderSlot === empty) {
                holderSlot = r0.c_2(conversationKey)
                composer.l0(holderSlot)
            }
            val holder = holderSlot as r0.c_2
            // The callback lj.f_2(22, holder) is rebuilt only when the holder compares as changed,
            // so it always refers to the holder being returned.
            val holderChanged = composer.f(holder)
            var disposeSlot = composer.P()
            if (holderChanged || disposeSlot === empty) {
                disposeSlot = lj.f_2(22, holder)
                composer.l0(disposeSlot)
            }
            @Suppress("UNCHECKED_CAST")
            u_2.d(holder, disposeSlot as (Any?) -> Any?, composer)
            return holder
        }
    }

    override fun a() {}

    override fun b() {}
}
