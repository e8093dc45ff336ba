/*
 * Builds a two-step phone login UI: one screen collects a phone number and agreement consent from
 * LoginPhoneViewModel, the other takes a verification code, submit state and a resend countdown
 * from StateViewModel. Each screen resolves its view model from the ViewModelStoreOwner returned
 * by b5.a_2.a, reads state through the value returned by u_2.n, and hands method references and
 * stored action objects down to smaller composables in this file. onLoginClicked allows navigation
 * to the code route only when the privacy box is checked and the phone validates, and it clears
 * the shared FlagHolder first. Every composable here follows the same shape: it ORs flag bits into
 * dirty from changed, either emits its content or calls V(), and then registers a restart lambda
 * that captures its original arguments and changed.
 */
package app.login3

import app.ui.g0_2
import app.ui.h6_2
import app.ui.x4_2

import app.launch.ActionLambda

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import arguments.ArgumentLambda

import login.ui.agreementCheckbox
import login.ui.codeInputRow

import b0.f1_2
import b0.q1_2
import b0.u1_2
import b0.z1_2

import app.dispatch2.i0_2

import app.feed.ui.SwitchedComposableLambda

import app.concept.LoginFormContent

import app.messages.ActionSuspendLambda

import com.evbevio.zaoci.R

import app.privacy.LinkClickHandler
import app.privacy.ConsentDialogHost

import app.theme.ScreenContentLambda

import app.login3.RefreshAction

import app.concept3.CoroutineTaskRunner

import composebridge.composeIn

import helpers.HashHelper

import app.media2.FlagHolder

import app.ui.compose2.q0_2

import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

import app.compose.core.NavigationHelper

import app.report.PlaceholderLambda

import app.context.ContextProvider

import r1.m_2

import r2.b2_2
import r2.c1_2


import app.ui.theme.ThemedContent

import app.media.picker.FeedLoader

import app.ranking.ActionTask

import app.ui.ActionFunction
import ui.ComposeCallback
import ui.ComposeLambda
import ui.PaddingLambda

import units.Dimens

import app.ui2.TaskWrapper

import y1.m0_2
import y1.w_2

/**
 * One shared instance is used as the content argument of x4_2.b in ActionButton. That content
 * takes no inputs, unlike StatefulActionButton, which builds its content on every pass from
 * enabled and isLoading through LoginFormContent.
 */
@JvmField
val contentLambda: l1.e_2 = l1.e_2(ScreenContentLambda(6), 1634235718, false)

fun ActionButton(onClick: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(-1955756234)
    // onClick is the only tracked input and occupies bits 0x6 with flag 4 or 2. Example:
    // LoginScreen passes changed = 0, so if composer.h(onClick) is false, dirty is 2, (dirty and
    // 3) == 2, and S receives false as its second argument.
    val dirty = changed or (if (composer.h(onClick)) 4 else 2)
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val modifier = z1_2.f(z1_2.d(m_2.b, 1.0f), 42f)
        val shape = j0.e_2.a(8f)
        val colors = g0_2.a(y1.p_2.h, 0L, 0L, 0L, composer, 14)
        val padding = 0f
        // (dirty and 0xe) copies onClick's flag bits into the first-parameter slot of x4_2.b,
        // because onClick is also that call's first argument. The constant 0x30c00030 supplies
        // fixed flags for the other arguments.
        x4_2.b(onClick, modifier, false, shape, colors, null, null, q1_2(padding, padding, padding, padding), contentLambda, composer, (dirty and 0xe) or 0x30c00030, 356)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        // The restart lambda is given changed rather than dirty, so a re-run recomputes every flag
        // from scratch. The same pattern ends every composable in this file.
        endRestartGroup.d = SwitchedComposableLambda(changed, 27, onClick)
    }
}

/**
 * This button has the same frame and size as ActionButton, but the clickable value it passes to
 * x4_2.b combines enabled and isLoading. The content lambda is rebuilt through l1.j_2.c with the
 * current enabled and isLoading values.
 */
fun StatefulActionButton(enabled: Boolean, isLoading: Boolean, onClick: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(-1383622472)
    // Flag slots are enabled at 0x6 (4 or 2), isLoading at 0x30 (32 or 16) and onClick at 0x180
    // (256 or 128).
    val dirty = changed or (if (composer.g(enabled)) 4 else 2) or (if (composer.g(isLoading)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
    // 0x93 masks bit 1 plus the low flag of each slot (2, 16 and 128). Example: if all three
    // inputs took their low flags and bit 1 is clear, dirty and 0x93 equals 146 and S receives
    // false.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        // Example: enabled = true and isLoading = true give clickable = false, so x4_2.b receives
        // false as its third argument while loading.
        val clickable = enabled && !isLoading
        val modifier = z1_2.f(z1_2.d(m_2.b, 1.0f), 42f)
        val shape = j0.e_2.a(8f)
        val transparent = y1.p_2.h
        // The same y1.p_2.h value is passed in both the first and third colour positions.
        val colors = g0_2.a(transparent, 0L, transparent, 0L, composer, 10)
        val padding = 0f
        // (dirty shr 6) and 0xe moves onClick's flags from 0x180 down into x4_2.b's first slot.
        // Example: 256 shr 6 = 4 and 128 shr 6 = 2.
        x4_2.b(onClick, modifier, clickable, shape, colors, null, null, q1_2(padding, padding, padding, padding),
            l1.j_2.c(12013736, LoginFormContent(enabled, isLoading, 1), composer), composer, ((dirty shr 6) and 0xe) or 0x30c00030, 352)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = ThemedContent(enabled, isLoading, onClick, changed, 2)
    }
}

/**
 * The viewModel argument is kept only when the resolution branch is skipped; otherwise it is
 * replaced by the LoginPhoneViewModel returned by b9.a_2.T.
 */
fun LoginScreen(viewModel: LoginPhoneViewModel?, composer: t_2, changed: Int) {
    composer.c0(433571745)
    // The viewModel slot is always given flag 2, so (dirty and 3) != 2 holds exactly when changed
    // has bit 1 set. Example: changed = 0 gives dirty = 2 and a false second argument to S.
    val dirty = changed or 2
    var resolvedViewModel = viewModel
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        composer.X()
        // When changed bit 1 is set and composer.B() is false, V() runs and resolvedViewModel
        // stays as the argument. In that case the !! below throws NullPointerException if the
        // caller passed null.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        } else {
            // Resolution needs a ViewModelStoreOwner; without one this throws
            // IllegalStateException before any UI is emitted.
            val owner = b5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that implement HasDefaultViewModelProviderFactory supply their own
            // defaultViewModelCreationExtras; every other owner gets a5.a_2.b.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a5.a_2.b
            resolvedViewModel = b9.a_2.T(LoginPhoneViewModel::class, owner, null, null, extras, composer) as LoginPhoneViewModel
        }
        composer.q()
        val loginViewModel = resolvedViewModel!!
        val collectAsState = u_2.n(loginViewModel.stateFlow, composer, 0)
        // stateHolder is built once with no keyed input. The same instance goes to
        // CoroutineTaskRunner, to PhoneNumberField (where it is combined into the field modifier)
        // and to ActionTask, so all three share it.
        var rememberedValue = composer.P()
        val empty = o_2.a
        if (rememberedValue === empty) {
            rememberedValue = w1.u_2()
            composer.l0(rememberedValue)
        }
        val stateHolder = rememberedValue as w1.u_2
        // local is captured by every PolicyLinkAction below. Each of the six PolicyLinkAction
        // slots is rebuilt only when composer.f(local) reports a change or the slot is empty.
        val local = r2.d1_2.of(composer.j(c1_2.p))
        var privacyGuard = composer.P()
        if (privacyGuard === empty) {
            // Created once with no keys. The same instance is passed to FeedLoader.loadFeed
            // and to all three InitListener callbacks.
            privacyGuard = FlagHolder()
            composer.l0(privacyGuard)
        }
        val flagHolder = privacyGuard as FlagHolder
        // This call runs on every pass that is not skipped. It always receives the stored
        // flagHolder, never a fresh one.
        FeedLoader.loadFeed(true, flagHolder, composer, 70, 0)
        var rememberedValue2 = composer.P()
        if (rememberedValue2 === empty) {
            // consentVisible starts as false. The same holder is captured by CoroutineTaskRunner
            // and ActionTask, and its value is read later as consentShown for ConsentDialogHost.
            rememberedValue2 = u_2.D(false)
            composer.l0(rememberedValue2)
        }
        val consentVisible = rememberedValue2 as z0_2<*>
        var rememberedValue3 = composer.P()
        if (rememberedValue3 === empty) {
            // This runner is stored once with no keys and captures consentVisible and stateHolder.
            rememberedValue3 = CoroutineTaskRunner(9, consentVisible, null, stateHolder)
            composer.l0(rememberedValue3)
        }
        val action = rememberedValue3 as Function2<Any?, Any?, Any?>
        // Both the key Unit and the stored action object stay the same across passes, so u_2.f
        // receives identical arguments every time.
        u_2.f(composer, Unit, action)
        val fillSize = z1_2.c
        val positionModifier = v.m_2.g(fillSize, w_2.d(4279834910L), w_2.b)
        val boxMeasurePolicy = b0.p_2.d(r1.c_2.a, false)
        val compoundKeyHash = composer.T.hashCode()
        val currentCompositionLocalMap = composer.l()
        val composedModifiers = r1.a_2.c(composer, positionModifier)
        val nodeFactory = q2.g_2.b
        // Every layout block in this file emits nodes in the same order: first e0, then
        // k(nodeFactory) if composer.S is true or o0() if not, then the measure policy, local map,
        // key hash steps, apply hook and modifier. Each block is later closed by p(true).
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = q2.g_2.f
        u_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = q2.g_2.e
        u_2.J(composer, currentCompositionLocalMap, setLocalMap)
        val setKeyHash = q2.g_2.g
        u_2.x(composer, compoundKeyHash, setKeyHash)
        val applyKeyHash = q2.g_2.h
        u_2.F(composer, applyKeyHash)
        val setModifier = q2.g_2.d
        u_2.J(composer, composedModifiers, setModifier)
        val columnModifier = b0.c_2.B(b0.c_2.t(fillSize), 54f, 0.0f, 2)
        val centerHorizontally = r1.c_2.n
        val columnPolicy = b0.w_2.a(b0.i_2.c, centerHorizontally, composer, 48)
        val compoundKeyHash2 = composer.T.hashCode()
        val currentCompositionLocalMap2 = composer.l()
        val composedModifiers2 = r1.a_2.c(composer, columnModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, columnPolicy, setMeasurePolicy)
        u_2.J(composer, currentCompositionLocalMap2, setLocalMap)
        // The nested column reuses the setKeyHash and applyKeyHash values that the outer box
        // passed to u_2.x and u_2.F.
        HashHelper.updateKeyHash(compoundKeyHash2, composer, setKeyHash, composer, applyKeyHash)
        u_2.J(composer, composedModifiers2, setModifier)
        val companion = m_2.b
        b0.c_2.g(composer, z1_2.f(companion, 116f))
        v.m_2.c(t4.g_2.h(R.drawable.login_icon, 0, composer), "Logo", z1_2.k(companion, 76f), null, o2.h_2.b, 0.0f, null, composer,
            25016, 104)
        b0.c_2.g(composer, z1_2.f(companion, 29f))
        h6_2.b("欢迎来到造次", null, y1.p_2.e, Dimens.scaledSp(24f, composer), f3.k.f, null,
            Dimens.scaledSp(1.44f, composer), null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 261802)
        val spacing = 10f
        b0.c_2.g(composer, z1_2.f(companion, spacing))
        val phoneError = (collectAsState.value as LoginPhoneState).phoneError
        // A null phoneError becomes "", so this text call is emitted on every pass with the same
        // 18f modifier. It is emitted whether or not an error exists.
        val errorText = phoneError ?: ""
        val errorColor = w_2.d(4294065469L)
        val errorSize = Dimens.scaledSp(12f, composer)
        h6_2.b(errorText, z1_2.f(companion, 18f), errorColor, errorSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 432, 0, 262120)
        b0.c_2.g(composer, z1_2.f(companion, spacing))
        val phoneNumber = (collectAsState.value as LoginPhoneState).phoneNumber
        val viewModelChanged = composer.h(loginViewModel)
        var rememberedValue5 = composer.P()
        // The updatePhoneNumber reference is stored and reused while composer.h(loginViewModel)
        // reports no change. A new view model instance replaces it.
        if (viewModelChanged || rememberedValue5 === empty) {
            val reference = loginViewModel::updatePhoneNumber
            composer.l0(reference)
            rememberedValue5 = reference
        }
        val stringConsumer = rememberedValue5 as KFunction1<String, Unit>
        // The Boolean or evaluates all three comparisons on every pass, unlike ||. The stored
        // RefreshAction is rebuilt when any of loginViewModel, flagHolder or collectAsState
        // changes.
        val submitChanged = composer.h(loginViewModel) or composer.h(flagHolder) or composer.f(collectAsState)
        var rememberedValue6 = composer.P()
        if (submitChanged || rememberedValue6 === empty) {
            // RefreshAction variant 0 becomes PhoneNumberField's onDone. Variant 1 goes to
            // ActionButton and variant 2 to AgreementSection's onAgree. All three capture the same
            // three values that onLoginClicked takes.
            rememberedValue6 = RefreshAction(loginViewModel, flagHolder, collectAsState, 0)
            composer.l0(rememberedValue6)
        }
        // changed = 384 fills PhoneNumberField's stateHolder slot (0x180) with fixed flags,
        // because that function does not compute flags for stateHolder itself.
        PhoneNumberField(phoneNumber, stringConsumer, stateHolder, rememberedValue6 as () -> Unit, composer, 384)
        b0.c_2.g(composer, z1_2.f(companion, 21f))
        val buttonChanged = composer.h(loginViewModel) or composer.h(flagHolder) or composer.f(collectAsState)
        var rememberedValue7 = composer.P()
        if (buttonChanged || rememberedValue7 === empty) {
            rememberedValue7 = RefreshAction(loginViewModel, flagHolder, collectAsState, 1)
            composer.l0(rememberedValue7)
        }
        ActionButton(rememberedValue7 as () -> Unit, composer, 0)
        // Inlined weight validation; the weight is a constant 1.0
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        b0.c_2.g(composer, f1_2(1.0f, true))
        val isPrivacyChecked = (collectAsState.value as LoginPhoneState).isPrivacyChecked
        val viewModelChanged2 = composer.h(loginViewModel)
        var rememberedValue9 = composer.P()
        if (viewModelChanged2 || rememberedValue9 === empty) {
            val reference = loginViewModel::updatePrivacyChecked
            composer.l0(reference)
            rememberedValue9 = reference
        }
        val booleanConsumer = rememberedValue9 as KFunction1<Boolean, Unit>
        val localChanged = composer.f(local)
        var rememberedValue10 = composer.P()
        if (localChanged || rememberedValue10 === empty) {
            // PolicyLinkAction variants 4 and 5 go to agreementCheckbox. Variants 0 and 1 go to
            // AgreementSection's user-agreement and privacy-policy parameters, and variants 2 and
            // 3 go to ConsentDialogHost.
            rememberedValue10 = PolicyLinkAction(local, 4)
            composer.l0(rememberedValue10)
        }
        val action4 = rememberedValue10 as () -> Unit
        val localChanged2 = composer.f(local)
        var rememberedValue11 = composer.P()
        if (localChanged2 || rememberedValue11 === empty) {
            rememberedValue11 = PolicyLinkAction(local, 5)
            composer.l0(rememberedValue11)
        }
        composeIn(composer, 0) { agreementCheckbox(isPrivacyChecked, booleanConsumer, action4, rememberedValue11 as () -> Unit) }
        b0.c_2.g(composer, z1_2.f(companion, 28f))
        // This call closes the column opened after columnPolicy. The p(true) at the end of this
        // branch closes the outer box.
        composer.p(true)
        // The two branches call b0 with different keys and then p(false), so the call sequence has
        // the same shape whichever branch runs. AgreementSection is emitted only while
        // showPrivacyAlert is true.
        if ((collectAsState.value as LoginPhoneState).showPrivacyAlert) {
            composer.b0(608991241)
            val agreeChanged = composer.h(loginViewModel) or composer.h(flagHolder) or composer.f(collectAsState)
            var rememberedValue14 = composer.P()
            if (agreeChanged || rememberedValue14 === empty) {
                rememberedValue14 = RefreshAction(loginViewModel, flagHolder, collectAsState, 2)
                composer.l0(rememberedValue14)
            }
            val action6 = rememberedValue14 as () -> Unit
            val viewModelChanged3 = composer.h(loginViewModel)
            var rememberedValue15 = composer.P()
            if (viewModelChanged3 || rememberedValue15 === empty) {
                // ActionLambda variant 26 wraps loginViewModel and becomes AgreementSection's
                // onDisagree.
                rememberedValue15 = ActionLambda(26, loginViewModel)
                composer.l0(rememberedValue15)
            }
            val actionLambda = rememberedValue15 as () -> Unit
            val localChanged3 = composer.f(local)
            var rememberedValue16 = composer.P()
            if (localChanged3 || rememberedValue16 === empty) {
                rememberedValue16 = PolicyLinkAction(local, 0)
                composer.l0(rememberedValue16)
            }
            val action7 = rememberedValue16 as () -> Unit
            val localChanged4 = composer.f(local)
            var rememberedValue17 = composer.P()
            if (localChanged4 || rememberedValue17 === empty) {
                rememberedValue17 = PolicyLinkAction(local, 1)
                composer.l0(rememberedValue17)
            }
            AgreementSection(action6, actionLambda, action7, rememberedValue17 as () -> Unit, composer, 0)
            composer.p(false)
        } else {
            composer.b0(609850375)
            composer.p(false)
        }
        // consentShown is read from the same holder that CoroutineTaskRunner and ActionTask
        // captured.
        val consentShown = consentVisible.value as Boolean
        var rememberedValue18 = composer.P()
        if (rememberedValue18 === empty) {
            // ActionTask is stored once with no keys, so it keeps the first stateHolder and
            // consentVisible. Both of those are themselves stored only once.
            rememberedValue18 = ActionTask(stateHolder, 4, consentVisible)
            composer.l0(rememberedValue18)
        }
        val action9 = rememberedValue18 as () -> Unit
        val localChanged5 = composer.f(local)
        var rememberedValue19 = composer.P()
        if (localChanged5 || rememberedValue19 === empty) {
            rememberedValue19 = PolicyLinkAction(local, 2)
            composer.l0(rememberedValue19)
        }
        val action10 = rememberedValue19 as () -> Unit
        val localChanged6 = composer.f(local)
        var rememberedValue20 = composer.P()
        if (localChanged6 || rememberedValue20 === empty) {
            rememberedValue20 = PolicyLinkAction(local, 3)
            composer.l0(rememberedValue20)
        }
        composeIn(composer, 0) { ConsentDialogHost(consentShown, action9, action10, rememberedValue20 as () -> Unit) }
        composer.p(true)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        // The restart lambda captures resolvedViewModel, which may be the newly resolved instance,
        // so later restarts pass that instance back in.
        endRestartGroup.d = ComposeLambda(resolvedViewModel, changed, 29)
    }
}

/**
 * Decides whether to leave the phone step. The privacy check comes first, and the phone is
 * validated only after it passes.
 */
fun onLoginClicked(viewModel: LoginPhoneViewModel, flagHolder: FlagHolder, collectAsState: b3_2<*>) {
    val state = viewModel.state
    val isPrivacyAgreed: Boolean
    if (!(state.value as LoginPhoneState).isPrivacyChecked) {
        // An unchecked box writes, via state.k, a copy of the state with showPrivacyAlert = true.
        // validatePhone is not called on this path, so the phone error is left unchanged.
        state.k(null, (state.value as LoginPhoneState).copy(showPrivacyAlert = true))
        isPrivacyAgreed = false
    } else {
        // Despite its name, isPrivacyAgreed holds validatePhone's result here, so it is true only
        // when the box is checked and the phone validates.
        isPrivacyAgreed = viewModel.validatePhone()
    }
    // Example: isPrivacyChecked = false always gives false, because the alert is raised and
    // nothing else happens. isPrivacyChecked = true with validatePhone() = false also blocks
    // navigation.
    if (isPrivacyAgreed) {
        // Cleared before navigating. It is the same FlagHolder instance that LoginScreen passes to
        // FeedLoader.loadFeed and to each InitListener.
        flagHolder.enabled = false
        // The route suffix comes from collectAsState rather than viewModel.state. Example:
        // phoneNumber "13812345678" gives "login/verify-code/13812345678".
        NavigationHelper.navigateTo("login/verify-code/" + (collectAsState.value as LoginPhoneState).phoneNumber)
    }
}

/**
 * The phone argument is fed into StateViewModel's initializer through a factory, unlike
 * LoginScreen, which passes a null factory.
 */
fun VerifyCodeScreen(phone: String, viewModel: StateViewModel?, composer: t_2, changed: Int) {
    composer.c0(355715792)
    // Only phone is tracked (flag 4 or 2). The viewModel slot is fixed at 0x10.
    val dirty = changed or (if (composer.f(phone)) 4 else 2) or 0x10
    var resolvedViewModel = viewModel
    // 0x13 masks bit 1, phone's low flag (2) and the fixed 16. Example: phone with flag 2 and bit
    // 1 clear give 18, so S receives false.
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        composer.X()
        val empty = o_2.a
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        } else {
            val factoryBuilder = a5.d_2(0)
            // This checks phone's flag slot. A new phone builds a new ActionFunction initializer,
            // which is registered with the builder for StateViewModel::class before d() builds the
            // factory.
            val phoneChanged = (dirty and 0xe) == 4
            var rememberedValue = composer.P()
            if (phoneChanged || rememberedValue === empty) {
                rememberedValue = ActionFunction(phone, 10)
                composer.l0(rememberedValue)
            }
            val initializer = rememberedValue as (Any?) -> Any?
            factoryBuilder.c(StateViewModel::class, initializer)
            val factory = factoryBuilder.d()
            val owner = b5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else a5.a_2.b
            resolvedViewModel = b9.a_2.T(StateViewModel::class, owner, null, factory, extras, composer) as StateViewModel
        }
        composer.q()
        val codeViewModel = resolvedViewModel!!
        val collectAsState = u_2.n(codeViewModel.stateStore, composer, 0)
        val viewModelChanged = composer.h(codeViewModel)
        var rememberedValue = composer.P()
        if (viewModelChanged || rememberedValue === empty) {
            // The suspend action is keyed on codeViewModel when stored, but it is handed to u_2.f
            // under the constant key Unit.
            rememberedValue = ActionSuspendLambda(codeViewModel, null, 13)
            composer.l0(rememberedValue)
        }
        val action2 = rememberedValue as Function2<Any?, Any?, Any?>
        u_2.f(composer, Unit, action2)
        val fillSize = z1_2.c
        val positionModifier = v.m_2.g(fillSize, w_2.d(4279834910L), w_2.b)
        val boxMeasurePolicy = b0.p_2.d(r1.c_2.a, false)
        val compoundKeyHash = composer.T.hashCode()
        val currentCompositionLocalMap = composer.l()
        val composedModifiers = r1.a_2.c(composer, positionModifier)
        val nodeFactory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = q2.g_2.f
        u_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = q2.g_2.e
        u_2.J(composer, currentCompositionLocalMap, setLocalMap)
        val setKeyHash = q2.g_2.g
        u_2.x(composer, compoundKeyHash, setKeyHash)
        val applyKeyHash = q2.g_2.h
        u_2.F(composer, applyKeyHash)
        val setModifier = q2.g_2.d
        u_2.J(composer, composedModifiers, setModifier)
        val insetModifier = b0.c_2.K(fillSize, PaddingLambda(18))
        val horizontal = 24f
        val paddedModifier = b0.c_2.B(insetModifier, horizontal, 0.0f, 2)
        val small = 12f
        val columnModifier = b0.c_2.D(paddedModifier, 0.0f, small, 0.0f, 0.0f, 13)
        val columnPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
        val compoundKeyHash2 = composer.T.hashCode()
        val currentCompositionLocalMap2 = composer.l()
        val composedModifiers2 = r1.a_2.c(composer, columnModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, columnPolicy, setMeasurePolicy)
        u_2.J(composer, currentCompositionLocalMap2, setLocalMap)
        HashHelper.updateKeyHash(compoundKeyHash2, composer, setKeyHash, composer, applyKeyHash)
        u_2.J(composer, composedModifiers2, setModifier)
        val backPainter = t4.g_2.h(R.drawable.login_back, 0, composer)
        val companion = m_2.b
        val backSize = z1_2.k(companion, horizontal)
        val rememberedValue2 = composer.P()
        // No l0 call follows this read; the value comes from HashHelper.newInteractionSource
        // whenever the slot holds the empty marker. The same pattern appears for every scopeHolder
        // in this file.
        val scopeHolder = (if (rememberedValue2 === empty) HashHelper.newInteractionSource(composer) else rememberedValue2) as z.i_2
        var rememberedValue3 = composer.P()
        if (rememberedValue3 === empty) {
            // The back click action is built once with no keys and never depends on any parameter.
            rememberedValue3 = BackClickAction(0)
            composer.l0(rememberedValue3)
        }
        v.m_2.c(backPainter, "返回", v.m_2.l(backSize, scopeHolder, null, false, null, rememberedValue3 as () -> Unit, 28), null, null, 0.0f,
            null, composer, 56, 120)
        b0.c_2.g(composer, z1_2.f(companion, 44f))
        val white = y1.p_2.e
        h6_2.b("请输入验证码", null, white, Dimens.scaledSp(horizontal, composer), f3.k.f, null, 0L, null, null,
            0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
        b0.c_2.g(composer, z1_2.f(companion, 10f))
        val rowPolicy = u1_2.a(b0.i_2.a, r1.c_2.j, composer, 0)
        val compoundKeyHash3 = composer.T.hashCode()
        val currentCompositionLocalMap3 = composer.l()
        val composedModifiers3 = r1.a_2.c(composer, companion)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, rowPolicy, setMeasurePolicy)
        u_2.J(composer, currentCompositionLocalMap3, setLocalMap)
        HashHelper.updateKeyHash(compoundKeyHash3, composer, setKeyHash, composer, applyKeyHash)
        u_2.J(composer, composedModifiers3, setModifier)
        h6_2.b("短信已发送至", null, white, Dimens.scaledSp(14f, composer), null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, composer, 390, 0, 262122)
        b0.c_2.g(composer, z1_2.o(companion, 5f))
        val phoneText = (collectAsState.value as LoginVerifyCodeState).phone
        val stringBuilder = StringBuilder()
        val length = phoneText.length
        // Only digit characters are kept, so separators and a leading plus sign are dropped before
        // the length check.
        for (index in 0 until length) {
            val c = phoneText[index]
            if (c.isDigit()) {
                stringBuilder.append(c)
            }
        }
        val digits = stringBuilder.toString()
        // Mask the middle digits of a full mobile number
        val phoneFormat = if (digits.length >= 11) {
            "+86 " + digits.take(3) + " **** " + digits.takeLast(4)
        } else {
            // Example: "138-1234-5678" yields the digits "13812345678" (11 digits) and is shown as
            // "+86 138 **** 5678". An input with fewer than 11 digits, such as "12345", is shown
            // exactly as typed.
            phoneText
        }
        h6_2.b(phoneFormat, null, y1.p_2.e, Dimens.scaledSp(small, composer), f3.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248,
            0, 262058)
        // This call closes the row that holds the sent-to label and the phone text.
        composer.p(true)
        b0.c_2.g(composer, z1_2.f(companion, 118f))
        val errorMessage = (collectAsState.value as LoginVerifyCodeState).errorMessage
        // A null errorMessage shows as "", so the error line is always emitted with its fixed 30f
        // modifier.
        val error = errorMessage ?: ""
        val errorColor = w_2.d(4294065469L)
        val errorSize = Dimens.scaledSp(small, composer)
        h6_2.b(error, b0.c_2.D(z1_2.f(companion, 30f), 0.0f, 0.0f, 0.0f, small, 7), errorColor, errorSize, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, composer, 432, 0, 262120)
        val codeValues = (collectAsState.value as LoginVerifyCodeState).codes
        val currentIndex = (collectAsState.value as LoginVerifyCodeState).currentIndex
        val inputChanged = composer.h(codeViewModel)
        var rememberedValue6 = composer.P()
        if (inputChanged || rememberedValue6 === empty) {
            // handleCodeInput, handleDelete and updateCurrentIndex are each stored as references
            // keyed on codeViewModel. They are typed as (Int, String), (Int) and (Int) callbacks
            // for codeInputRow.
            rememberedValue6 = codeViewModel::handleCodeInput
            composer.l0(rememberedValue6)
        }
        val stringConsumer = rememberedValue6 as KFunction2<Int, String, Unit>
        val deleteChanged = composer.h(codeViewModel)
        var rememberedValue7 = composer.P()
        if (deleteChanged || rememberedValue7 === empty) {
            rememberedValue7 = codeViewModel::handleDelete
            composer.l0(rememberedValue7)
        }
        val deleteConsumer = rememberedValue7 as KFunction1<Int, Unit>
        val indexChanged = composer.h(codeViewModel)
        var rememberedValue8 = composer.P()
        if (indexChanged || rememberedValue8 === empty) {
            rememberedValue8 = codeViewModel::updateCurrentIndex
            composer.l0(rememberedValue8)
        }
        composeIn(composer, 0) { codeInputRow(codeValues, currentIndex, stringConsumer, deleteConsumer, rememberedValue8 as KFunction1<Int, Unit>) }
        b0.c_2.g(composer, z1_2.f(companion, 33f))
        // canSubmit already excludes isLoggingIn, so StatefulActionButton's enabled && !isLoading
        // equals canSubmit. Example: ready = true and loggingIn = true give canSubmit = false, and
        // the button shows its loading state.
        val canSubmit = (collectAsState.value as LoginVerifyCodeState).isReadyToVerify() && !(collectAsState.value as LoginVerifyCodeState).isLoggingIn
        val isLoading = (collectAsState.value as LoginVerifyCodeState).isLoggingIn
        val loginChanged = composer.h(codeViewModel)
        var rememberedValue10 = composer.P()
        if (loginChanged || rememberedValue10 === empty) {
            rememberedValue10 = codeViewModel::login
            composer.l0(rememberedValue10)
        }
        StatefulActionButton(canSubmit, isLoading, rememberedValue10 as KFunction0<Unit>, composer, 0)
        b0.c_2.g(composer, z1_2.f(companion, 15f))
        val modifier = z1_2.d(companion, 1.0f)
        val boxMeasurePolicy2 = b0.p_2.d(r1.c_2.e, false)
        val compoundKeyHash4 = composer.T.hashCode()
        val currentCompositionLocalMap4 = composer.l()
        val composedModifiers4 = r1.a_2.c(composer, modifier)
        val nodeFactory2 = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory2)
        } else {
            composer.o0()
        }
        u_2.J(composer, boxMeasurePolicy2, q2.g_2.f)
        u_2.J(composer, currentCompositionLocalMap4, q2.g_2.e)
        u_2.x(composer, compoundKeyHash4, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, composedModifiers4, q2.g_2.d)
        // The two branches use distinct b0 keys. Only the canResend branch attaches a click action
        // (ActionLambda variant 27 on codeViewModel).
        if ((collectAsState.value as LoginVerifyCodeState).canResend) {
            composer.b0(1956297505)
            val resendColor = w_2.d(4294956800L)
            val resendSize = Dimens.scaledSp(small, composer)
            val rememberedValue11 = composer.P()
            val scopeHolder2 = (if (rememberedValue11 === empty) HashHelper.newInteractionSource(composer) else rememberedValue11) as z.i_2
            val resendChanged = composer.h(codeViewModel)
            var rememberedValue12 = composer.P()
            if (resendChanged || rememberedValue12 === empty) {
                rememberedValue12 = ActionLambda(27, codeViewModel)
                composer.l0(rememberedValue12)
            }
            h6_2.b("重新发送", v.m_2.l(companion, scopeHolder2, null, false, null, rememberedValue12 as () -> Unit, 28), resendColor, resendSize,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262120)
            composer.p(false)
        } else {
            composer.b0(1956777323)
            // The label is built from countdownSeconds. Example: 45 gives a label that starts with
            // "45s".
            h6_2.b("${(collectAsState.value as LoginVerifyCodeState).countdownSeconds}s 重新发送", null, w_2.d(4287401100L),
                Dimens.scaledSp(small, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122)
            composer.p(false)
        }
        // This call closes the box around the resend text. The last two p(true) calls close the
        // column and then the outer box, in reverse order of opening.
        composer.p(true)
        // Inlined weight validation; the weight is a constant 1.0
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        b0.c_2.g(composer, f1_2(1.0f, true))
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        // The restart lambda captures phone together with the resolved view model, so a restart
        // reuses that instance as its viewModel argument.
        endRestartGroup.d = app.compose2.ComposeLambda(changed, 26, phone, resolvedViewModel)
    }
}

/**
 * onDone is wrapped in ComposeCallback before it is given to q0_2, and onPhoneChange is wrapped in
 * ArgumentLambda before the text field receives it. Both wrappers are rebuilt only when their own
 * flag slot reports a change.
 */
fun PhoneNumberField(phone: String, onPhoneChange: (String) -> Unit, stateHolder: w1.u_2, onDone: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(1859899463)
    // Flag slots are phone at 0xe, onPhoneChange at 0x70 and onDone at 0x1c00. stateHolder's 0x380
    // slot is never computed here and must be filled by the caller, as LoginScreen does with 384.
    val dirty = changed or (if (composer.f(phone)) 4 else 2) or (if (composer.h(onPhoneChange)) 32 else 16) or (if (composer.h(onDone)) 2048 else 1024)
    // 0x493 masks bit 1 and the low flags 2, 16, 128 and 1024. With changed = 384 the 128 bit is
    // always present, so skipping depends on phone, onPhoneChange and onDone all taking their low
    // flags.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val alignStart = m_2.b
        val m = z1_2.f(z1_2.d(alignStart, 1.0f), 48f)
        val fieldColor = w_2.d(4280295461L)
        val corner = 8f
        val border = v.m_2.i(v.m_2.g(m, fieldColor, j0.e_2.a(corner)), 1f, w_2.c(1671010713), j0.e_2.a(corner))
        val centerVertically = r1.c_2.k
        val rowPolicy = u1_2.a(b0.i_2.a, centerVertically, composer, 48)
        val compoundKeyHash = composer.T.hashCode()
        val currentCompositionLocalMap = composer.l()
        val composedModifiers = r1.a_2.c(composer, border)
        val nodeFactory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, rowPolicy, q2.g_2.f)
        u_2.J(composer, currentCompositionLocalMap, q2.g_2.e)
        u_2.x(composer, compoundKeyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, composedModifiers, q2.g_2.d)
        val white = y1.p_2.e
        val prefixSize = Dimens.scaledSp(12f, composer)
        val startPadding = 16f
        h6_2.b("+86", b0.c_2.D(alignStart, startPadding, 0.0f, 0.0f, 0.0f, 14), white, prefixSize, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 438, 0, 262120)
        b0.c_2.g(composer, z1_2.o(alignStart, 22f))
        val textStyle = b3.r0_2(white, Dimens.scaledSp(15f, composer), null, 0L, null, 0, 0L, null, null, 16777212)
        val keyboardOptions = k0.r0_2(4, 7, 115)
        // This tests onDone's slot: 2048 means changed, and 1024 means the stored
        // ComposeCallback(11, onDone) is reused.
        val doneChanged = (dirty and 0x1c00) == 2048
        var rememberedValue = composer.P()
        val empty = o_2.a
        if (doneChanged || rememberedValue === empty) {
            rememberedValue = ComposeCallback(11, onDone)
            composer.l0(rememberedValue)
        }
        val keyboardActions = q0_2(rememberedValue as (Any?) -> Unit, null, null, 62)
        val cursorBrush = m0_2(white)
        // Inlined weight validation; the weight is a constant 1.0
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        // The field modifier combines weight 1.0 with the stateHolder that LoginScreen created
        // once.
        val fieldModifier = w1.d_2.j(f1_2(1.0f, true), stateHolder)
        // Despite the name, this tests the onPhoneChange slot (0x70) rather than phone's.
        val phoneChanged = (dirty and 0x70) == 32
        var rememberedValue2 = composer.P()
        if (phoneChanged || rememberedValue2 === empty) {
            rememberedValue2 = ArgumentLambda(16, onPhoneChange)
            composer.l0(rememberedValue2)
        }
        // (dirty and 0xe) forwards phone's flags into the text field's first slot. The placeholder
        // lambda is rebuilt through l1.j_2.c on every pass with the current phone.
        k0.i_2.b(phone, rememberedValue2 as (Any?) -> Unit, fieldModifier, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush,
            l1.j_2.c(-79849978, PlaceholderLambda(phone, 7), composer), composer, (dirty and 0xe) or 0x6180000, 221184, 15896)
        b0.c_2.g(composer, z1_2.o(alignStart, startPadding))
        composer.p(true)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = ComposeLambda(phone, onPhoneChange, stateHolder, onDone, changed, 15)
    }
}

/**
 * Draws a full-screen box, clickable with onDisagree, that holds a card with a title, the linked
 * agreement text, an agree box wired to onAgree, and a text wired to onDisagree.
 */
fun AgreementSection(onAgree: () -> Unit, onDisagree: () -> Unit, onUserAgreement: () -> Unit, onPrivacyPolicy: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(-797498805)
    // Flag slots are onAgree at 0x6, onDisagree at 0x30, onUserAgreement at 0x180 and
    // onPrivacyPolicy at 0xc00. The 0x493 test below uses the same arithmetic as PhoneNumberField.
    val dirty = changed or (if (composer.h(onAgree)) 4 else 2) or (if (composer.h(onDisagree)) 32 else 16) or
        (if (composer.h(onUserAgreement)) 256 else 128) or (if (composer.h(onPrivacyPolicy)) 2048 else 1024)
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val linkColor = w_2.d(4283990964L)
        val fillSize = z1_2.c
        val scrimColor = y1.p_2.b(0.64f, y1.p_2.b)
        val rectangle = w_2.b
        val scrimModifier = v.m_2.g(fillSize, scrimColor, rectangle)
        val rememberedValue = composer.P()
        val empty = o_2.a
        val scopeHolder = (if (rememberedValue === empty) HashHelper.newInteractionSource(composer) else rememberedValue) as z.i_2
        val disagreeFlags = dirty and 0x70
        // onDisagree is wrapped twice, in TaskWrapper 23 for the full-screen box and TaskWrapper
        // 25 for the text below. Both wrappers are rebuilt on the same disagreeFlags == 32 test.
        val disagreeChanged = disagreeFlags == 32
        var rememberedValue2 = composer.P()
        if (disagreeChanged || rememberedValue2 === empty) {
            rememberedValue2 = TaskWrapper(23, onDisagree)
            composer.l0(rememberedValue2)
        }
        val background = v.m_2.l(scrimModifier, scopeHolder, null, false, null, rememberedValue2 as () -> Unit, 28)
        val center = r1.c_2.e
        val boxMeasurePolicy = b0.p_2.d(center, false)
        val compoundKeyHash = composer.T.hashCode()
        val currentCompositionLocalMap = composer.l()
        val composedModifiers = r1.a_2.c(composer, background)
        val nodeFactory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = q2.g_2.f
        u_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = q2.g_2.e
        u_2.J(composer, currentCompositionLocalMap, setLocalMap)
        val setKeyHash = q2.g_2.g
        u_2.x(composer, compoundKeyHash, setKeyHash)
        val applyKeyHash = q2.g_2.h
        u_2.F(composer, applyKeyHash)
        val setModifier = q2.g_2.d
        u_2.J(composer, composedModifiers, setModifier)
        val alignStart = m_2.b
        val cardPadding = b0.c_2.B(z1_2.d(alignStart, 1.0f), 54f, 0.0f, 2)
        val cardCorner = 12f
        val card = v.m_2.g(v1.h_2.c(cardPadding, j0.e_2.a(cardCorner)), w_2.d(4281084974L), rectangle)
        val rememberedValue4 = composer.P()
        val scopeHolder2 = (if (rememberedValue4 === empty) HashHelper.newInteractionSource(composer) else rememberedValue4) as z.i_2
        var rememberedValue5 = composer.P()
        if (rememberedValue5 === empty) {
            // The card carries its own click modifier, and its TaskWrapper is built once with a
            // null argument and no keyed input.
            rememberedValue5 = TaskWrapper(7, null)
            composer.l0(rememberedValue5)
        }
        val verticalPadding = 25f
        val cardModifier = b0.c_2.D(v.m_2.l(card, scopeHolder2, null, false, null, rememberedValue5 as () -> Unit, 28), 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
        val centerHorizontally = r1.c_2.n
        val columnPolicy = b0.w_2.a(b0.i_2.c, centerHorizontally, composer, 48)
        val compoundKeyHash2 = composer.T.hashCode()
        val currentCompositionLocalMap2 = composer.l()
        val composedModifiers2 = r1.a_2.c(composer, cardModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, columnPolicy, setMeasurePolicy)
        u_2.J(composer, currentCompositionLocalMap2, setLocalMap)
        HashHelper.updateKeyHash(compoundKeyHash2, composer, setKeyHash, composer, applyKeyHash)
        u_2.J(composer, composedModifiers2, setModifier)
        val titleColor = w_2.d(4293454832L)
        val titleSize = Dimens.scaledSp(16f, composer)
        val medium = f3.k.e
        h6_2.b("用户协议及隐私政策", null, titleColor, titleSize, medium, null, 0L, null, null, 0L,
            0, false, 0, 0, null, composer, 1573254, 0, 262058)
        val gap = 10f
        b0.c_2.g(composer, z1_2.f(alignStart, gap))
        val shifted = dirty shr 3
        // Shifting by 3 moves onUserAgreement's 0x180 to 0x30 and onPrivacyPolicy's 0xc00 to
        // 0x180, which match agreementText's slots. The constant 6 fills linkColor's slot, so
        // agreementText does not call composer.e on the colour.
        agreementText(linkColor, onUserAgreement, onPrivacyPolicy, composer, (shifted and 0x70) or 6 or (shifted and 0x380))
        b0.c_2.g(composer, z1_2.f(alignStart, 18f))
        val height = v.m_2.g(v1.h_2.c(z1_2.f(b0.c_2.B(z1_2.d(alignStart, 1.0f), 22f, 0.0f, 2), 42f), j0.e_2.a(8f)),
            w_2.d(4294047225L), rectangle)
        val agreeChanged = (dirty and 0xe) == 4
        var rememberedValue6 = composer.P()
        if (agreeChanged || rememberedValue6 === empty) {
            // onAgree is wrapped in TaskWrapper 24 for the agree box. That wrapper is rebuilt only
            // when onAgree's slot reads 4.
            rememberedValue6 = TaskWrapper(24, onAgree)
            composer.l0(rememberedValue6)
        }
        val agreeModifier = v.m_2.m(15, null, height, rememberedValue6 as () -> Unit, false)
        val boxMeasurePolicy2 = b0.p_2.d(center, false)
        val compoundKeyHash3 = composer.T.hashCode()
        val currentCompositionLocalMap3 = composer.l()
        val composedModifiers3 = r1.a_2.c(composer, agreeModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, boxMeasurePolicy2, setMeasurePolicy)
        u_2.J(composer, currentCompositionLocalMap3, setLocalMap)
        HashHelper.updateKeyHash(compoundKeyHash3, composer, setKeyHash, composer, applyKeyHash)
        u_2.J(composer, composedModifiers3, setModifier)
        h6_2.b("同意并登录", null, w_2.d(4281282351L), Dimens.scaledSp(14f, composer), medium, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
        // This closes the agree box. The next two p(true) calls close the card column and then the
        // full-screen box.
        composer.p(true)
        b0.c_2.g(composer, z1_2.f(alignStart, gap))
        val textColor = w_2.d(4287401100L)
        // cardCorner (12f) is reused here as the size value for the disagree text.
        val textSize = Dimens.scaledSp(cardCorner, composer)
        val declineChanged = disagreeFlags == 32
        var rememberedValue7 = composer.P()
        if (declineChanged || rememberedValue7 === empty) {
            rememberedValue7 = TaskWrapper(25, onDisagree)
            composer.l0(rememberedValue7)
        }
        h6_2.b("不同意", v.m_2.m(15, null, alignStart, rememberedValue7 as () -> Unit, false), textColor, textSize, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, composer, 390, 0, 262120)
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        endRestartGroup.d = ComposeLambda(onAgree, onDisagree, onUserAgreement, onPrivacyPolicy, changed, 14)
    }
}

/**
 * Flags are computed only for slots where changed carries zero bits; a caller that presets a slot,
 * as AgreementSection does with 6 for linkColor, skips that comparison.
 */
fun agreementText(linkColor: Long, onUserAgreement: () -> Unit, onPrivacyPolicy: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(754459883)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.e(linkColor)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onUserAgreement)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onPrivacyPolicy)) 256 else 128)
    }
    // 0x93 masks bit 1 plus the low flags 2, 16 and 128. Example: with 6 preset for linkColor,
    // dirty and 0x93 can reach 146 only if both callbacks take their low flags (16 and 128).
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val plainColor = w_2.d(4291611852L)
        // The b0 call before building the text is paired with the p(false) after g(), so the
        // string-building steps sit inside one keyed group.
        composer.b0(-813515141)
        val builder = b3.d_2()
        val size = 12f
        val plainIndex = builder.f(i0_2(plainColor, Dimens.scaledSp(size, composer), null, null, null, null, null, 0L, null, null, null, 0L,
            null, null, 65532))
        // Each style pushed with f returns an index, and d(index) runs in finally. The pop happens
        // even if appending the text throws, which keeps the push and pop pairs matched.
        try {
            builder.b("已阅读并同意")
        } finally {
            builder.d(plainIndex)
        }
        // Each link span sits between e(tag, tag) and c(), so annotated carries the tags
        // USER_AGREEMENT and PRIVACY_POLICY over the two link texts. The plain segments carry no
        // tag.
        builder.e("USER_AGREEMENT", "USER_AGREEMENT")
        val agreementIndex = builder.f(i0_2(linkColor, Dimens.scaledSp(size, composer), null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, 65532))
        try {
            builder.b("《用户协议》")
        } finally {
            builder.d(agreementIndex)
        }
        builder.c()
        val joinIndex = builder.f(i0_2(plainColor, Dimens.scaledSp(size, composer), null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, 65532))
        try {
            builder.b("和")
        } finally {
            builder.d(joinIndex)
        }
        builder.e("PRIVACY_POLICY", "PRIVACY_POLICY")
        val policyIndex = builder.f(i0_2(linkColor, Dimens.scaledSp(size, composer), null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, 65532))
        try {
            builder.b("《隐私政策》")
        } finally {
            builder.d(policyIndex)
        }
        builder.c()
        val annotated = builder.g()
        composer.p(false)
        val textStyle = b3.r0_2(0L, 0L, null, 0L, null, 3, 0L, null, null, 16744447)
        // The stored LinkClickHandler is rebuilt when annotated changes or when either callback's
        // slot reads its changed flag (32 or 256).
        val clickChanged = composer.f(annotated) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var rememberedValue = composer.P()
        if (clickChanged || rememberedValue === o_2.a) {
            rememberedValue = LinkClickHandler(annotated, onUserAgreement, onPrivacyPolicy, 1)
            composer.l0(rememberedValue)
        }
        // The annotated text and the stored handler are passed together, so the handler receives
        // the same annotated instance that is displayed.
        k0.t_2.c(annotated, null, textStyle, false, 0, 0, null, rememberedValue as (Any?) -> Unit, composer, 0, 122)
    } else {
        composer.V()
    }
    val endRestartGroup = composer.t()
    if (endRestartGroup != null) {
        // ActionWrapper captures linkColor, both callbacks and the original changed for the
        // restart.
        endRestartGroup.d = ActionWrapper(linkColor, onUserAgreement, onPrivacyPolicy, changed)
    }
}
