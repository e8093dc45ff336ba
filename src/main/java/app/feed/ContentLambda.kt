/*
 * Bundles three composable content bodies in one class. Each constructor stores its thirteen
 * arguments in the slots first to thirteenth and sets variant, and invoke casts the slots back and
 * renders the matching body. Variant 0 draws a background box holding TabLayout.tabPager, an
 * optional dialog and an overlay driven by overlayState.visible. Variant 1 draws a column with
 * SectionContent.section, a divider and a timestamp, and variant 2 draws
 * SettingsPanel.settingsPanel with three toggles and a launch action. Each body reuses the
 * callback objects it reads with composer.P(). It builds a new one, stored with l0, only when P()
 * returns the o_2.a sentinel or a dependency check reports true.
 */
package app.feed

import android.view.View
import app.colors.AppColors
import app.feeds.FeedModel
import app.header.HeaderData
import app.layout.StackArrangement
import app.media.MediaState
import app.overlay.OverlayContentLambda
import app.pager.OverlayState
import app.pager.PagerLayout
import app.pager.TabPagerState
import app.panel.SettingsPanel
import app.player.PlayerState
import app.route.Navigator
import app.section.LaunchAction
import app.section.SectionAction
import app.section.SectionContent
import app.section.SectionController
import app.settings.SettingsState
import app.tabs.TabLayout
import app.theme.ScreenColors
import app.time.TimestampText
import app.toggle.ToggleSetter
import app.ui.StateUpdateAction
import app.videos.VideoModel
import kotlinx.coroutines.CoroutineScope

/**
 * Sammenslåtte Compose-innholdslambdaer; [variant] velger hvilken som kjøres.
 */
public class ContentLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke (0, 1 or 2) and is fixed by whichever constructor ran.
     */
    public val variant: Int
    /**
     * A slot holds a different type in each variant: fifth is a Boolean? in variant 2, a
     * PlayerState in variant 1 and showDialog in variant 0. Only the casts in invoke give the
     * slots their types.
     */
    public val first: Any?
    public val second: Any?
    public val third: Any?
    public val fourth: Any?
    public val fifth: Any?
    public val sixth: Any?
    public val seventh: Any?
    public val eighth: Any?
    public val ninth: Any?
    public val tenth: Any?
    public val eleventh: Any?
    public val twelfth: Any?
    public val thirteenth: Any?

    public constructor(
        title: String?,
        subtitle: String?,
        description: String?,
        options: List<*>?,
        enabled: Boolean?,
        settings: SettingsState,
        scope: CoroutineScope,
        view: View,
        animation: t.c_2,
        onAction: Function0<*>,
        firstToggle: androidx.compose.runtime.z0_2,
        secondToggle: androidx.compose.runtime.z0_2,
        thirdToggle: androidx.compose.runtime.z0_2
    ) {
        // Variant 2 stores its arguments in declaration order and the else branch reads them back
        // in that order, so reordering either side makes the casts throw ClassCastException.
        variant = 2
        first = title
        second = subtitle
        third = description
        fourth = options
        fifth = enabled
        sixth = settings
        seventh = scope
        eighth = view
        ninth = animation
        tenth = onAction
        eleventh = firstToggle
        twelfth = secondToggle
        thirteenth = thirdToggle
    }

    /**
     * p1 is the composer and p2 the changed flags, and every branch returns Unit. If a slot does
     * not match a cast below, a ClassCastException is thrown at the first bad cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val colors = first as ScreenColors
                val pagerLayout = second as PagerLayout
                val pagerState = third as TabPagerState
                val overlayState = fourth as OverlayState
                val selectedTab: androidx.compose.runtime.b3_2 = eleventh as androidx.compose.runtime.z0_2
                val viewModel = sixth as AnalyticsViewModel
                val feedModel = seventh as FeedModel
                val videoModel = eighth as VideoModel
                val contentState = twelfth as androidx.compose.runtime.z0_2
                val extraState = ninth as androidx.compose.runtime.b3_2
                val auxState = tenth as androidx.compose.runtime.b3_2
                val trailingState = thirteenth as androidx.compose.runtime.z0_2
                val showDialog = fifth as androidx.compose.runtime.z0_2
                val composer = p1 as androidx.compose.runtime.t_2
                val changed = p2 as Int
                // S receives bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When S
                // returns false, the body is skipped and only V() runs.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Boks som fyller skjermen med bakgrunnsfarge
                    val modifier: r1.p_2 =
                        b0.c_2.t(v.m_2.g(b0.z1_2.c, colors.background, y1.w_2.b)).d(pagerLayout.modifier)
                    // From here on, e0(), then k(factory) or o0() chosen by the S property, then
                    // the five u_2 calls run in fixed sequence. The branch ends with a matching
                    // p(true).
                    val measurePolicy: o2.r0_2 = b0.p_2.d(r1.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val localMap: androidx.compose.runtime.k1_2 = composer.l()
                    val materialized: r1.p_2 = r1.a_2.c(composer, modifier)
                    val factory: q2.f_2 = q2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
                    androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e)
                    androidx.compose.runtime.u_2.x(composer, keyHash, q2.g_2.g)
                    androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                    androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
                    // selectedTab.value is read as any Number and truncated with toInt, so an Int,
                    // Long or Float all yield the index. A null value throws.
                    val selectedIndex = (selectedTab.value as Number).toInt()
                    val pagerChanged = composer.h(pagerState)
                    var onSelect = composer.P()
                    val empty = androidx.compose.runtime.o_2.a
                    // A new TabSelectionLambda(pagerState, 1) replaces the stored one when
                    // h(pagerState) is true or P() gave the sentinel, so the callback follows a
                    // changed pagerState.
                    if (pagerChanged || onSelect === empty) {
                        onSelect = TabSelectionLambda(pagerState, 1)
                        composer.l0(onSelect)
                    }
                    // The tab and trailing contents are wrapped with l1.j_2.c under fixed integer
                    // keys. TabContentLambda receives pagerState, the three models and the
                    // content, extra and aux states.
                    TabLayout.tabPager(
                        4, selectedIndex, onSelect as Function1<*, *>, null, StackArrangement.VStackContentFirst,
                        false, false,
                        l1.j_2.c(
                            1785667949,
                            TabContentLambda(pagerState, viewModel, feedModel, videoModel, contentState, extraState, auxState),
                            composer
                        ),
                        l1.j_2.c(-398607988, TrailingContentLambda(trailingState, 0), composer),
                        composer, 115040262, 8
                    )
                    // showDialog must hold a non-null Boolean. Each branch passes its own constant
                    // to b0 and ends with p(false), so the b0 and p calls stay paired whichever
                    // branch runs.
                    if (showDialog.value as Boolean) {
                        composer.b0(1961301731)
                        var onDismiss = composer.P()
                        // Unlike onSelect, onDismiss is rebuilt only on the sentinel, so the first
                        // StateUpdateAction(showDialog, 8) is reused for as long as P() returns
                        // it.
                        if (onDismiss === empty) {
                            onDismiss = StateUpdateAction(showDialog, 8)
                            composer.l0(onDismiss)
                        }
                        androidx.compose.ui.window.a_2.a(
                            onDismiss as Function0<*>, r3.u_2(3),
                            l1.j_2.c(777268247, DialogContentLambda(showDialog, 0), composer), composer, 438
                        )
                        composer.p(false)
                    } else {
                        composer.b0(1962153177)
                        composer.p(false)
                    }
                    // Visibility comes from overlayState.visible cast to t2, and its value must be
                    // a Boolean. OverlayContentLambda gets overlayState and pagerState.
                    s.x_2.c(
                        (overlayState.visible as androidx.compose.runtime.t2).value as Boolean, null,
                        s.n0_2.a(null, 3), s.n0_2.b(null, 3), null,
                        l1.j_2.c(913231665, OverlayContentLambda(overlayState, 1, pagerState), composer),
                        composer, 200064, 18
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            // Variant 1 reads header, texts and lists from first to fourth and the controller,
            // label and media from eleventh to thirteenth, matching the second constructor's
            // layout.
            1 -> {
                val header = first as HeaderData
                val title = second as String?
                val items = third as List<*>?
                val tags = fourth as List<*>?
                val controller = eleventh as SectionController
                val label = twelfth as String?
                val media = thirteenth as MediaState
                val player = fifth as PlayerState
                val navigator = sixth as Navigator
                val onClick = seventh as Function0<*>
                val colors = eighth as AppColors
                val flagState = ninth as androidx.compose.runtime.b3_2
                val timeState = tenth as androidx.compose.runtime.b3_2
                val composer = p1 as androidx.compose.runtime.t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Kolonne med seksjonen, skillelinje og tidspunkt
                    val measurePolicy: b0.y_2 = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap: androidx.compose.runtime.k1_2 = composer.l()
                    val baseModifier: r1.m_2 = r1.m_2.b
                    val materialized: r1.p_2 = r1.a_2.c(composer, baseModifier)
                    val factory: q2.f_2 = q2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
                    androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e)
                    androidx.compose.runtime.u_2.x(composer, keyHash, q2.g_2.g)
                    androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
                    androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
                    // isActive and flagState are read on every pass through this branch. flagSet
                    // is true only for a Boolean true, so a null flag counts as false.
                    val active = controller.isActive()
                    val flagSet = (flagState.value as Boolean?) == true
                    // Each of the two SectionAction callbacks, variants 2 and 3, gets its own
                    // h(controller) check and sentinel test before it is rebuilt.
                    val controllerChanged = composer.h(controller)
                    var firstAction = composer.P()
                    val empty = androidx.compose.runtime.o_2.a
                    if (controllerChanged || firstAction === empty) {
                        firstAction = SectionAction(controller, 2)
                        composer.l0(firstAction)
                    }
                    val onFirstAction = firstAction as Function0<*>
                    val controllerChangedAgain = composer.h(controller)
                    var secondAction = composer.P()
                    if (controllerChangedAgain || secondAction === empty) {
                        secondAction = SectionAction(controller, 3)
                        composer.l0(secondAction)
                    }
                    SectionContent.section(
                        header, title, items, tags, active, flagSet, label, onFirstAction,
                        secondAction as Function0<*>, media, player, navigator, onClick, composer, 0
                    )
                    // The two b0.c_2.g calls bracket the a1.x4_2.e call that takes colors.divider,
                    // which gives the column its section, divider and timestamp order.
                    b0.c_2.g(composer, b0.z1_2.f(baseModifier, 16))
                    val dividerColor: Long = colors.divider
                    a1.x4_2.e(b0.c_2.B(baseModifier, 23, 0.0f, 2), 1, dividerColor, composer, 54, 0)
                    b0.c_2.g(composer, b0.z1_2.f(baseModifier, 14))
                    // timeState.value is passed as Long?, so a null time reaches
                    // TimestampText.timestamp unchanged.
                    TimestampText.timestamp(timeState.value as Long?, null, composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                // Reached for every variant other than 0 and 1. Of the three constructors, only
                // the first sets such a value, namely 2.
                val title = first as String?
                val subtitle = second as String?
                val description = third as String?
                val options = fourth as List<*>?
                val enabled = fifth as Boolean?
                val settings = sixth as SettingsState
                val scope = seventh as CoroutineScope
                val view = eighth as View
                val animation = ninth as t.c_2
                val onAction = tenth as Function0<*>
                val firstToggle = eleventh as androidx.compose.runtime.z0_2
                val secondToggle = twelfth as androidx.compose.runtime.z0_2
                val thirdToggle = thirteenth as androidx.compose.runtime.z0_2
                val composer = p1 as androidx.compose.runtime.t_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val firstOn = firstToggle.value as Boolean
                    var firstSetter = composer.P()
                    val empty = androidx.compose.runtime.o_2.a
                    // Each toggle setter is built only when P() returns the sentinel, so
                    // ToggleSetter variants 5, 6 and 4 stay bound to the toggle states seen first.
                    if (firstSetter === empty) {
                        firstSetter = ToggleSetter(firstToggle, 5)
                        composer.l0(firstSetter)
                    }
                    val onFirstChange = firstSetter as Function1<*, *>
                    val secondOn = secondToggle.value as Boolean
                    var secondSetter = composer.P()
                    if (secondSetter === empty) {
                        secondSetter = ToggleSetter(secondToggle, 6)
                        composer.l0(secondSetter)
                    }
                    val onSecondChange = secondSetter as Function1<*, *>
                    val thirdOn = thirdToggle.value as Boolean
                    var thirdSetter = composer.P()
                    if (thirdSetter === empty) {
                        thirdSetter = ToggleSetter(thirdToggle, 4)
                        composer.l0(thirdSetter)
                    }
                    val onThirdChange = thirdSetter as Function1<*, *>
                    // Kotlin's infix or does not short-circuit, so all four checks on scope, view,
                    // animation and onAction run every time. With || the later checks would be
                    // skipped once one is true.
                    val inputsChanged =
                        composer.h(scope) or composer.h(view) or composer.h(animation) or composer.f(onAction)
                    var action = composer.P()
                    if (inputsChanged || action === empty) {
                        // The new LaunchAction is stored with l0 and also assigned directly, so
                        // this pass uses it without reading P() again.
                        val launchAction = LaunchAction(scope, view, animation, onAction, 3)
                        composer.l0(launchAction)
                        action = launchAction
                    }
                    // The panel receives each toggle's current Boolean together with its setter,
                    // and the launch action last. Every toggle value must be a non-null Boolean,
                    // or the casts above throw.
                    SettingsPanel.settingsPanel(
                        title, subtitle, description, options, enabled, settings, firstOn, onFirstChange,
                        secondOn, onSecondChange, thirdOn, onThirdChange, action as Function0<*>, composer, 818085888
                    )
                } else {
                    composer.V()
                }
            }
        }
        return Unit
    }

    /**
     * This variant 1 constructor fills eleventh to thirteenth before fifth to tenth, and the
     * branch-1 casts rely on exactly this placement.
     */
    public constructor(
        header: HeaderData,
        title: String?,
        items: List<*>?,
        tags: List<*>?,
        controller: SectionController,
        label: String?,
        media: MediaState,
        player: PlayerState,
        navigator: Navigator,
        onClick: Function0<*>,
        colors: AppColors,
        flagState: androidx.compose.runtime.b3_2,
        timeState: androidx.compose.runtime.b3_2
    ) {
        variant = 1
        first = header
        second = title
        third = items
        fourth = tags
        eleventh = controller
        twelfth = label
        thirteenth = media
        fifth = player
        sixth = navigator
        seventh = onClick
        eighth = colors
        ninth = flagState
        tenth = timeState
    }

    /**
     * In this variant 0 constructor, placements such as showDialog in fifth and selectedTab in
     * eleventh must match the casts in invoke's branch 0.
     */
    public constructor(
        colors: ScreenColors,
        pagerLayout: PagerLayout,
        pagerState: TabPagerState,
        overlayState: OverlayState,
        selectedTab: androidx.compose.runtime.z0_2,
        viewModel: AnalyticsViewModel,
        feedModel: FeedModel,
        videoModel: VideoModel,
        contentState: androidx.compose.runtime.z0_2,
        extraState: androidx.compose.runtime.z0_2,
        auxState: androidx.compose.runtime.z0_2,
        trailingState: androidx.compose.runtime.z0_2,
        showDialog: androidx.compose.runtime.z0_2
    ) {
        variant = 0
        first = colors
        second = pagerLayout
        third = pagerState
        fourth = overlayState
        eleventh = selectedTab
        sixth = viewModel
        seventh = feedModel
        eighth = videoModel
        twelfth = contentState
        ninth = extraState
        tenth = auxState
        thirteenth = trailingState
        fifth = showDialog
    }
}
