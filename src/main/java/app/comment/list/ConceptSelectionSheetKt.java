/*
 * Builds a selection panel with the Compose runtime and routes user input back to a
 * ConceptSelectionViewModel. ConceptSelectionSheet collects viewModel.uiState, remembers its
 * callbacks, and stacks three parts: a drag handle, a tab row (ConceptTabs) and the selected tab's
 * body (ConceptTabContent). It adds an ActionButton when the recommend tab is active and a concept
 * is selected. ConceptTabContent sends the recommend tab to ConceptSection and the other tabs to
 * ConceptList; both show SheetDivider while empty and loading, EmptyMessage when empty, and
 * otherwise a lazy column. Each function packs per-parameter change bits, asks composer.S whether
 * to draw, and stores a restart lambda holding its original arguments.
 */
package app.comment.list;

import actions.ButtonRestartLambda;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.CoroutineTask;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import cards.ConceptCardLambda;

import composelambda.ComposableCache;


import core.IndexedIterator;

import com.evbevio.sharedapi.ConceptSimple;
import app.concept.ui.ConceptDialogsKt;


import app.messages.ActionSuspendLambda;



import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;


import app.feed.ui.DialogSlotLambda;
import app.feed.ui.EventCallable;
import app.feed.ui.MyFeedListHandler;

import image.RemoteImage;

import app.ui.compose.ComposeDispatchLambda;
import indicators.EventForwarder;

import input.NestedScrolling;

import java.util.List;

import layout.Arrangements;

import lazy.ListStates;

import lists.ListLayouts;

import mapping.ConceptTabMapper;

import app.ui.AppButton;
import app.ui.DispatchLambda;
import app.ui.ListLambda;
import material.ProgressIndicator;
import app.ui.SwitchLambda;
import app.ui.SwitchingFunction;
import app.ui.TaskDispatcher;


import app.compose.ComposableStringLambda;




import text.ButtonStyle;

import ui.Alignments;


/**
 * Holds only static composable functions and three static caches, so it is used without instances.
 */
public abstract class ConceptSelectionSheetKt {

    /**
     * Lambda9 to Lambda11 are built once when the class loads, so every composition reuses the
     * same cache objects; Lambda11 is the content slot handed to FilledButtons.button in
     * ActionButton.
     */
    public static final ComposableCache Lambda9;
    public static final ComposableCache Lambda10;
    public static final ComposableCache Lambda11;

    static {
        // Each cache wraps a DialogSlotLambda picked by its int argument, paired with a fixed int
        // key and false.
        DialogSlotLambda content9 = new DialogSlotLambda(9);
        Lambda9 = new ComposableCache(content9, 392600257, false);
        DialogSlotLambda content10 = new DialogSlotLambda(10);
        Lambda10 = new ComposableCache(content10, -1347959414, false);
        DialogSlotLambda content11 = new DialogSlotLambda(11);
        Lambda11 = new ComposableCache(content11, 609574486, false);
    }

    /**
     * The bottom part of changed is combined with one 3-bit slot per parameter: viewModel in bits
     * 4-6, onSelect in 7-9, onAction in 10-12. Within a slot, the higher of the two low bits is
     * set when composer.h reports the argument as different and the lower one when it does not.
     * modifier's slot comes only from changed.
     */
    public static final void ConceptSelectionSheet(r1.p_2 modifier, ConceptSelectionViewModel viewModel,
            OneArgCallback onSelect, OneArgCallback onAction, ZeroArgCallback onDismiss, t_2 composer, int changed) {
        composer.c0(-1771390459);
        // Example: if viewModel tests different and the other two test the same, i2 = changed | 32
        // | 128 | 1024.
        int i2 = changed | (composer.h(viewModel) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128)
                | (composer.h(onAction) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of each checked slot, and 1170 is that pattern without
        // bit 0. The second argument is therefore false only when bit 0 is clear, changed sets bit
        // 1, and all three parameters show their lower flag. In every other case the body is
        // drawn; otherwise composer.V() runs in the else branch.
        if (composer.S(i2 & 1, (i2 & 0x493) != 1170)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            // uiState is read again through getValue before each use below, so ConceptTabs,
            // ConceptTabContent and the action-button check may see different snapshots within one
            // pass.
            b3_2 uiState = u_2.n(viewModel.uiState, composer, 0);
            // The non-short-circuit | evaluates every operand, so composer.h(viewModel) runs on
            // every pass. The task is rebuilt if onAction's slot shows 2048, if onSelect's slot
            // shows 256, or if viewModel tests different.
            boolean keysChanged = (i2 & 0x1c00) == 2048 | (composer.h(viewModel) | (i2 & 0x380) == 256);
            Object rememberedFn = composer.P();
            h_2 empty = o_2.a;
            // This is the remember pattern used throughout: P() returns the stored value, o_2.a
            // stands for nothing stored yet, and l0() stores the new object. The stored object
            // then changes only when a key check is true or on the first pass.
            if (keysChanged || rememberedFn == empty) {
                CoroutineTask task = new CoroutineTask(viewModel, onSelect, onAction, null, 10);
                composer.l0(task);
                rememberedFn = task;
            }
            // The remembered task is passed to u_2.g together with the same three objects it
            // captures.
            u_2.g(viewModel, onSelect, onAction, rememberedFn, composer);
            boolean keyChanged = composer.h(viewModel);
            Object rememberedHandler = composer.P();
            if (keyChanged || rememberedHandler == empty) {
                rememberedHandler = new ActionSuspendLambda(viewModel, null, 4);
                composer.l0(rememberedHandler);
            }
            // Keyed only on viewModel, so a new onSelect or onAction never rebuilds this handler.
            TwoArgCallback handler = (TwoArgCallback) rememberedHandler;
            u_2.f(composer, kj.g0_2.a, handler);
            // Carries no key check and is built only on the first pass, so one InitListener serves
            // for as long as the stored value lives.
            Object rememberedScope = composer.P();
            if (rememberedScope == empty) {
                rememberedScope = new InitListener();
                composer.l0(rememberedScope);
            }
            InitListener scope = (InitListener) rememberedScope;
            r1.p_2 mod1 = b0.z1_2.d(modifier, 1.0F);
            long color = y1.w_2.d(4279505943L);
            androidx.compose.ui.graphics.Shape shape = y1.w_2.b;
            // The same remembered InitListener is attached through NestedScrolling.attach on top
            // of the colored, shaped modifier.
            r1.p_2 mod2 = NestedScrolling.attach(v.m_2.g(mod1, color, shape), scope, null);
            o2.r0_2 policy = b0.p_2.d(Alignments.topStart, false);
            // Each layout node below follows the same order. Take the hash of composer.T and read
            // composer.l(), resolve the modifier through r1.a_2.c, then call e0(). Next,
            // composer.S picks k(tool) or o0(), and the policy, density, hash, function and
            // modifier are written into slots f, e, g, h and d. Each e0() is matched by a later
            // p(true).
            int keyHash = Long.hashCode(composer.T);
            k1_2 density = composer.l();
            r1.p_2 mod = r1.a_2.c(composer, mod2);
            q2.h_2.i0.getClass();
            q2.f_2 tool = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(tool);
            } else {
                composer.o0();
            }
            q2.e_2 policySlot = q2.g_2.f;
            // The slot objects are kept in locals so the two nested blocks below can write the
            // same five slots.
            u_2.J(composer, policy, policySlot);
            q2.e_2 densitySlot = q2.g_2.e;
            u_2.J(composer, density, densitySlot);
            Integer hash = keyHash;
            q2.e_2 hashSlot = q2.g_2.g;
            u_2.x(composer, hash, hashSlot);
            kotlin.jvm.functions.Function1 func = q2.g_2.h;
            u_2.F(composer, func);
            q2.e_2 modSlot = q2.g_2.d;
            u_2.J(composer, mod, modSlot);
            r1.p_2 base = r1.m_2.b;
            r1.p_2 mod3 = b0.z1_2.d(base, 1.0F);
            // Column policy for the handle, tabs and tab body, stacked from the top.
            b0.y_2 columnPolicy = b0.w_2.a(Arrangements.top, r1.c_2.m, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            k1_2 density3 = composer.l();
            r1.p_2 mod4 = r1.a_2.c(composer, mod3);
            composer.e0();
            if (composer.S) {
                composer.k(tool);
            } else {
                composer.o0();
            }
            u_2.J(composer, columnPolicy, policySlot);
            u_2.J(composer, density3, densitySlot);
            // HashHelper.updateKeyHash takes the place of the u_2.x plus u_2.F pair used in the
            // outer block, given the same hash slot and function.
            helpers.HashHelper.updateKeyHash(columnHash, composer, hashSlot, composer, func);
            u_2.J(composer, mod4, modSlot);
            r1.p_2 mod5 = b0.c_2.D(b0.z1_2.d(base, 1.0F), 0.0F, 11, 0.0F, 6, 5);
            o2.r0_2 policy2 = b0.p_2.d(Alignments.center, false);
            int handleHash = Long.hashCode(composer.T);
            k1_2 density4 = composer.l();
            r1.p_2 mod6 = r1.a_2.c(composer, mod5);
            composer.e0();
            if (composer.S) {
                composer.k(tool);
            } else {
                composer.o0();
            }
            u_2.J(composer, policy2, policySlot);
            u_2.J(composer, density4, densitySlot);
            helpers.HashHelper.updateKeyHash(handleHash, composer, hashSlot, composer, func);
            u_2.J(composer, mod6, modSlot);
            // Drag handle at the top of the sheet
            b0.p_2.a(v.m_2.g(
                    v1.h_2.c(b0.z1_2.f(b0.z1_2.o(base, 31), 5), j0.e_2.a((float) 2.5)),
                    y1.w_2.c(1303754165), shape), composer, 0);
            // Ends the handle block opened just before the drag handle; the column and outer
            // blocks stay open.
            composer.p(true);
            b0.c_2.g(composer, b0.z1_2.f(base, 12));
            ComposeHelpersState uiStateValue = (ComposeHelpersState) uiState.getValue();
            boolean selectKeyChanged = composer.h(viewModel);
            Object rememberedSelect = composer.P();
            if (selectKeyChanged || rememberedSelect == empty) {
                rememberedSelect = new SwitchLambda(21, viewModel);
                composer.l0(rememberedSelect);
            }
            // The tab row's eventHandler is a SwitchLambda remembered per viewModel, so each tab's
            // TaskDispatcher in ConceptTabs ends up calling into it.
            ConceptTabs(uiStateValue, (OneArgCallback) rememberedSelect, composer, 0);
            ComposeHelpersState uiStateValue2 = (ComposeHelpersState) uiState.getValue();
            boolean eventKeyChanged = composer.h(viewModel);
            Object rememberedEvent = composer.P();
            if (eventKeyChanged || rememberedEvent == empty) {
                // The listener names the view model's handleEvent method and its JVM descriptor
                // taking a ConceptSelectionSheetEvent; it is rebuilt only when viewModel tests
                // different.
                MyFeedListHandler listener = new MyFeedListHandler(1, viewModel, ConceptSelectionViewModel.class,
                        "handleEvent",
                        "handleEvent$selroza_release(Lcom/evbevio/selroza/features/conceptselectionsheet/ConceptSelectionSheetEvent;)V",
                        0, 2);
                composer.l0(listener);
                rememberedEvent = listener;
            }
            ConceptTabContent(uiStateValue2, (OneArgCallback) rememberedEvent, composer, 0);
            // Ends the column block; only the outer box remains open, so the action button below
            // is placed in the outer box.
            composer.p(true);
            ComposeHelpersState uiStateValue3 = (ComposeHelpersState) uiState.getValue();
            uiStateValue3.getClass();
            ConceptTabMapper mapper = ConceptTab.mapper;
            int tabType = uiStateValue3.selectedTab;
            mapper.getClass();
            // The button appears only when the tab value maps to RECOMMEND and a concept is
            // selected; ConceptSection uses the same selectedConcept check to reserve 88 units at
            // the bottom of its list.
            if (ConceptTabMapper.fromValue(tabType) == ConceptTab.RECOMMEND
                    && ((ComposeHelpersState) uiState.getValue()).selectedConcept != null) {
                // Both branches open a b0 group with their own key and end it with p(false), so
                // the call sequence stays balanced whichever branch runs.
                composer.b0(-1064020256);
                r1.c_2 alignment = r1.c_2.h;
                // Aligns the button in the box scope with r1.c_2.h, then pads it by 16 and 20.
                r1.p_2 paddedMod = b0.c_2.A(b0.u_2.a.a(base, alignment), 16, 20);
                boolean confirmKeyChanged = composer.h(viewModel);
                Object rememberedConfirm = composer.P();
                if (confirmKeyChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new TextSegment(viewModel, 0);
                    composer.l0(rememberedConfirm);
                }
                // ActionButton takes changed first and onClick last; the confirm callback is a
                // TextSegment remembered per viewModel.
                ActionButton(0, composer, paddedMod, (ZeroArgCallback) rememberedConfirm);
                composer.p(false);
            } else {
                composer.b0(-1063690633);
                composer.p(false);
            }
            // Ends the outer box block opened after the nested scrolling modifier was built.
            composer.p(true);
        } else {
            composer.V();
        }

        // composer.t() may return null; when it does not, its d field receives a DispatchLambda
        // holding every original argument, including the incoming changed rather than the computed
        // i2.
        p1_2 scope2 = composer.t();
        if (scope2 != null) {
            scope2.d = new DispatchLambda(modifier, viewModel, onSelect, onAction, onDismiss, changed, 1);
        }
    }

    /**
     * Parameter order is changed, composer, text, modifier; text uses bits 1-3 and modifier bits
     * 4-6.
     */
    public static final void EmptyMessage(int changed, t_2 composer, String text, r1.p_2 modifier) {
        composer.c0(569169237);
        int flags;
        // A slot is tested only when the caller left it at zero; callers in this class pass 6,
        // which fixes text's slot and leaves only modifier to be checked through composer.f.
        if ((changed & 6) == 0) {
            flags = changed | (composer.f(text) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(modifier) ? 32 : 16;
        }
        // Example with changed = 6: if modifier tests the same, flags = 6 | 16 and flags & 0x13 =
        // 18, so the second argument is false; if it tests different, flags & 0x13 = 2 and the
        // text is drawn.
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            // The box pads the caller's modifier vertically by 40 and centers its content.
            r1.p_2 paddedModifier = b0.c_2.B(b0.z1_2.d(modifier, 1.0F), 0.0F, 40, 1);
            o2.r0_2 boxPolicy = b0.p_2.d(Alignments.center, false);
            int keyHash = Long.hashCode(composer.T);
            k1_2 boxDensity = composer.l();
            r1.p_2 boxModifier = r1.a_2.c(composer, paddedModifier);
            q2.h_2.i0.getClass();
            q2.f_2 factory = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, q2.g_2.f);
            u_2.J(composer, boxDensity, q2.g_2.e);
            u_2.x(composer, keyHash, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, boxModifier, q2.g_2.d);
            long fontSize = ConceptDialogsKt.dpToEm(14, composer);
            long textColor = y1.w_2.d(4287926931L);
            AppButton.text(text, b0.c_2.B(r1.m_2.b, 24, 0.0F, 2), textColor, fontSize, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, flags & 0xe | 0x1b0, 0, 262120);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ComposableStringLambda(text, modifier, changed, 1);
        }
    }

    /**
     * Draws a 32-unit ProgressIndicator centered in a padded box. ConceptSection and ConceptList
     * use it when their list is empty and loading is true; decor serves as the change bits.
     */
    public static final void SheetDivider(r1.p_2 modifier, t_2 composer, int decor) {
        composer.c0(-1479597385);
        int matched = (composer.f(modifier) ? 4 : 2) | decor;
        // Only modifier is checked: with decor = 0 the body is skipped when composer.f reports
        // modifier unchanged, because the masked value is then 2.
        if (composer.S(matched & 1, (matched & 3) != 2)) {
            r1.p_2 modDividerPadding = b0.c_2.B(b0.z1_2.d(modifier, 1.0F), 0.0F, 40, 1);
            o2.r0_2 dividerPolicy = b0.p_2.d(Alignments.center, false);
            int dividerHash = Long.hashCode(composer.T);
            k1_2 dividerDensity = composer.l();
            r1.p_2 dividerModifier = r1.a_2.c(composer, modDividerPadding);
            q2.h_2.i0.getClass();
            q2.f_2 dividerCreator = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(dividerCreator);
            } else {
                composer.o0();
            }
            u_2.J(composer, dividerPolicy, q2.g_2.f);
            u_2.J(composer, dividerDensity, q2.g_2.e);
            u_2.x(composer, dividerHash, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, dividerModifier, q2.g_2.d);
            // 54 and 60 are passed through unchanged as the indicator's packed flags.
            ProgressIndicator.show(b0.z1_2.k(r1.m_2.b, 32), y1.w_2.d(4290117376L), 0.0F, 0L,
                    0, 0.0F, composer, 54, 60);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 dscope = composer.t();
        if (dscope != null) {
            // The restart lambda keeps the incoming decor, not the computed matched.
            dscope.d = new ComposeDispatchLambda(modifier, decor, 1);
        }
    }

    /**
     * Draws a button 48 high with corners of 24 and the colors from ButtonStyles, calling onClick
     * on press and showing Lambda11 as its content. It emits no layout block of its own;
     * FilledButtons.button does the layout.
     */
    public static final void ActionButton(int changed, t_2 composer, r1.p_2 modifier, ZeroArgCallback onClick) {
        composer.c0(398524006);
        // modifier uses bits 1-3 and onClick bits 4-6; changed comes from the caller (0 in
        // ConceptSelectionSheet).
        int flags = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            r1.p_2 buttonModifier = b0.z1_2.f(b0.z1_2.d(modifier, 1.0F), 48);
            androidx.compose.foundation.shape.RoundedCornerShape shape = j0.e_2.a(24);
            androidx.compose.foundation.layout.PaddingValues contentPadding = material.ButtonStyles.contentPadding;
            // flags >> 3 & 0xe moves onClick's slot from bits 4-6 down to bits 1-3, the slot of
            // the first argument of FilledButtons.button. Example: onClick tests different, so 32
            // >> 3 = 4 and 4 & 0xe = 4.
            material.FilledButtons.button(onClick, buttonModifier, false, shape,
                    material.ButtonStyles.colors(y1.p_2.e, y1.p_2.b, 0L, 0L, composer, 12), null,
                    null, null, Lambda11, composer, flags >> 3 & 0xe | 0x30000000, 484);
        } else {
            composer.V();
        }
        p1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ButtonRestartLambda(modifier, onClick, changed, 2);
        }
    }

    /**
     * Draws a centered row of a 40 by 1 line, a 12 gap, fixed text, another 12 gap and a second
     * matching line. The drawing path builds from r1.m_2.b and never reads the modifier argument.
     */
    public static final void NoMoreContent(r1.p_2 modifier, t_2 composer, int changed) {
        composer.c0(1967043218);
        // OR-ing 6 fixes modifier's slot, so only bit 0 of changed decides: changed = 0 gives 6 &
        // 3 = 2 and the body is skipped, while changed = 1 gives 3 and it is drawn.
        int halt = changed | 6;
        r1.p_2 usedModifier;
        if (composer.S(halt & 1, (halt & 3) != 2)) {
            r1.p_2 defaultModifier = r1.m_2.b;
            r1.p_2 contentSize = b0.c_2.B(b0.z1_2.d(defaultModifier, 1.0F), 0.0F, 24, 1);
            b0.y_2 rowPolicy = b0.u1_2.a(b0.i_2.e, r1.c_2.k,
                    composer, 54);
            int keyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            r1.p_2 resolved = r1.a_2.c(composer, contentSize);
            q2.h_2.i0.getClass();
            q2.f_2 factory = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, rowPolicy, q2.g_2.f);
            u_2.J(composer, localMap, q2.g_2.e);
            u_2.x(composer, keyHash, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, resolved, q2.g_2.d);
            // lineWidth, lineHeight and the color are reused for both lines so the two sides stay
            // symmetric.
            float lineWidth = 40;
            r1.p_2 sideMod = b0.z1_2.o(defaultModifier, lineWidth);
            float lineHeight = 1;
            r1.p_2 lineMod = b0.z1_2.f(sideMod, lineHeight);
            long colorVal = y1.w_2.d(4288256409L);
            androidx.compose.ui.graphics.Shape shape = y1.w_2.b;
            b0.p_2.a(v.m_2.g(lineMod, colorVal, shape), composer, 6);
            float gap = 12;
            b0.c_2.g(composer, b0.z1_2.o(defaultModifier, gap));
            // The text size is derived from the same 12 used for the gaps.
            long sp12 = ConceptDialogsKt.dpToEm(gap, composer);
            androidx.compose.ui.text.font.FontWeight style = ButtonStyle.muted;
            AppButton.text("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86", null, y1.w_2.d(4288256409L), sp12,
                    style, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058);
            // The restart lambda receives r1.m_2.b after drawing but the caller's modifier after
            // skipping.
            usedModifier = defaultModifier;
            b0.c_2.g(composer, b0.z1_2.o(usedModifier, gap));
            b0.p_2.a(v.m_2.g(b0.z1_2.f(b0.z1_2.o(usedModifier, lineWidth), lineHeight),
                    y1.w_2.d(4288256409L), shape), composer, 6);
            composer.p(true);
        } else {
            composer.V();
            usedModifier = modifier;
        }
        p1_2 destructComponent = composer.t();
        if (destructComponent != null) {
            destructComponent.d = new ComposeDispatchLambda(usedModifier, changed, 2);
        }
    }

    /**
     * Renders one card row: a 60-unit image, a weighted column of name, description and extraInfo,
     * and a small box with a fixed label. Tapping the card calls onClick; tapping the small box
     * calls onSelect.
     */
    public static final void ConceptCard(ConceptFormData data, boolean selected, ZeroArgCallback onClick,
            ZeroArgCallback onSelect, t_2 composer, int changed) {
        composer.c0(1246916420);
        // Slots: data bits 1-3 via composer.f, selected 4-6 via composer.g, onClick 7-9 and
        // onSelect 10-12 via composer.h. The skip test uses the same 0x493 and 1170 pattern as
        // ConceptSelectionSheet.
        int i2 = changed | (composer.f(data) ? 4 : 2) | (composer.g(selected) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024);
        if (composer.S(i2 & 1, (i2 & 0x493) != 1170)) {
            r1.p_2 baseModifier = r1.m_2.b;
            r1.p_2 modifierD = b0.z1_2.d(baseModifier, 1.0F);
            float corner = 10;
            // The border width is 1 when selected and 0 otherwise, and its color switches as well;
            // the clip and border share the corner value of 10 so they line up.
            r1.p_2 modifierM = modifiers.ScopeHelper.clickable(15, null,
                    v.m_2.i(v1.h_2.c(modifierD, j0.e_2.a(corner)), selected ? (float) 1 : 0,
                            selected ? y1.w_2.d(4290624957L) : y1.p_2.h,
                            j0.e_2.a(corner)),
                    onClick, false);
            float inner = 6;
            r1.p_2 modifierB = b0.c_2.A(modifierM, inner, inner);
            float spacing = 12;
            b0.y_2 rowPolicy = b0.u1_2.a(Arrangements.spacedBy(spacing),
                    r1.c_2.k, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            k1_2 densityConverter = composer.l();
            r1.p_2 resolvedModifier = r1.a_2.c(composer, modifierB);
            q2.h_2.i0.getClass();
            q2.f_2 composeKeysFactory = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(composeKeysFactory);
            } else {
                composer.o0();
            }
            q2.e_2 applyMeasurePolicy = q2.g_2.f;
            u_2.J(composer, rowPolicy, applyMeasurePolicy);
            q2.e_2 applyDensity = q2.g_2.e;
            u_2.J(composer, densityConverter, applyDensity);
            Integer hashCodeValue = hashCode;
            q2.e_2 applyHashCode = q2.g_2.g;
            u_2.x(composer, hashCodeValue, applyHashCode);
            kotlin.jvm.functions.Function1 applyEmitter = q2.g_2.h;
            u_2.F(composer, applyEmitter);
            q2.e_2 applyModifier = q2.g_2.d;
            u_2.J(composer, resolvedModifier, applyModifier);
            String imageUrl = data.imageUrl;
            String imageAlt = data.name;
            float imageSize = 60;
            r1.p_2 imageClip = v1.h_2.c(b0.z1_2.k(baseModifier, imageSize),
                    j0.e_2.a((float) 8.95));
            long placeholderColor = y1.w_2.d(4280953391L);
            androidx.compose.ui.graphics.Shape rect = y1.w_2.b;
            // imageUrl is the source and name the description; the image sits on a fixed
            // background color clipped to a corner of 8.95.
            RemoteImage.show(imageUrl, imageAlt, v.m_2.g(imageClip, placeholderColor, rect), null,
                    composer, 0, 2040);
            if (!(1.0F > 0.0)) {
                checks.Requirements.fail("invalid weight; must be greater than zero");
            }
            // The column takes the weight left over after the image and the view box and is sized
            // against imageSize, so the text lines up with the 60-unit image.
            r1.p_2 columnModifier = b0.z1_2.h(new b0.f1_2(1.0F, true), 0.0F, imageSize, 1);
            b0.y_2 columnPolicy = b0.w_2.a(Arrangements.spreadOut, r1.c_2.m, composer,
                    6);
            int columnHashCode = Long.hashCode(composer.T);
            k1_2 columnDensity = composer.l();
            r1.p_2 columnResolved = r1.a_2.c(composer, columnModifier);
            composer.e0();
            if (composer.S) {
                composer.k(composeKeysFactory);
            } else {
                composer.o0();
            }
            u_2.J(composer, columnPolicy, applyMeasurePolicy);
            u_2.J(composer, columnDensity, applyDensity);
            helpers.HashHelper.updateKeyHash(columnHashCode, composer, applyHashCode, composer, applyEmitter);
            u_2.J(composer, columnResolved, applyModifier);
            String title = data.name;
            float titleSize = 16;
            long sp16 = ConceptDialogsKt.dpToEm(titleSize, composer);
            long titleLineHeight = ConceptDialogsKt.dpToEm(titleSize, composer);
            AppButton.text(title, null, y1.w_2.d(4292664540L), sp16, null, null, 0L, null, null,
                    titleLineHeight, 2, false, 1, 0, null, composer, 384, 24960, 239594);
            String desc = data.description;
            float descSize = 13;
            long sp13 = ConceptDialogsKt.dpToEm(descSize, composer);
            long descLineHeight = ConceptDialogsKt.dpToEm(descSize, composer);
            AppButton.text(desc, null, y1.w_2.d(3436434387L), sp13, null, null, 0L, null, null,
                    descLineHeight, 2, false, 1, 0, null, composer, 384, 24960, 239594);
            String tag = data.extraInfo;
            // The extraInfo text size reuses corner (10), so changing the card's corner radius
            // also changes this text size.
            long smallSp = ConceptDialogsKt.dpToEm(corner, composer);
            long smallLineHeight = ConceptDialogsKt.dpToEm(corner, composer);
            AppButton.text(tag, null, y1.w_2.c(1305727955), smallSp, null, null, 0L, null, null,
                    smallLineHeight, 0, false, 1, 0, null, composer, 384, 24576, 243690);
            // Ends the text column; the view box and trailing spacer are then placed in the outer
            // row.
            composer.p(true);
            b0.c_2.g(composer, b0.z1_2.o(baseModifier, 15));
            // This 56 by 26 box is clickable on its own and calls onSelect, separate from the
            // card-wide onClick.
            r1.p_2 viewButtonModifier = modifiers.ScopeHelper.clickable(15, null,
                    v.m_2.g(
                            v1.h_2.c(b0.z1_2.f(b0.z1_2.o(baseModifier, 56), 26), j0.e_2.a(8)),
                            y1.w_2.d(4280624423L), rect),
                    onSelect, false);
            o2.r0_2 boxPolicy = b0.p_2.d(Alignments.center, false);
            int boxHashCode = Long.hashCode(composer.T);
            k1_2 boxDensity = composer.l();
            r1.p_2 boxResolved = r1.a_2.c(composer, viewButtonModifier);
            composer.e0();
            if (composer.S) {
                composer.k(composeKeysFactory);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, applyMeasurePolicy);
            u_2.J(composer, boxDensity, applyDensity);
            helpers.HashHelper.updateKeyHash(boxHashCode, composer, applyHashCode, composer, applyEmitter);
            u_2.J(composer, boxResolved, applyModifier);
            long sp13Dup = ConceptDialogsKt.dpToEm(descSize, composer);
            AppButton.text("查看", null, y1.w_2.d(4289440684L), sp13Dup, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 390, 0, 262122);
            composer.p(true);
            b0.c_2.g(composer, b0.z1_2.o(baseModifier, spacing));
            // Ends the card row after a trailing spacer of 12, the same value as the row spacing.
            composer.p(true);
        } else {
            composer.V();
        }

        p1_2 lastFrame = composer.t();
        if (lastFrame != null) {
            // Holds the original arguments and the incoming changed for re-invoking the card.
            ConceptCardLambda lambda = new ConceptCardLambda(data, selected, onClick, onSelect, changed, 2);
            lastFrame.d = lambda;
        }
    }

    /**
     * Body of the recommend tab, which reads recommendItems, loading and selectedConcept from
     * uiState. While loading with no items it shows SheetDivider, with no items it shows
     * EmptyMessage, and otherwise a lazy column whose item block is built by SwitchingFunction.
     */
    public static final void ConceptSection(ComposeHelpersState uiState, OneArgCallback eventHandler, t_2 composer,
            int decorator) {
        r1.c_2 centerAlignment = Alignments.center;
        composer.c0(381628702);
        // uiState uses bits 1-3 and eventHandler bits 4-6, both checked through composer.h.
        int encodedState = (composer.h(uiState) ? 4 : 2) | decorator | (composer.h(eventHandler) ? 32 : 16);
        if (composer.S(encodedState & 1, (encodedState & 0x13) != 18)) {
            // The list state is remembered before the branches, so it is read on every drawn pass
            // whichever branch shows.
            androidx.compose.foundation.lazy.LazyListState myLazyState = ListStates.remember(0, 0, 3, composer);
            r1.p_2 lazyListModifier = b0.z1_2.c;
            o2.r0_2 boxPolicy = b0.p_2.d(Alignments.topStart, false);
            int myHashCode = Long.hashCode(composer.T);
            k1_2 myDensity = composer.l();
            r1.p_2 myModifier = r1.a_2.c(composer, lazyListModifier);
            q2.h_2.i0.getClass();
            q2.f_2 createNode = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, q2.g_2.f);
            u_2.J(composer, myDensity, q2.g_2.e);
            u_2.x(composer, myHashCode, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, myModifier, q2.g_2.d);
            boolean empty = uiState.recommendItems.isEmpty();
            r1.p_2 base = r1.m_2.b;
            b0.u_2 alignScope = b0.u_2.a;
            // Loading wins only when the list is empty; a non-empty list is shown even while
            // loading is true.
            if (empty && uiState.loading) {
                composer.b0(-1025384210);
                SheetDivider(alignScope.a(base, centerAlignment), composer, 0);
                composer.p(false);
            } else if (uiState.recommendItems.isEmpty()) {
                composer.b0(-1025258319);
                ConceptTabMapper mapper = ConceptTab.mapper;
                // The 6 passed as changed marks the text slot for EmptyMessage, so only the
                // alignment modifier is compared there.
                EmptyMessage(6, composer, "快去次元广场，发现更多有趣的角色吧~", alignScope.a(base, centerAlignment));
                composer.p(false);
            } else {
                composer.b0(-1025016519);
                // Leave room for the action button when a concept is selected
                r1.p_2 contentSizeModifier = b0.c_2.D(lazyListModifier, 0.0F, 0.0F, 0.0F,
                        uiState.selectedConcept != null ? (float) 88 : 0, 7);
                float horizontal = 16;
                float vertical = 12;
                androidx.compose.foundation.layout.PaddingValues contentPaddings = new b0.q1_2(horizontal, vertical, horizontal, vertical);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = Arrangements.spacedBy(20);
                // The item block captures uiState and eventHandler, so it is rebuilt when uiState
                // tests different or eventHandler's slot shows 32.
                boolean shouldUpdateBlock = composer.h(uiState) | (encodedState & 0x70) == 32;
                Object rememberedBlock = composer.P();
                if (shouldUpdateBlock || rememberedBlock == o_2.a) {
                    // The block captures the whole uiState object, not only recommendItems, so it
                    // reads the latest fields each time it is rebuilt.
                    rememberedBlock = new SwitchingFunction(uiState, 24, eventHandler);
                    composer.l0(rememberedBlock);
                }
                ListLayouts.lazyColumn(contentSizeModifier, myLazyState, contentPaddings, verticalArrangement, null,
                        null, false, null, (OneArgCallback) rememberedBlock, composer, 24960, 488);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 reportScope = composer.t();
        if (reportScope != null) {
            reportScope.d = new ConceptSectionLambda(uiState, eventHandler, decorator, 1);
        }
    }

    /**
     * Draws a clickable full-width row with a 40-unit avatar and the name in a weighted text,
     * calling fallback on tap. index serves as the change bits.
     */
    public static final void ConceptHeader(ConceptSimple header, ZeroArgCallback fallback, t_2 composer,
            int index) {
        composer.c0(1783824106);
        // header is compared with composer.f and fallback with composer.h, in bits 1-3 and 4-6.
        int flags = index | (composer.f(header) ? 4 : 2) | (composer.h(fallback) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            r1.p_2 emptyModifier = r1.m_2.b;
            r1.p_2 containerModifier = modifiers.ScopeHelper.clickable(15, null, b0.z1_2.d(emptyModifier, 1.0F),
                    fallback, false);
            b0.y_2 layoutPolicy = b0.u1_2.a(Arrangements.spacedBy(12),
                    r1.c_2.k, composer, 54);
            int compositeHash = Long.hashCode(composer.T);
            k1_2 densityConv = composer.l();
            r1.p_2 fullModifier = r1.a_2.c(composer, containerModifier);
            q2.h_2.i0.getClass();
            q2.f_2 factory = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, layoutPolicy, q2.g_2.f);
            u_2.J(composer, densityConv, q2.g_2.e);
            u_2.x(composer, compositeHash, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, fullModifier, q2.g_2.d);
            RemoteImage.show(header.getAvatar(), header.getName(),
                    v.m_2.g(
                            v1.h_2.c(b0.z1_2.k(emptyModifier, 40), j0.e_2.a((float) 6.71)),
                            y1.w_2.d(4280953391L), y1.w_2.b),
                    null, composer, 0, 2040);
            // A null name becomes an empty string for the text, while RemoteImage still receives
            // the raw getName() value.
            String nameText = header.getName() != null ? header.getName() : "";
            long nameSize = ConceptDialogsKt.dpToEm(14, composer);
            androidx.compose.ui.text.font.FontWeight nameStyle = ButtonStyle.emphasized;
            long nameColor = y1.w_2.d(4292664540L);
            if (!(1.0F > 0.0)) {
                checks.Requirements.fail("invalid weight; must be greater than zero");
            }
            AppButton.text(nameText, new b0.f1_2(1.0F, true), nameColor, nameSize, nameStyle, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, composer, 1573248, 24960, 241576);
            composer.p(true);
        } else {
            composer.V();
        }

        p1_2 errorState = composer.t();
        if (errorState != null) {
            errorState.d = new app.compose2.ComposeLambda(index, 13, header, fallback);
        }
    }

    /**
     * Shared body of the recent, followed and created tabs. It has the same three cases as
     * ConceptSection, but takes its items, loading flag and empty text from arguments, spaces
     * items by 22 and reserves no bottom room.
     */
    public static final void ConceptList(List items, boolean hasMore, boolean loading, String emptyPlaceholder,
            OneArgCallback listClick, ZeroArgCallback onConfirm, t_2 composer, int mask) {
        r1.c_2 centerAlignment = Alignments.center;
        composer.c0(-346332633);
        int masked = mask | (composer.h(items) ? 4 : 2) | (composer.g(hasMore) ? 32 : 16)
                | (composer.g(loading) ? 256 : 128) | (composer.h(listClick) ? 16384 : 8192)
                | (composer.h(onConfirm) ? 131072 : 65536);
        // 0x12493 is bit 0 plus the low bit of each 3-bit slot: items 1-3, hasMore 4-6, loading
        // 7-9, emptyPlaceholder 10-12 (from mask only), listClick 13-15, onConfirm 16-18. Without
        // bit 0 these sum to 74898.
        if (composer.S(masked & 1, (0x12493 & masked) != 74898)) {
            // Each ConceptList call remembers its own list state, so scroll position depends on
            // where the call sits in the composition and not on which list it shows.
            androidx.compose.foundation.lazy.LazyListState lazyListState = ListStates.remember(0, 0, 3, composer);
            r1.p_2 lazyListModifier = b0.z1_2.c;
            o2.r0_2 layoutStrategy = b0.p_2.d(Alignments.topStart, false);
            int hashCode = Long.hashCode(composer.T);
            k1_2 density = composer.l();
            r1.p_2 combinedModifier = r1.a_2.c(composer, lazyListModifier);
            q2.h_2.i0.getClass();
            q2.f_2 factory = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, layoutStrategy, q2.g_2.f);
            u_2.J(composer, density, q2.g_2.e);
            u_2.x(composer, hashCode, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, combinedModifier, q2.g_2.d);
            boolean empty = items.isEmpty();
            r1.p_2 base = r1.m_2.b;
            b0.u_2 alignScope = b0.u_2.a;
            // Example: items empty and loading true shows SheetDivider; items empty and loading
            // false shows EmptyMessage with emptyPlaceholder; any item shows the list.
            if (empty && loading) {
                composer.b0(565711589);
                SheetDivider(alignScope.a(base, centerAlignment), composer, 0);
                composer.p(false);
            } else if (items.isEmpty()) {
                composer.b0(565819841);
                // emptyPlaceholder reaches EmptyMessage with changed = 6, so it is not compared
                // there either.
                EmptyMessage(6, composer, emptyPlaceholder, alignScope.a(base, centerAlignment));
                composer.p(false);
            } else {
                composer.b0(566023542);
                float horizontal = 16;
                float vertical = 12;
                androidx.compose.foundation.layout.PaddingValues screenPadding = new b0.q1_2(horizontal, vertical, horizontal, vertical);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = Arrangements.spacedBy(22);
                // The list block captures items, hasMore, listClick and onConfirm, so each of
                // them is checked. loading and emptyPlaceholder are not captured and are not
                // checked.
                boolean shouldUpdateBlock = composer.h(items) | (masked & 0xe000) == 16384 | (masked & 0x70) == 32
                        | (masked & 0x70000) == 131072;
                Object rememberedBlock = composer.P();
                if (shouldUpdateBlock || rememberedBlock == o_2.a) {
                    rememberedBlock = new ListLambda(items, hasMore, listClick, onConfirm);
                    composer.l0(rememberedBlock);
                }
                ListLayouts.lazyColumn(lazyListModifier, lazyListState, screenPadding, verticalArrangement, null, null,
                        false, null, (OneArgCallback) rememberedBlock, composer, 24966, 488);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 updateCallback = composer.t();
        if (updateCallback != null) {
            // CommentContent receives every argument and the incoming mask, not the computed
            // masked.
            updateCallback.d = new CommentContent(items, hasMore, loading, emptyPlaceholder, listClick, onConfirm,
                    mask);
        }
    }

    /**
     * Maps state.selectedTab to a ConceptTab through ConceptTabMapper.fromValue and draws the
     * matching body. It is called by ConceptSelectionSheet with the listener bound to handleEvent.
     */
    public static final void ConceptTabContent(ComposeHelpersState state, OneArgCallback eventHandler, t_2 composer,
            int status) {
        composer.c0(-1911253538);
        // state uses bits 1-3 and eventHandler bits 4-6; the test (resultVal & 0x70) == 32 in each
        // case below means eventHandler's slot shows its higher flag.
        int resultVal = (composer.h(state) ? 4 : 2) | status | (composer.h(eventHandler) ? 32 : 16);
        if (composer.S(resultVal & 1, (resultVal & 0x13) != 18)) {
            state.getClass();
            ConceptTabMapper mapper = ConceptTab.mapper;
            int componentType = state.selectedTab;
            mapper.getClass();
            ConceptTab tab = ConceptTabMapper.fromValue(componentType);
            ComposeHelpersState currentState = state;
            // Ordinal 0 is the recommend section and 1 to 3 are the recent, followed and created
            // lists. Each list has its own has-more flag, empty-state text and callbacks.
            switch (tab.ordinal()) {
                case 0:
                    composer.b0(1531358499);
                    // resultVal & 0x7e passes on bits 1-6, the state and eventHandler slots,
                    // without bit 0.
                    ConceptSection(currentState, eventHandler, composer, resultVal & 0x7e);
                    composer.p(false);
                    break;
                case 1: {
                    composer.b0(1531361138);
                    // One condition governs both remembered callbacks, so an EventForwarder and an
                    // EventCallable are always rebuilt together when eventHandler changes.
                    boolean conditionFour = (resultVal & 0x70) == 32;
                    Object innerLambdaFour = composer.P();
                    h_2 cachedFour = o_2.a;
                    if (conditionFour || innerLambdaFour == cachedFour) {
                        innerLambdaFour = new EventForwarder(2, eventHandler);
                        composer.l0(innerLambdaFour);
                    }
                    OneArgCallback decoratedFour = (OneArgCallback) innerLambdaFour;
                    // The second P() read follows the first in a fixed order within this branch,
                    // and each case repeats that order: first the one-argument forwarder, then the
                    // zero-argument callable.
                    Object innerLambdaFive = composer.P();
                    if (conditionFour || innerLambdaFive == cachedFour) {
                        innerLambdaFive = new EventCallable(14, eventHandler);
                        composer.l0(innerLambdaFive);
                    }
                    ZeroArgCallback fnFive = (ZeroArgCallback) innerLambdaFive;
                    // The 3072 mask sets bits 10 and 11, the emptyPlaceholder slot of ConceptList,
                    // so only the other five arguments are compared. With those five reporting
                    // unchanged, the masked value equals 74898 and the list is skipped.
                    ConceptList(currentState.recentItems, currentState.recentHasMore, currentState.loading,
                            "\u8fd9\u91cc\u8fd8\u7a7a\u7740\u5462\uff0c\u4f60\u8fd8\u6ca1\u6709\u4f7f\u7528\u8fc7\u89d2\u8272\u54e6~",
                            decoratedFour, fnFive, composer, 3072);
                    composer.p(false);
                    break;
                }
                case 2: {
                    composer.b0(1531375226);
                    boolean conditionThree = (resultVal & 0x70) == 32;
                    Object innerLambdaThree = composer.P();
                    h_2 cachedThree = o_2.a;
                    if (conditionThree || innerLambdaThree == cachedThree) {
                        innerLambdaThree = new EventForwarder(3, eventHandler);
                        composer.l0(innerLambdaThree);
                    }
                    OneArgCallback decoratedThree = (OneArgCallback) innerLambdaThree;
                    Object innerLambdaThirteen = composer.P();
                    if (conditionThree || innerLambdaThirteen == cachedThree) {
                        innerLambdaThirteen = new EventCallable(15, eventHandler);
                        composer.l0(innerLambdaThirteen);
                    }
                    ZeroArgCallback fnThirteen = (ZeroArgCallback) innerLambdaThirteen;
                    ConceptList(currentState.followedItems, currentState.followedHasMore, currentState.loading,
                            "\u53bb\u5173\u6ce8\u559c\u6b22\u7684\u6b21\u5143\u89d2\u8272\uff0c\u8ba9\u8fd9\u91cc\u70ed\u95f9\u8d77\u6765\u5427~",
                            decoratedThree, fnThirteen, composer, 3072);
                    composer.p(false);
                    break;
                }
                case 3: {
                    composer.b0(1531389346);
                    boolean conditionOne = (resultVal & 0x70) == 32;
                    Object innerLambdaOne = composer.P();
                    h_2 cachedOne = o_2.a;
                    if (conditionOne || innerLambdaOne == cachedOne) {
                        innerLambdaOne = new EventForwarder(1, eventHandler);
                        composer.l0(innerLambdaOne);
                    }
                    OneArgCallback decoratedOne = (OneArgCallback) innerLambdaOne;
                    Object innerLambdaTwo = composer.P();
                    if (conditionOne || innerLambdaTwo == cachedOne) {
                        innerLambdaTwo = new EventCallable(13, eventHandler);
                        composer.l0(innerLambdaTwo);
                    }
                    ZeroArgCallback fnTwo = (ZeroArgCallback) innerLambdaTwo;
                    ConceptList(currentState.createdItems, currentState.createdHasMore, currentState.loading,
                            "\u521b\u5efa\u4f60\u7684\u4e13\u5c5e\u6b21\u5143\u89d2\u8272\uff0c\u5b83\u4eec\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc\u54e6~",
                            decoratedOne, fnTwo, composer, 3072);
                    composer.p(false);
                    break;
                }
                default:
                    composer.b0(1531357825);
                    composer.p(false);
                    // Any ordinal beyond 3 closes its b0 group and throws instead of drawing.
                    throw new androidx.fragment.app.d0_2(0);
            }
        } else {
            composer.V();
        }
        p1_2 escapeFrame = composer.t();
        if (escapeFrame != null) {
            escapeFrame.d = new ConceptSectionLambda(state, eventHandler, status, 0);
        }
    }

    /**
     * Draws one clickable column per ConceptTab entry in a row spaced by 20. A tab counts as
     * selected when its value equals state.selectedTab, and selection is shown by text style,
     * color and an underline bar.
     */
    public static final void ConceptTabs(ComposeHelpersState state, OneArgCallback eventHandler, t_2 composer,
            int status) {
        composer.c0(1557032639);
        int resultVal = status | (composer.h(state) ? 4 : 2) | (composer.h(eventHandler) ? 32 : 16);
        if (composer.S(resultVal & 1, (resultVal & 0x13) != 18)) {
            // Tabs come from ConceptTab.getEntries, so the row follows the enum's declaration
            // order.
            kotlin.enums.EnumEntries tabs = ConceptTab.getEntries();
            r1.p_2 rowContainerMod = r1.m_2.b;
            r1.p_2 rowPaddingMod = b0.c_2.D(
                    b0.c_2.B(b0.z1_2.d(rowContainerMod, 1.0F), 24, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12,
                    7);
            b0.y_2 rowPolicy = b0.u1_2.a(Arrangements.spacedBy(20), Alignments.rowAlignment,
                    composer, 6);
            int hashSeed = Long.hashCode(composer.T);
            k1_2 densityVal = composer.l();
            r1.p_2 frameModifier = r1.a_2.c(composer, rowPaddingMod);
            q2.h_2.i0.getClass();
            q2.f_2 layoutBuilder = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(layoutBuilder);
            } else {
                composer.o0();
            }
            u_2.J(composer, rowPolicy, q2.g_2.f);
            u_2.J(composer, densityVal, q2.g_2.e);
            u_2.x(composer, hashSeed, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, frameModifier, q2.g_2.d);
            // This b0 group wraps the whole loop and is ended by p(false) after it; each tab
            // inside opens and ends its own layout block.
            composer.b0(2066360755);
            tabs.getClass();
            IndexedIterator tabIterator = new IndexedIterator(5, tabs);
            while (tabIterator.hasNext()) {
                ConceptTab currentTab = (ConceptTab) tabIterator.next();
                // Selection compares the raw int value here, whereas ConceptTabContent maps the
                // same int through fromValue.
                boolean isSelected = state.selectedTab == currentTab.value;
                r1.c_2 center = Alignments.centerHorizontally;
                // The click callback is rebuilt when eventHandler's slot shows 32 or when
                // composer.d reports a different ordinal at this position, so each tab keeps a
                // callback bound to itself.
                boolean shouldUpdateParams = (resultVal & 0x70) == 32 | composer.d(currentTab.ordinal());
                Object rememberedClick = composer.P();
                if (shouldUpdateParams || rememberedClick == o_2.a) {
                    // TaskDispatcher captures eventHandler and the current tab, so a tap passes
                    // that tab to the handler supplied by ConceptSelectionSheet.
                    rememberedClick = new TaskDispatcher(eventHandler, 14, currentTab);
                    composer.l0(rememberedClick);
                }
                r1.p_2 tabClickMod = modifiers.ScopeHelper.clickable(15, null, rowContainerMod,
                        (ZeroArgCallback) rememberedClick, false);
                b0.y_2 tabColumnPolicy = b0.w_2.a(Arrangements.top, center, composer, 48);
                int tabHash = Long.hashCode(composer.T);
                k1_2 tabLocalMap = composer.l();
                r1.p_2 tabModifier = r1.a_2.c(composer, tabClickMod);
                q2.h_2.i0.getClass();
                q2.f_2 tabFactory = q2.g_2.b;
                composer.e0();
                if (composer.S) {
                    composer.k(tabFactory);
                } else {
                    composer.o0();
                }
                u_2.J(composer, tabColumnPolicy, q2.g_2.f);
                u_2.J(composer, tabLocalMap, q2.g_2.e);
                u_2.x(composer, tabHash, q2.g_2.g);
                u_2.F(composer, q2.g_2.h);
                u_2.J(composer, tabModifier, q2.g_2.d);
                String tabTitle = currentTab.title;
                long titleSize = ConceptDialogsKt.dpToEm(16, composer);
                // Selected tabs use ButtonStyle.emphasized and y1.p_2.e; the others use
                // ButtonStyle.regular and a fixed color.
                androidx.compose.ui.text.font.FontWeight titleStyle = isSelected ? ButtonStyle.emphasized : ButtonStyle.regular;
                AppButton.text(tabTitle, null, isSelected ? y1.p_2.e : y1.w_2.d(4286216829L),
                        titleSize, titleStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262058);
                // Both branches open and end a b0 group with distinct keys, so selected and
                // unselected tabs emit balanced groups.
                if (isSelected) {
                    composer.b0(-1163498975);
                    // Underline indicator for the selected tab
                    b0.c_2.g(composer, b0.z1_2.f(rowContainerMod, 6));
                    b0.p_2.a(v.m_2.g(b0.z1_2.f(b0.z1_2.o(rowContainerMod, 25), 3),
                            y1.w_2.d(4290117376L), j0.e_2.a((float) 1.5)), composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(-1163170313);
                    composer.p(false);
                }
                // Ends the current tab's column block before the iterator moves on.
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart lambda stores state, eventHandler and the incoming status with variant
            // 2; ConceptTabContent uses 0 and ConceptSection uses 1 of the same class.
            restartScope.d = new ConceptSectionLambda(state, eventHandler, status, 2);
        }
    }
}
