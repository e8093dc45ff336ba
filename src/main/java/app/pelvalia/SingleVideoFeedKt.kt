/*
 * Renders a vertically paged video feed for one source string, with an end-of-feed screen and a
 * shared info dialog. MonetizedDelegateLazy obtains a PlayerController, a MainViewModel, a
 * DialogManager and a feed view model that is either passed in or stored under a per-source key.
 * It reads the view model's streams and starts keyed effects for playback, screen size, source
 * changes, loading and state reporting. It then lays out either PaddingValue, or a column holding
 * VideoPager whose pages are drawn by FeedPageContent. Dialog contents live in six remembered
 * holders shared by the show and dismiss actions. isPortrait classifies a video by its aspect
 * ratio.
 */
package app.pelvalia

import app.ui.SwitchingContinuation
import app.ui.g0_2
import app.ui.h6_2
import app.ui.x4_2
import app.messages.ActionSuspendLambda as FeedLoadEffect
import app.feed.ui.FeedTaskCoroutine as ConfigurationEffect
import ag.EmptyFeedRestart
import android.content.res.Configuration
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.u0_2
import b0.f1_2
import b0.z1_2
import app.feed.FeedSourceEffect
import app.compose.MultiBodySuspendLambda as FeedStateEffect
import app.profile.PlaybackEffect
import com.evbevio.zaoci.R
import app.profile2.DismissDialogAction
import dm.VideoPagerKt
import app.dispatch3.LambdaDispatcher as PageChangeHandler
import app.home.ui.PageTracker as MainViewModel
import app.ui.compose2.ComposableBodies
import app.launch.ActionLambda as ClickActions
import app.player.session.PlayerCoordinator as PlayerController
import app.route2.DialogManager
import androidx.compose.foundation.gestures.Orientation
import app.concept.ui.CommonUi
import app.animation.DialogRegistration
import app.channel.PageVisibilityKt
import app.media2.PageVisibility
import app.pelvalia.FeedSuccess as LoadedState
import y1.w_2
import app.feed7.DialogController
import app.feed7.ShowDialogAction

/**
 * Button label content for PaddingValue. It is built once at file level, so every composition
 * passes the same instance to x4_2.b.
 */
val contentLambda: l1.e_2 = l1.e_2(ComposableBodies(12), -1657590132, false)

/**
 * Draws the end-of-feed screen: a gap, an image, two centred text lines, a weighted gap, then a
 * full-width button that runs onClick. The onClick bit is 4 when the composer reports a change and
 * 2 otherwise, and 0x30 is always added. An unchanged onClick therefore gives dirty and 0x13 equal
 * to 18, which lets the body be skipped; the else branch then keeps the caller's modifier.
 */
fun PaddingValue(changed: Int, composer: t_2, modifier: r1.p_2?, onClick: () -> Any?) {
    composer.c0(826823090)
    val dirty = changed or (if (composer.h(onClick)) 4 else 2) or 0x30
    val usedModifier: r1.p_2?
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val background = v.m_2.g(z1_2.c, y1.p_2.b, w_2.b)
        val horizontalPadding = 24f
        val columnModifier = b0.c_2.D(b0.c_2.B(background, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 40f, 7)
        val centerHorizontally = r1.c_2.n
        val columnPolicy = b0.w_2.a(b0.i_2.c, centerHorizontally, composer, 48)
        val keyHash = composer.T.hashCode()
        val locals = composer.l()
        val materialized = r1.a_2.c(composer, columnModifier)
        val nodeFactory = q2.g_2.b
        // Starts a layout node. When composer.S is set, the node is created from nodeFactory;
        // otherwise o0() is called. The five u_2 setters that follow write measure policy, locals,
        // key hash and modifier. The node is closed by p(true) at the end of the body.
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        u_2.J(composer, columnPolicy, q2.g_2.f)
        u_2.J(composer, locals, q2.g_2.e)
        u_2.x(composer, keyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, materialized, q2.g_2.d)
        val base = r1.m_2.b
        // Vertical gaps are 120 above the image, 24 below it (the same value used for side
        // padding) and 8 between the two text lines.
        b0.c_2.g(composer, z1_2.f(base, 120f))
        v.m_2.c(t4.g_2.h(R.drawable.sad, 0, composer), "sad", z1_2.k(base, 180f), null, null, 0.0f, null, composer, 440, 120)
        b0.c_2.g(composer, z1_2.f(base, horizontalPadding))
        val titleColor = w_2.d(4292993766L)
        val titleSize = CommonUi.scaledSp(22, composer)
        val titleWeight = f3.k.f
        val titleModifier = z1_2.d(base, 1.0f)
        val titleAlign = m3.k(3)
        usedModifier = base
        h6_2.b(
            "\u60a8\u5df2\u770b\u5b8c\u6240\u6709\u5185\u5bb9", titleModifier, titleColor, titleSize, titleWeight, null,
            0L, null, titleAlign, 0L, 0, false, 0, 0, null, composer, 1573302, 0, 261032,
        )
        b0.c_2.g(composer, z1_2.f(base, 8f))
        val subtitleColor = w_2.d(4288521134L)
        val subtitleSize = CommonUi.scaledSp(16, composer)
        h6_2.b(
            "\u53bb\u770b\u770b\u63a8\u8350\u5185\u5bb9\u5427", z1_2.d(base, 1.0f), subtitleColor, subtitleSize, null,
            null, 0L, null, m3.k(3), 0L, 0, false, 0, 0, null, composer, 438, 0, 261096,
        )
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        // A spacer with weight 1 and fill true takes all remaining height, so the 52-high button
        // is pushed to the bottom of the column.
        b0.c_2.g(composer, f1_2(1.0f, true))
        val contentPadding = g0_2.a
        val colors = g0_2.a(w_2.d(4281019956L), w_2.d(4292993766L), 0L, 0L, composer, 12)
        val shape = j0.e_2.a(28)
        // The flag argument keeps only onClick's dirty bits (dirty and 0xe), so the button's own
        // change check follows this function's onClick state.
        x4_2.b(
            onClick, z1_2.f(z1_2.d(base, 1.0f), 52f), false, shape, colors, null, null, null, contentLambda, composer,
            (dirty and 0xe) or 0x30000030, 484,
        )
        composer.p(true)
    } else {
        composer.V()
        usedModifier = modifier
    }
    // Registers a restart that calls back with the same onClick, the modifier this run used and
    // the original changed mask. A null scope leaves nothing to restart.
    val scope = composer.t()
    if (scope != null) {
        scope.d = EmptyFeedRestart(onClick, usedModifier, changed, 5)
    }
}

/**
 * Parameters whose changed bits are already set by the caller keep them; the others are checked
 * here. Unchanged modifier, source, view model, null slot and isActive give 2, 16, 128, 1024 and
 * 8192. Their sum is 9362, so when every input is unchanged, dirty and 0x2493 equals 9362 and the
 * body may be skipped. A defaulted viewModel adds 0x180, whose masked part is 128, so it always
 * counts as unchanged.
 */
fun MonetizedDelegateLazy(
    modifier: r1.p_2,
    source: String,
    viewModel: SingleVideoFeedViewModel?,
    isActive: Boolean,
    composer: t_2,
    changed: Int,
    defaults: Int,
) {
    composer.c0(1753873988)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(source)) 32 else 16)
    }
    val viewModelDefault = defaults and 4
    var vmArg: SingleVideoFeedViewModel? = viewModel
    if (viewModelDefault != 0) {
        dirty = dirty or 0x180
    } else {
        dirty = dirty or (if (composer.h(viewModel)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(isActive)) 16384 else 8192)
    }
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        // A defaulted viewModel is forced to null, so the view model is fetched or created below
        // by source key.
        if (viewModelDefault != 0) {
            vmArg = null
        }
        composer.b0(1383509118)
        composer.p(false)
        composer.b0(-1168520582)
        // The player controller is reused from the slot unless the scope differs or the slot is
        // empty. MainViewModel and DialogManager follow the same pattern.
        val playerScope = xl.b_2.a(composer)
        composer.b0(-1633490746)
        val playerChanged = composer.f(null) or composer.f(playerScope)
        val rememberedPlayer = composer.P()
        val empty = o_2.a
        val playerValue = if (playerChanged || rememberedPlayer === empty) {
            s3.a_2.e(PlayerController::class.java, playerScope, null, null, composer)
        } else {
            rememberedPlayer
        }
        composer.p(false)
        composer.p(false)
        val player = playerValue as PlayerController
        val mainScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
        val mainChanged = composer.f(null) or composer.f(mainScope)
        val rememberedMain = composer.P()
        val mainValue = if (mainChanged || rememberedMain === empty) {
            s3.a_2.e(MainViewModel::class.java, mainScope, null, null, composer)
        } else {
            rememberedMain
        }
        composer.p(false)
        composer.p(false)
        val mainViewModel = mainValue as MainViewModel
        val feedViewModel: SingleVideoFeedViewModel
        if (vmArg == null) {
            // Each source gets its own view model instance
            composer.b0(1383784367)
            composer.b0(1932938490)
            // For example, source FollowingPage yields key SingleVideoFeedVM:FollowingPage, and
            // the factory is given the same source.
            val key = "SingleVideoFeedVM:" + source
            val factory = SingleVideoFeedVMFactory(source, 0)
            // Throws IllegalStateException when there is no store owner. An owner that is also
            // androidx.lifecycle.j_2 supplies its own creation extras; any other owner gets
            // a5.a_2.b.
            val owner: u0_2 = b5.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: a5.b_2 = if (owner is androidx.lifecycle.j_2) {
                owner.defaultViewModelCreationExtras
            } else {
                a5.a_2.b
            }
            feedViewModel = b9.a_2.T(SingleVideoFeedViewModel::class, owner, key, factory, extras, composer)
                as SingleVideoFeedViewModel
            composer.p(false)
            composer.p(false)
        } else {
            composer.b0(1845753337)
            composer.p(false)
            feedViewModel = vmArg
        }
        // Six dialog holders are each created and stored once. shown starts false and title starts
        // as an empty string; message, confirm text, items and cancelable start null.
        var shownValue = composer.P()
        if (shownValue === empty) {
            shownValue = u_2.D(false)
            composer.l0(shownValue)
        }
        val dialogShown = shownValue as z0_2<Any?>
        var titleValue = composer.P()
        if (titleValue === empty) {
            titleValue = u_2.D("")
            composer.l0(titleValue)
        }
        val dialogTitle = titleValue as z0_2<Any?>
        var messageValue = composer.P()
        if (messageValue === empty) {
            messageValue = u_2.D(null)
            composer.l0(messageValue)
        }
        val dialogMessage = messageValue as z0_2<Any?>
        var confirmValue = composer.P()
        if (confirmValue === empty) {
            confirmValue = u_2.D(null)
            composer.l0(confirmValue)
        }
        val dialogConfirmText = confirmValue as z0_2<Any?>
        var itemsValue = composer.P()
        if (itemsValue === empty) {
            itemsValue = u_2.D(null)
            composer.l0(itemsValue)
        }
        val dialogItems = itemsValue as z0_2<Any?>
        var cancelableValue = composer.P()
        if (cancelableValue === empty) {
            cancelableValue = u_2.D(null)
            composer.l0(cancelableValue)
        }
        val dialogCancelable = cancelableValue as z0_2<Any?>
        val dialogScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
        val dialogChanged = composer.f(null) or composer.f(dialogScope)
        val rememberedDialog = composer.P()
        val dialogValue = if (dialogChanged || rememberedDialog === empty) {
            s3.a_2.e(DialogManager::class.java, dialogScope, null, null, composer)
        } else {
            rememberedDialog
        }
        composer.p(false)
        composer.p(false)
        val dialogManager = dialogValue as DialogManager
        // Built once, the controller holds show and dismiss actions over the same six holders.
        // What the show action writes is therefore what InfoDialog reads below, and dismiss works
        // through the same references.
        var controllerValue = composer.P()
        if (controllerValue === empty) {
            controllerValue = DialogController(
                ShowDialogAction(dialogShown, dialogTitle, dialogMessage, dialogConfirmText, dialogItems, dialogCancelable),
                DismissDialogAction(dialogShown, dialogTitle, dialogMessage, dialogConfirmText, dialogItems, dialogCancelable, 2),
            )
            composer.l0(controllerValue)
        }
        val dialogController = controllerValue as DialogController
        // The registration is rebuilt whenever the DialogManager instance changes, then passed to
        // u_2.d with the controller as key.
        val managerChanged = composer.h(dialogManager)
        var registration = composer.P()
        if (managerChanged || registration === empty) {
            registration = DialogRegistration(dialogManager, 14, dialogController)
            composer.l0(registration)
        }
        u_2.d(dialogController, registration as (Any?) -> Any?, composer)
        // These holders are read on every run of this body, so InfoDialog always receives their
        // latest values.
        val title = dialogTitle.value as String?
        val message = dialogMessage.value as String?
        val confirmText = dialogConfirmText.value as String?
        val items = dialogItems.value as List<*>?
        val cancelable = dialogCancelable.value as Boolean?
        CommonUi.InfoDialog(
            dialogShown.value as Boolean?, dialogController.onDismiss, title, message, confirmText, items, cancelable,
            composer, 48,
        )
        // videos, feedState, currentVideo and refreshing are read from the view model here. They
        // are consumed by showEmpty, FeedController, the state effect and FeedPageContent.
        val videos = u_2.n(feedViewModel.videoList, composer, 0)
        val feedState: b3_2<Any?> = u_2.n(feedViewModel.feedState, composer, 0)
        val currentVideo = u_2.n(feedViewModel.currentVideo, composer, 0)
        val refreshing = u_2.n(feedViewModel.isRefreshing, composer, 0)
        val vmChanged = composer.f(feedViewModel)
        var feedControllerValue = composer.P()
        // FeedController is rebuilt when the view model changes. It receives the currentVideo
        // holder itself rather than its value, so it sees later updates without being rebuilt.
        if (vmChanged || feedControllerValue === empty) {
            feedControllerValue = FeedController(currentVideo, feedViewModel)
            composer.l0(feedControllerValue)
        }
        val feedController = feedControllerValue as FeedController
        // The following page shows an end message once its feed has no videos left
        val showEmpty = source == "FollowingPage" &&
            ((feedState.value as SingleVideoFeedState?) is LoadedState ||
                (feedState.value as SingleVideoFeedState?) is EmptyState) &&
            (videos.value as List<*>).isEmpty()
        // Playback is wanted only while the page is visible and the caller marks it active; if
        // either is false, isPlaying is false.
        val visibility: PageVisibility = PageVisibilityKt.rememberPageVisibility(null, composer, 1)
        val isPlaying: Boolean
        if (visibility.isVisible && isActive) {
            isPlaying = true
        } else {
            isPlaying = false
        }
        // lastPlaying is stored once and outlives each PlaybackEffect instance. That instance is
        // recreated when isPlaying or the player changes, and it is run by u_2.f with isPlaying as
        // key.
        var lastPlayingValue = composer.P()
        if (lastPlayingValue === empty) {
            lastPlayingValue = u_2.D(null)
            composer.l0(lastPlayingValue)
        }
        val lastPlaying = lastPlayingValue as z0_2<Any?>
        val playingKey: Boolean = isPlaying
        val playbackChanged = composer.g(isPlaying) or composer.h(player)
        var playbackEffect = composer.P()
        if (playbackChanged || playbackEffect === empty) {
            playbackEffect = PlaybackEffect(isPlaying, player, lastPlaying, null, 1)
            composer.l0(playbackEffect)
        }
        u_2.f(composer, playingKey, playbackEffect as (Any?, Any?) -> Any?)
        // screenChanged is created once with false. ConfigurationEffect receives it together with
        // the configuration and is keyed on width and height in dp; VideoPager gets the same
        // holder.
        var screenChangedValue = composer.P()
        if (screenChangedValue === empty) {
            screenChangedValue = ok.l_2.c(false)
            composer.l0(screenChangedValue)
        }
        val screenChanged = screenChangedValue as ok.z0_2<Boolean>
        val configuration = composer.j(LocalConfiguration) as Configuration
        val screenWidth: Int = configuration.screenWidthDp
        val screenHeight: Int = configuration.screenHeightDp
        val configChanged = composer.h(screenChanged) or composer.h(configuration)
        var configEffect = composer.P()
        if (configChanged || configEffect === empty) {
            configEffect = ConfigurationEffect(screenChanged, configuration, null, 22)
            composer.l0(configEffect)
        }
        u_2.h(screenWidth, screenHeight, configEffect as (Any?, Any?) -> Any?, composer)
        // FeedSourceEffect is used only when this composable obtained the view model itself; a
        // view model passed in by the caller skips it. The two branches open groups with different
        // keys, so their slots stay apart.
        if (vmArg == null) {
            composer.b0(1387254383)
            val sourceChanged = composer.h(mainViewModel) or composer.f(source) or composer.h(player) or
                composer.h(feedViewModel)
            var sourceEffect = composer.P()
            if (sourceChanged || sourceEffect === empty) {
                val effect = FeedSourceEffect(mainViewModel, source, player, feedViewModel, null, 13)
                composer.l0(effect)
                sourceEffect = effect
            }
            u_2.h(mainViewModel, source, sourceEffect as (Any?, Any?) -> Any?, composer)
            composer.p(false)
        } else {
            composer.b0(1387576318)
            composer.p(false)
        }
        // SwitchingContinuation and FeedLoadEffect are both rebuilt when a different view model
        // arrives. Each is passed to u_2.f with the view model as key, in the order declared.
        val switchChanged = composer.h(feedViewModel)
        var switchEffect = composer.P()
        if (switchChanged || switchEffect === empty) {
            switchEffect = SwitchingContinuation(feedViewModel, null, 20)
            composer.l0(switchEffect)
        }
        u_2.f(composer, feedViewModel, switchEffect as (Any?, Any?) -> Any?)
        val loadChanged = composer.h(feedViewModel)
        var loadEffect = composer.P()
        if (loadChanged || loadEffect === empty) {
            loadEffect = FeedLoadEffect(feedViewModel, null, 14)
            composer.l0(loadEffect)
        }
        u_2.f(composer, feedViewModel, loadEffect as (Any?, Any?) -> Any?)
        // The state effect is keyed on the current state value, source and MainViewModel, and it
        // also holds the feedState holder itself.
        val currentState = feedState.value as SingleVideoFeedState?
        val stateChanged = composer.f(feedState) or composer.h(mainViewModel) or composer.f(source)
        var stateEffect = composer.P()
        if (stateChanged || stateEffect === empty) {
            val effect = FeedStateEffect(mainViewModel, source, feedState, null, 11)
            composer.l0(effect)
            stateEffect = effect
        }
        u_2.g(currentState, source, mainViewModel, stateEffect as (Any?, Any?) -> Any?, composer)
        val fillMaxSize = z1_2.c
        // The outer box fills the available size and carries the visibility modifier, so
        // visibility covers the end screen as well as the pager.
        val boxModifier = modifier.d(fillMaxSize).d(visibility.modifier)
        val topStart = r1.c_2.a
        val boxPolicy = b0.p_2.d(topStart, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = r1.a_2.c(composer, boxModifier)
        val nodeFactory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = q2.g_2.f
        u_2.J(composer, boxPolicy, setMeasurePolicy)
        val setLocals = q2.g_2.e
        u_2.J(composer, boxLocals, setLocals)
        val boxKeyHash: Int = boxHash
        val setKeyHash = q2.g_2.g
        u_2.x(composer, boxKeyHash, setKeyHash)
        val applyKeyHash = q2.g_2.h
        u_2.F(composer, applyKeyHash)
        val setModifier = q2.g_2.d
        u_2.J(composer, boxMaterialized, setModifier)
        // End screen branch: its button runs a ClickActions bound to MainViewModel, rebuilt
        // whenever that view model changes.
        if (showEmpty) {
            composer.b0(-8044752)
            val mainClickChanged = composer.h(mainViewModel)
            var recommendClick = composer.P()
            if (mainClickChanged || recommendClick === empty) {
                recommendClick = ClickActions(5, mainViewModel)
                composer.l0(recommendClick)
            }
            PaddingValue(0, composer, null, recommendClick as () -> Any?)
            composer.p(false)
        } else {
            // Feed branch: a column whose first child is a box with weight 1 at full width holding
            // the pager, followed by a spacer.
            composer.b0(-7674271)
            val columnPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = r1.a_2.c(composer, fillMaxSize)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            u_2.J(composer, columnLocals, setLocals)
            s3.a_2.m(columnHash, composer, setKeyHash, composer, applyKeyHash)
            u_2.J(composer, columnMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            val pagerModifier = z1_2.d(f1_2(1.0f, true), 1.0f)
            val pagerPolicy = b0.p_2.d(topStart, false)
            val pagerHash = composer.T.hashCode()
            val pagerLocals = composer.l()
            val pagerMaterialized = r1.a_2.c(composer, pagerModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, pagerPolicy, setMeasurePolicy)
            u_2.J(composer, pagerLocals, setLocals)
            s3.a_2.m(pagerHash, composer, setKeyHash, composer, applyKeyHash)
            u_2.J(composer, pagerMaterialized, setModifier)
            val orientation = Orientation.Vertical
            // The page-change handler captures MainViewModel, source, player and view model, and
            // is rebuilt when any of them changes. The refresh click is a ClickActions bound to
            // the view model.
            val pageChanged = composer.h(mainViewModel) or composer.f(source) or composer.h(player) or
                composer.h(feedViewModel)
            var pageHandler = composer.P()
            if (pageChanged || pageHandler === empty) {
                val handler = PageChangeHandler(mainViewModel, source, player, feedViewModel, 4)
                composer.l0(handler)
                pageHandler = handler
            }
            val onPageChanged = pageHandler as (Any?) -> Any?
            val refreshClickChanged = composer.h(feedViewModel)
            var refreshClick = composer.P()
            if (refreshClickChanged || refreshClick === empty) {
                refreshClick = ClickActions(6, feedViewModel)
                composer.l0(refreshClick)
            }
            // Each page is drawn by FeedPageContent, which receives the videos and refreshing
            // holders, the controller, isPlaying, the dialog controller, source and view model.
            VideoPagerKt.VideoPager(
                feedViewModel, feedController, screenChanged, onPageChanged, refreshClick as () -> Any?,
                l1.j_2.c(
                    -1875703180,
                    FeedPageContent(videos, feedController, isPlaying, dialogController, source, null, feedViewModel, refreshing),
                    composer,
                ),
                composer, 1572870,
            )
            // Closing order matters. This p(true) ends the pager box, so the spacer below joins
            // the column. The next p(true) ends the column, p(false) ends the feed branch group,
            // and the outer box closes at 479.
            composer.p(true)
            b0.c_2.g(composer, v.m_2.g(b0.c_2.t(z1_2.d(r1.m_2.b, 1.0f)), y1.p_2.b, w_2.b))
            composer.p(true)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    // The restart passes vmArg, which is null when the view model was defaulted, along with the
    // original masks. A restarted call therefore resolves the view model by source key again.
    val scope = composer.t()
    if (scope != null) {
        scope.d = SingleVideoFeedRestart(modifier, source, vmArg, isActive, changed, defaults)
    }
}

/**
 * Worked examples: 1080 by 1920 gives exactly 0.5625 and counts as portrait; 1080 by 1350 gives
 * 0.8 and does not. A height of zero or less yields ratio 0, so such a video is also counted as
 * portrait.
 */
fun isPortrait(video: VideoItem): Boolean {
    val height = video.height
    // 9:16 or taller counts as portrait
    return (if (height > 0.0f) video.width / height else 0.0f) <= 0.5625f
}
