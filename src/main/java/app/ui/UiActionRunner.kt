/*
 * Packs four untyped values and an integer kind into a single no-argument function. invoke casts
 * the values to the types its kind expects and performs that action, so a value of another type
 * fails with ClassCastException at call time. Several kinds pass work to lk.d0_2.x on a stored
 * scope, and two hide the soft keyboard first. Kind 2 turns edited text or a date into a profile
 * field and sends it on a shared channel, and kind 6 navigates to the onboarding route. Any kind
 * above 11, or negative, falls to the last branch, which resets three Boolean states.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Date
import app.compose.core.NavigationHelper
import b3.b
import g3.a

/**
 * Runs one of several deferred actions, selected by [kind], on the four stored values.
 */
class UiActionRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : () -> Unit {

    /**
     * onboarding, host, focusHandle and view fill the slots in the order kind 6 reads them;
     * settings does not reach any slot.
     */
    constructor(onboarding: bb.c_2?, settings: zb.l_2?, host: me.x_2, focusHandle: w1.l_2, view: View) :
            this(onboarding, host, focusHandle, view, 6)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Copies the three values into bar's e, f and c fields.
                val bar = first as t5
                val content = second as t.b1_2
                val floatingActionButton = third as t.b1_2
                val fabPosition = fourth as t.b1_2
                bar.e = content
                bar.f = floatingActionButton
                bar.c = fabPosition
            }
            1 -> {
                val bar = first as t5
                val scope = second as lk.a0_2
                val sheetState = third as t.c_2
                val animateTo = fourth as () -> Unit

                // In the Expanded state, when u5.PartiallyExpanded is among the keys of
                // bar.d.d().a, l3_2 on sheetState and m3_2(bar, null, 0) are passed to lk.d0_2.x,
                // and animateTo is never called. In every other state, m3_2 is built with 1 and
                // r_2(1, animateTo) is attached through E on the returned value.
                if (bar.d.g.value == u5.Expanded) {
                    val hasPartiallyExpandedState =
                        bar.d.d().a.containsKey(u5.PartiallyExpanded)
                    if (hasPartiallyExpandedState) {
                        lk.d0_2.x(scope, null, l3_2(sheetState, null, 0), 3)
                        lk.d0_2.x(scope, null, m3_2(bar, null, 0), 3)
                        return
                    }
                }
                lk.d0_2.x(scope, null, m3_2(bar, null, 1), 3).E(r_2(1, animateTo))
            }
            2 -> {
                val root = first as View
                val type = second as app.profile2.ConceptFormData
                val value = third as androidx.compose.runtime.z0_2<String>
                val value1 = fourth as androidx.compose.runtime.z0_2<Date>

                f4.r0_2.a
                val compat = f4.l0_2.a(root)
                // 8 is the IME insets type
                val ime = if (compat != null) compat.a.g(8) else null
                // The keyboard is hidden only when the insets exist and their d is above 0. The !!
                // throws if getSystemService returns null.
                if (ime != null && ime.d > 0) {
                    val inputMethodManager = root.context.getSystemService(InputMethodManager::class.java)!!
                    inputMethodManager.hideSoftInputFromWindow(root.windowToken, 0)
                }

                val text = value.value
                val date = value1.value

                // Ordinals 0, 1 and 3 wrap the text, and 4 wraps the date. Ordinal 2 matches the
                // text against each Gender label and falls back to OTHER when none matches. Any
                // other ordinal throws d0_2(0) before anything is sent.
                val ContentType: app.profile2.ProfileField = when (type.ordinal) {
                    0 -> app.profile2.Name(text)
                    1 -> app.profile2.Bio(text)
                    2 -> {
                        val category = app.profile2.Gender.entries.find { it.label == text }
                        app.profile2.GenderField(category ?: app.profile2.Gender.OTHER)
                    }
                    3 -> app.profile2.Location(text)
                    4 -> app.profile2.Birthday(date)
                    else -> throw androidx.fragment.app.d0_2(0)
                }
                // The field is sent before navigation is attempted, whether or not a reference
                // exists.
                app.profile2.ProfileUpdateChannels.updateChannel.trySend(ContentType)
                // Nothing further happens when navControllerRef is null or its get returns null.
                val activity = NavigationHelper.navControllerRef?.get()
                activity?.let { a ->
                    val functionReference = n7.k(a, 11)
                    // n7.k(a, 11) runs at once on the main thread; from any other thread it is
                    // passed to s3.a_2.r with a Handler for the main looper.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        functionReference.invoke()
                        return
                    }
                    s3.a_2.r(functionReference, Handler(Looper.getMainLooper()))
                    return
                }
                return
            }
            3 -> {
                val patientData = first as w1.l_2
                val part1 = second as r2.b2_2?
                val part2 = third as gg.a_2
                val part3 = fourth as () -> Unit
                // The order is fixed: w1.l_2.a on the first value, then the optional second value
                // cast to r2.d1_2, then part2.f(), then part3. The cast throws if the second value
                // is some other r2.b2_2.
                w1.l_2.a(patientData)
                if (part1 != null) {
                    (part1 as r2.d1_2).a()
                }
                part2.f()
                part3()
            }
            4 -> {
                val bar = first as lk.a0_2
                val content = second as app.media2.MediaSource
                val floatingActionButton = third as Context
                val fabPosition = fourth as app.profile2.ProfileEditViewModel
                // Kinds 4 and 8 build bh.t_2 from the same three value positions. They differ only
                // in the view model type and the last number, 10 versus 25.
                lk.d0_2.x(bar, null, bh.t_2(content, floatingActionButton, fabPosition, null, 10), 3)
            }
            5 -> {
                val bar = first as lk.a0_2
                val content = second as app.media2.MediaSource
                val floatingActionButton = third as () -> Unit
                val fabPosition = fourth as bb.d_2
                // Unlike kind 4, the task here is CoroutineTask with 28, built from the source, a
                // callback and a bb.d_2.
                lk.d0_2.x(bar, null, androidx.compose.runtime.CoroutineTask(content, floatingActionButton, fabPosition, null, 28), 3)
            }
            6 -> {
                val onboarding = first as bb.c_2?
                me.b_2.f(second as me.x_2, third as w1.l_2, fourth as View)
                // The source query value is ONBOARDING when an onboarding object was given and
                // PUBLISH when it was null. me.b_2.f runs before navigation.
                NavigationHelper.navigateTo(
                    "login/onboarding-guide-choice?showsSystemBackButton=true&lockCreatedConcept=false&source=" +
                            (if (onboarding != null) ai.audit.ConceptSource.ONBOARDING else ai.audit.ConceptSource.PUBLISH).value
                )
            }
            7 -> {
                val onAction = first as () -> Unit
                // Makes the same me.b_2.f call as kind 6, then runs the stored callback instead of
                // navigating.
                me.b_2.f(second as me.x_2, third as w1.l_2, fourth as View)
                onAction.invoke()
            }
            8 -> {
                val bar = first as lk.a0_2
                val content = second as app.media2.MediaSource
                val floatingActionButton = third as Context
                val fabPosition = fourth as descriptioneditor.ui.UploadViewModel
                lk.d0_2.x(
                    bar,
                    null,
                    bh.t_2(
                        content,
                        floatingActionButton,
                        fabPosition,
                        null,
                        25
                    ),
                    3
                )
            }
            9 -> {
                val x = first as Float
                val y = second as t.c0_2
                val max = third as Float

                val other = fourth as t.b0_2

                // Values are rewritten only when x differs from y.a or max differs from y.b.
                // Repeating the same pair leaves y, including its flags, untouched.
                if (!x.equals(y.a) || !max.equals(y.b)) {
                    y.a = x
                    y.b = max
                    // A new t.i1_2 built from other and t.d_2.j, spanning x to max, replaces y.d.
                    // Then h.b is set to true, e to false and f to true.
                    y.d = t.i1_2(
                        other,
                        t.d_2.j,
                        x,
                        max,
                        null
                    )
                    y.h.b.value = true
                    y.e = false
                    y.f = true
                }
            }
            10 -> {
                val bar = first as lk.a0_2
                val content = second as te.c_2
                val floatingActionButton = third as String
                val fabPosition = fourth as View
                // Launches o7.s_2 built from content, the string and the view, with 12.
                lk.d0_2.x(bar, null, o7.s_2(content, floatingActionButton, fabPosition, null, 12), 3)
            }
            11 -> {
                val activityView = first as View
                val toUpgrade = second as w1.l_2
                val login = third as (xe.d_2) -> Unit
                val guideConceptId = fourth as androidx.compose.runtime.z0_2<g3.w_2>

                f4.r0_2.a
                val window = f4.l0_2.a(activityView)
                // 8 is the IME insets type
                val compat = if (window != null) window.a.g(8) else null
                // Uses the same keyboard check as kind 2.
                if (compat != null && compat.d > 0) {
                    val inputMethodManager = activityView.context.getSystemService(InputMethodManager::class.java)!!
                    inputMethodManager.hideSoftInputFromWindow(activityView.windowToken, 0)
                }
                w1.l_2.a(toUpgrade)
                // The argument is built from guideConceptId.value.a.b, read when invoke runs
                // rather than when the runner was created.
                login.invoke(xe.d_2(guideConceptId.value.a.b))
            }
            else -> {
                val part1 = first as r2.b2_2?
                val part2 = second as androidx.compose.runtime.z0_2<Boolean>
                val part3 = third as androidx.compose.runtime.z0_2<Boolean>
                val part4 = fourth as androidx.compose.runtime.z0_2<Boolean>
                // The optional first value is cast to r2.d1_2 and its a() is called before the
                // three states are set to false.
                if (part1 != null) {
                    (part1 as r2.d1_2).a()
                }
                part2.value = false
                part3.value = false
                part4.value = false
            }
        }
    }
}
