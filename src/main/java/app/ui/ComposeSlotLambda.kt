/*
 * Packs many small lambdas into one Callback2 class: a constructor stores three captured values
 * and a selector, and invoke switches on the selector, casts the fields and p1 to the types that
 * branch needs, and calls one function. Most branches draw a composable by passing p1 as the
 * composer plus a branch-specific constant through u_2.M. Branches 15, 17 and 24 build their UI
 * inline, gated by composer.S on the flags in p2, while 11 and 25 drive animation or scrolling
 * from a Float and 26 reacts to a status code. The constructor used and the selector must agree,
 * since a mismatched field type fails only when invoke casts it.
 */
package app.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import a1.z1_2 as IconViews
import animation.AnimatedFloat
import app.banner.ActivityBannerItem as BannerItem
import banners.BannerViews
import callbacks.Callback0
import callbacks.Callback1
import callbacks.Callback2
import cards.CardItem
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.zaoci.R
import common.CommonViews
import conceptdetail.DetailActions
import conceptdetail.DetailViews
import conceptmenu.ConceptMenus
import concepts.ConceptActions
import concepts.ConceptAsset
import concepts.ConceptViews
import content.SlotContent
import dialogs.DialogModel
import dialogs.DialogViews
import coroutines.DispatcherHolder
import editor.EditorPanels
import editor.EditorViews
import editor.TagStyle
import editorstate.EditorItem
import focus.FocusHandle
import app.feed.viewmodel.FollowListUiState as FollowState
import app.feed.viewmodel.FollowTab
import app.feed.viewmodel.FollowTabItem
import modifiers.ScopeHelper as Clickables
import y1.p_2 as ColorOps
import graphics.ColorFactory
import kotlin.jvm.internal.Ref
import labels.LabelViews
import layout.Arrangements
import app.layout.BoxMeasurePolicy as BoxPolicies
import layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.Sizing
import layout.LayoutModifiers as Spacers
import lyrics.LyricsViews
import o2.z_2 as LayoutCallbacks
import motion.MotionState
import app.compose.core.NavigationHelper as Navigator
import app.config.ApiResponseError
import node.ComposeNodeSlots as NodeOps
import playback.VideoPlayerController as PlayerController
import app.player.session.PlayerState
import players.PlayerViews
import app.account2.ProfileItem
import profile.ProfileViews
import t4.g_2 as Painters
import scrolling.ScrollLogic
import scrolling.ScrollSession
import search.SearchViews
import app.login2.LoginRepository as SessionStore
import shapes.SurfaceShape
import sharing.ShareState
import sharing.ShareViews
import sheets.SheetAnchor
import sheets.Sheets
import surfaces.Surfaces
import suspending.AnimateTask
import suspending.SelectorTask
import tags.TagViews
import coroutines.TaskScope
import coroutines.BuildersKt2 as Tasks
import fonts.Weight as FontWeights
import ui.Alignments
import ui.ComposedModifiers as ModifierMaterializer
import ui.UiModifier
import ui.ModifierCompanion as UiModifierRoot
import app.concept.ui.ConceptDialogsKt as TextUnits
import users.UserActions
import users.UserInfo
import java.util.Date

// Two-argument lambda whose behaviour is chosen by [selector]; the captured values sit in first, second and third.
public class ComposeSlotLambda : Callback2 {
    /**
     * Set once in a constructor and never changed; 0 to 26 each have a branch in invoke, and any
     * other value falls through to the labeled-value branch at the end.
     */
    @JvmField
    public val selector: Int
    /**
     * The three captured values are untyped; each branch casts them, so a value of the wrong type
     * throws ClassCastException only when invoke runs, not when the object is built.
     */
    @JvmField
    public val first: Any?
    @JvmField
    public val second: Any?
    @JvmField
    public val third: Any?

    public constructor(first: Any?, second: Any?, third: Any?, selector: Int) {
        // Keeps the values in the order given, so first, second and third land exactly where the
        // branch reading them expects.
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same as the four-argument form; the Int before selector is not stored.
     */
    public constructor(first: Any?, second: Any?, third: Any?, unused: Int, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The modifier is stored in third and the value after it in second, the layout that branches
     * such as 1, 14 and 20 read back.
     */
    public constructor(first: Any?, modifier: UiModifier, second: Any?, unused: Int, selector: Int) {
        this.selector = selector
        this.first = first
        this.third = modifier
        this.second = second
    }

    /**
     * Fixes selector 10 and reorders the arguments so that content is first, motionState second
     * and anchor third, as branch 10 casts them.
     */
    public constructor(motionState: MotionState, anchor: SheetAnchor, content: SlotContent, unused: Int) {
        this.selector = 10
        this.second = motionState
        this.third = anchor
        this.first = content
    }

    /**
     * Fixes selector 17, the inline box branch, which reads content from first, state from second
     * and modifier from third.
     */
    public constructor(modifier: UiModifier, state: z0_2<Any?>, content: SlotContent) {
        this.selector = 17
        this.third = modifier
        this.second = state
        this.first = content
    }

    /**
     * Fixes selector 9; the Surfaces.surface call in that branch reads modifier, shape and content
     * from third, second and first.
     */
    public constructor(modifier: UiModifier, shape: SurfaceShape, content: SlotContent, unused: Int) {
        this.selector = 9
        this.third = modifier
        this.second = shape
        this.first = content
    }

    /**
     * Fixes selector 23; branch 23 casts first to PlayerState and second to PlayerController, with
     * the modifier in third.
     */
    public constructor(modifier: UiModifier, playerState: PlayerState, controller: PlayerController, unused: Int) {
        this.selector = 23
        this.third = modifier
        this.first = playerState
        this.second = controller
    }

    /**
     * p1 is the composer for the drawing branches, a Float for 11 and 25, and an Int status code
     * for 26. Only 15, 17 and 24 read p2, as Int flags. Every branch returns UnitValue.INSTANCE
     * except 26, which returns an ApiResponseError or null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        when (selector) {
            // Like most drawing branches, this one casts the three fields, takes p1 as the
            // composer, ignores p2, and passes its own constant through u_2.M as the last
            // argument; here trailingContent comes from second and the modifier from third.
            0 -> {
                val content = first as SlotContent
                val modifier = third as UiModifier
                val trailingContent = second as SlotContent
                val composer = p1 as t_2
                ContentFrames.frame(content, modifier, trailingContent, composer, u_2.M(391))
                return unit
            }
            1 -> {
                // Cast order differs from argument order: detail and actions come from first and
                // second, but the modifier sits in third.
                val detail = first as ConceptDetail
                val modifier = third as UiModifier
                val actions = second as DetailActions
                val composer = p1 as t_2
                DetailViews.detailHeader(detail, modifier, actions, composer, u_2.M(1))
                return unit
            }
            2 -> {
                // Here the click callback is in second and the modifier in third, matching the
                // panel call's argument order.
                val item = first as EditorItem
                val onClick = second as Callback0
                val modifier = third as UiModifier
                val composer = p1 as t_2
                EditorPanels.panel(item, onClick, modifier, composer, u_2.M(1))
                return unit
            }
            3 -> {
                val tagStyle = first as TagStyle
                // The tag text must be a String in second; a null there fails the cast before
                // tagChip is reached.
                val tagTextStr = second as String
                val modifier = third as UiModifier
                val composer = p1 as t_2
                EditorViews.tagChip(tagStyle, tagTextStr, modifier, composer, u_2.M(1))
                return unit
            }
            4 -> {
                // This branch has no modifier; second holds a Callback1 and third a Callback0.
                val date = first as Date
                val onDateSelected = second as Callback1
                val onDismiss = third as Callback0
                val composer = p1 as t_2
                EditorViews.datePicker(date, onDateSelected, onDismiss, composer, u_2.M(433))
                return unit
            }
            5 -> {
                val tagTextStr = first as String
                val onValueChange = second as Callback1
                // third is a FocusHandle rather than a modifier, and 433 is the same constant used
                // by the date picker in branch 4.
                val focusHandle = third as FocusHandle
                val composer = p1 as t_2
                EditorViews.textInput(tagTextStr, onValueChange, focusHandle, composer, u_2.M(433))
                return unit
            }
            6 -> {
                val cardItem = first as CardItem
                val onClick = second as Callback0
                val modifier = third as UiModifier
                val composer = p1 as t_2
                CommonViews.card(cardItem, onClick, modifier, composer, u_2.M(1))
                return unit
            }
            7 -> {
                // Both callbacks precede the modifier here, so first and second are Callback0
                // values and third is the modifier.
                val onConfirm = first as Callback0
                val onDismiss = second as Callback0
                val modifier = third as UiModifier
                val composer = p1 as t_2
                DialogViews.confirmBar(onConfirm, onDismiss, modifier, composer, u_2.M(55))
                return unit
            }
            8 -> {
                val dialogModel = first as DialogModel
                val onDismiss = second as Callback0
                val modifier = third as UiModifier
                val composer = p1 as t_2
                DialogViews.dialog(dialogModel, onDismiss, modifier, composer, u_2.M(1))
                return unit
            }
            9 -> {
                val modifier = third as UiModifier
                val shape = second as SurfaceShape
                val content = first as SlotContent
                val composer = p1 as t_2
                Surfaces.surface(modifier, shape, content, composer, u_2.M(385))
                return unit
            }
            10 -> {
                val motionState = second as MotionState
                val anchor = third as SheetAnchor
                val content = first as SlotContent
                val composer = p1 as t_2
                Sheets.sheet(motionState, anchor, content, composer, u_2.M(385))
                return unit
            }
            11 -> {
                val scope = first as TaskScope
                val animatedFloat = second as AnimatedFloat
                val motionState = third as MotionState
                // p1 is the target value and must be a boxed Float; a composer passed here fails
                // the cast.
                val target = p1 as Float
                // The animation runs in a coroutine launched on the captured scope and is not
                // awaited, so invoke returns before it finishes.
                Tasks.launch(scope, null, AnimateTask(target, animatedFloat, motionState, null), 3)
                return unit
            }
            12 -> {
                val onDismiss = first as Callback0
                val onQueryChange = second as Callback1
                val modifier = third as UiModifier
                val composer = p1 as t_2
                SearchViews.searchBar(onDismiss, onQueryChange, modifier, composer, u_2.M(385))
                return unit
            }
            13 -> {
                val asset = first as ConceptAsset
                val onClick = second as Callback0
                val modifier = third as UiModifier
                val composer = p1 as t_2
                ConceptViews.assetItem(asset, onClick, modifier, composer, u_2.M(1))
                return unit
            }
            14 -> {
                val conceptSimple = first as ConceptSimple
                val modifier = third as UiModifier
                // As in branch 1, actions come from second while the modifier is read from third.
                val actions = second as ConceptActions
                val composer = p1 as t_2
                ConceptViews.conceptCard(conceptSimple, modifier, actions, composer, u_2.M(1))
                return unit
            }
            15 -> {
                val profileItem = first as ProfileItem
                val onClick = second as Callback0
                val state = third as z0_2<Any?>
                val composer = p1 as t_2
                val flags = p2 as Int
                // composer.S receives bit 0 of flags and whether the low two bits differ from 2:
                // flags 2 gives (0, false), flags 3 gives (1, true). When S returns false the
                // branch only calls composer.V and builds nothing.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // The captured state is not part of this check. Only a new profileItem or
                    // onClick, or the o_2.a marker, leads to a new click action, which selects profileItem in
                    // state and then calls onClick.
                    val changed = composer.h(profileItem) or composer.f(onClick)
                    // composer.P yields a value that is reused as the click action whenever the
                    // check below does not replace it.
                    var onButtonClick: Any? = composer.P()
                    if (changed || onButtonClick === o_2.a) {
                        onButtonClick = { state.value = profileItem; onClick() }
                        composer.l0(onButtonClick)
                    }
                    // The click action goes to ButtonComposables.Surface with
                    // ProfileViews.BUTTON_CONTENT as its content; the slots between are left null
                    // or false.
                    ButtonComposables.Surface(onButtonClick as Callback0, null, false, null, null, null, ProfileViews.BUTTON_CONTENT, composer, 805306368, 510)
                } else {
                    composer.V()
                }
                return unit
            }
            16 -> {
                val userInfo = first as UserInfo
                val label = second as String
                val userActions = third as UserActions
                val composer = p1 as t_2
                ProfileViews.profileRow(userInfo, label, userActions, composer, u_2.M(9))
                return unit
            }
            17 -> {
                val modifier = third as UiModifier
                val state = second as z0_2<Any?>
                val content = first as SlotContent
                val composer = p1 as t_2
                val flags = p2 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Unlike branch 15, no change check is made here: the StateUpdateLambda over
                    // state is built only when composer.P yields o_2.a, so changes to state or
                    // modifier alone do not rebuild it.
                    var onLayout: Any? = composer.P()
                    if (onLayout === o_2.a) {
                        onLayout = StateUpdateLambda(state, 22)
                        composer.l0(onLayout)
                    }
                    // The callback is attached to the captured modifier through LayoutCallbacks.m,
                    // and that result is what gets materialized below.
                    val layoutModifier = LayoutCallbacks.m(modifier, onLayout as Callback1)
                    // Box measuring with top-start alignment; the true flag is passed as given,
                    // whereas the filter box in branch 24 passes false.
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)
                    // Key hash, locals and materialized modifier are all read before composer.e0,
                    // and are applied to the node only after it is created or reused.
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ModifierMaterializer.materialize(composer, layoutModifier)
                    val constructor = NodeOps.constructor
                    // Every node in this file is emitted in the same order: composer.e0, then
                    // composer.k with the node constructor when composer.S is true or composer.o0
                    // otherwise, then the setters for measure policy, locals, key hash, init and
                    // modifier, then children, then composer.p(true). Each e0 is matched by one
                    // p(true) after that node's children.
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    u_2.J(composer, locals, NodeOps.setLocalMap)
                    u_2.x(composer, keyHash, NodeOps.setKeyHash)
                    u_2.F(composer, NodeOps.initNode)
                    u_2.J(composer, materialized, NodeOps.setModifier)
                    // The children are the captured content, called with the composer and 0 as its
                    // Int argument.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            18 -> {
                val detail: ConceptDetail = first as ConceptDetail
                val onDismiss = second as Callback0
                val modifier = third as UiModifier
                val composer = p1 as t_2
                ConceptMenus.menu(detail, onDismiss, modifier, composer, u_2.M(385))
                return unit
            }
            19 -> {
                val lyricsStr = first as String
                val onLyricsChange = second as Callback1
                val modifier = third as UiModifier
                val composer = p1 as t_2
                LyricsViews.lyricsEditor(lyricsStr, onLyricsChange, modifier, composer, u_2.M(1))
                return unit
            }
            20 -> {
                val banner = first as BannerItem
                val modifier = third as UiModifier
                // The banner call takes the modifier before onClick, so it is cast from third
                // while onClick comes from second.
                val onClick = second as Callback0
                val composer = p1 as t_2
                BannerViews.banner(banner, modifier, onClick, composer, u_2.M(1))
                return unit
            }
            21 -> {
                val detail = first as ConceptDetail
                val shareState = second as ShareState
                // No modifier here: third is a Callback0 and second a ShareState.
                val onDismiss = third as Callback0
                val composer = p1 as t_2
                ShareViews.shareSheet(detail, shareState, onDismiss, composer, u_2.M(1))
                return unit
            }
            22 -> {
                // The list is cast with a star projection, so its element type is not checked
                // here; TagViews.tagList receives it as List<*>.
                val list = first as List<*>
                val onItemClick = second as Callback1
                val modifier = third as UiModifier
                val composer = p1 as t_2
                TagViews.tagList(list, onItemClick, modifier, composer, u_2.M(1))
                return unit
            }
            23 -> {
                val modifier = third as UiModifier
                val playerState = first as PlayerState
                val controller = second as PlayerController
                val composer = p1 as t_2
                // Matches the selector-23 constructor: the modifier comes first in the call but is
                // stored in third.
                PlayerViews.player(modifier, playerState, controller, composer, u_2.M(513))
                return unit
            }
            24 -> {
                val followState = first as FollowState
                val onTabSelected = second as Callback1
                val onFilterClick = third as Callback0
                val composer = p1 as t_2
                val flags = p2 as Int
                // Same flags gate as branch 15; when it fails, only composer.V runs and none of
                // the nested nodes below are emitted.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Builds a centered row holding, in order, a column with the following tab and
                    // a 30f-high filter box, a 65f spacer, and the fans tab.
                    val centered = Arrangements.center
                    val rowMeasurePolicy = RowPolicies.rowMeasurePolicy(centered, Alignments.rowAlignment, composer, 6)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    // UiModifierRoot.INSTANCE is the base modifier reused by every node and size
                    // call in this branch.
                    val modifier = UiModifierRoot.INSTANCE
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = NodeOps.constructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    u_2.J(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocalMap
                    u_2.J(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    u_2.x(composer, hashCode, setKeyHash)
                    val reconcile = NodeOps.initNode
                    u_2.F(composer, reconcile)
                    val setModifier = NodeOps.setModifier
                    u_2.J(composer, rowModifier, setModifier)
                    // The column is nested in the row by opening it before the row is closed; it
                    // reuses the constructor and setters fetched for the row.
                    val columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHashCode = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = ModifierMaterializer.materialize(composer, modifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, columnMeasurePolicy, setMeasurePolicy)
                    u_2.J(composer, columnLocals, setLocals)
                    // NodeUpdates.setKeyHashAndInit takes the place of the separate u_2.x and
                    // u_2.F calls used for the row, receiving the composer twice.
                    NodeUpdates.setKeyHashAndInit(columnHashCode, composer, setKeyHash, composer, reconcile)
                    u_2.J(composer, columnModifier, setModifier)
                    val followingTab = FollowTab.FOLLOWING
                    // onTabSelected is cast to a Kotlin function type; FollowTabItem gets the
                    // FOLLOWING tab together with followState.selectedTab and that callback.
                    FollowTabItem(followingTab, followState.selectedTab, onTabSelected as (FollowTab) -> Unit, modifier, composer, 6)
                    val filterBoxModifier = Sizing.height(modifier, 30f)
                    // The filter box centers its content and passes false where branch 17 passes
                    // true.
                    val boxMeasurePolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val boxHashCode = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = ModifierMaterializer.materialize(composer, filterBoxModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, boxMeasurePolicy, setMeasurePolicy)
                    u_2.J(composer, boxLocals, setLocals)
                    NodeUpdates.setKeyHashAndInit(boxHashCode, composer, setKeyHash, composer, reconcile)
                    u_2.J(composer, boxModifier, setModifier)
                    // The filter switch is only shown while the following tab is selected
                    if (followState.selectedTab == followingTab) {
                        // Each side of the if pairs one composer.b0 call, with its own constant
                        // key, with one composer.p(false), so both paths leave the same calls open
                        // when the box is closed below.
                        composer.b0(274715561)
                        // The whole filter row is made clickable through Clickables.clickable with
                        // onFilterClick as its action.
                        val clickableModifier = Clickables.clickable(15, null, modifier, onFilterClick, false)
                        val filterRowPolicy = RowPolicies.rowMeasurePolicy(centered, Alignments.centerVertically, composer, 54)
                        val filterHashCode = composer.T.hashCode()
                        val filterLocals = composer.l()
                        val filterModifier = ModifierMaterializer.materialize(composer, clickableModifier)
                        composer.e0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.o0()
                        }
                        u_2.J(composer, filterRowPolicy, setMeasurePolicy)
                        u_2.J(composer, filterLocals, setLocals)
                        NodeUpdates.setKeyHashAndInit(filterHashCode, composer, setKeyHash, composer, reconcile)
                        u_2.J(composer, filterModifier, setModifier)
                        val filter = followState.selectedFilter
                        // With no selected filter the label is empty, but the spacer and icon are
                        // still drawn.
                        val filterLabel = if (filter != null) filter.label else ""
                        val labelColor = ColorFactory.fromArgb(4288519581L)
                        val labelSize = 10f
                        // The same 10f size is converted twice through TextUnits.dpToEm and given
                        // in two argument positions of h6_2.b.
                        h6_2.b(filterLabel, null, labelColor, TextUnits.dpToEm(labelSize, composer), FontWeights.normal, null, 0L, null, null, TextUnits.dpToEm(labelSize, composer), 0,
                            false, 0, 0, null, composer, 1573248, 0, 260010)
                        // A 4f-wide spacer separates the label from the 9f-square filter icon
                        // tinted with ColorOps.i.
                        Spacers.spacer(composer, Sizing.width(modifier, 4f))
                        val switchPainter = Painters.h(R.drawable.ic_filter_switch, 0, composer)
                        val tint = ColorOps.i
                        IconViews.b(switchPainter, "filter switch", Sizing.size(modifier, 9f), tint, composer, 3512, 0)
                        // The p(true) closes the filter row; the p(false) closes the composer.b0
                        // call opened for this path.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.b0(275927382)
                        composer.p(false)
                    }
                    // These close the filter box and then the column, so the spacer and fans tab
                    // below sit directly in the outer row.
                    composer.p(true)
                    composer.p(true)
                    Spacers.spacer(composer, Sizing.width(modifier, 65f))
                    FollowTabItem(FollowTab.FANS, followState.selectedTab, onTabSelected as (FollowTab) -> Unit, modifier, composer, 6)
                    // Closes the outer row opened at the start of this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            25 -> {
                // Scrolls by the change since the last value and adds up what was consumed
                val consumedTotal = first as Ref.FloatRef
                val scrollLogic = second as ScrollLogic
                val session = third as ScrollSession
                val value = p1 as Float
                // The step is the new value minus what has been consumed so far, passed through
                // reverseIfNeeded and toOffset before dispatch. Example with no reversal:
                // consumedTotal 0 and value 10 give a step of 10; if 8 is consumed, the total
                // becomes 8, and a later value of 15 gives a step of 7, so any unconsumed part is
                // offered again.
                val offset = scrollLogic.toOffset(scrollLogic.reverseIfNeeded(value - consumedTotal.element))
                val sessionLogic = session.logic
                // dispatchScroll runs on the session's own scroll scope with the constant 1; its
                // result is converted back to a Float and passed through reverseIfNeeded just like
                // the step.
                val consumed = scrollLogic.reverseIfNeeded(scrollLogic.toFloat(sessionLogic.dispatchScroll(sessionLogic.scrollScope, offset, 1)))
                consumedTotal.element += consumed
                return unit
            }
            26 -> {
                val sessionStore = first as SessionStore
                val navigator = second as Navigator
                val context = third as Context
                // p1 must be a boxed Int status code; the three captured fields are used only when
                // it equals 401.
                val code = p1 as Int
                var error: ApiResponseError? = null
                // An expired session starts the login flow on the main dispatcher
                if (code == 401) {
                    Log.i("NetworkService", "\uD83D\uDCF1 收到 401，触发登录流程")
                    // The login task is launched without waiting, so the ApiResponseError is returned
                    // before it runs. Any other code returns null and launches nothing.
                    Tasks.launch(Tasks.createScope(DispatcherHolder.Main), null, SelectorTask(sessionStore, navigator, context, null, 27), 3)
                    // The returned error carries the same 401 code and a fixed message.
                    error = ApiResponseError(code, "登录已过期，请重新登录")
                }
                return error
            }
            else -> {
                // Any selector without its own branch, negative or above 26, lands here and reads
                // first and second as Strings and third as the modifier.
                val title = first as String
                val value = second as String
                val modifier = third as UiModifier
                val composer = p1 as t_2
                LabelViews.labeledValue(title, value, modifier, composer, u_2.M(49))
                return unit
            }
        }
    }
}
