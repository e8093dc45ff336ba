package app.comment.list;

import actions.ButtonRestartLambda;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import cards.ConceptCardLambda;

import composelambda.ComposableCache;

import composition.HashHelper;

import core.IndexedIterator;
import core.UnitValue;

import app.concept.ui.ConceptDialogsKt;

import draw.Clipping;

import app.messages.ActionSuspendLambda;

import enums.EntryList;

import foundation.Decorations;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import graphics.ColorConstants;
import graphics.Colors;
import graphics.RectShape;

import app.feed.ui.DialogSlotLambda;
import app.feed.ui.EventCallable;
import app.feed.ui.MyFeedListHandler;

import image.RemoteImage;

import app.ui.compose.ComposeDispatchLambda;
import indicators.EventForwarder;

import input.NestedScrolling;

import java.util.List;

import layout.Arrangements;
import layout.BoxAlignScope;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicy;
import layout.FillModifier;
import layout.ItemSpacing;
import layout.PaddingInsets;
import layout.Sizing;
import layout.SpacedArrangement;
import layout.Spacing;
import layout.WeightModifier;

import lazy.ListState;
import lazy.ListStates;

import lists.ListLayouts;

import mapping.ConceptTabMapper;

import app.ui.AppButton;
import material.ButtonColorDefaults;
import material.ButtonComposable;
import app.ui.DispatchLambda;
import app.ui.ListLambda;
import material.ProgressIndicator;
import app.ui.SwitchLambda;
import app.ui.SwitchingFunction;
import app.ui.TaskDispatcher;

import measure.LayoutPolicy;

import app.compose.ComposableStringLambda;

import node.ComposeNodeFactories;
import node.NodeEmitSlot;
import node.NodeSlots;
import node.NodeUpdateSlot;
import node.UiNode;

import reflect.meta.FunctionDescriptor;

import shapes.RoundedShape;
import shapes.RoundedShapes;

import text.ButtonStyle;

import ui.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier2;
import ui.ModifierMaterializer;

import util.Checks;

/**
 * Composable functions for the concept selection sheet: tabs, per-tab lists, cards, empty and
 * loading states, and the confirm button.
 */
public abstract class ConceptSelectionSheetKt {

    /**
     * Cached content blocks built from DialogSlotLambda. Lambda11 is the content of ActionButton.
     */
    public static final ComposableCache Lambda9;
    public static final ComposableCache Lambda10;
    public static final ComposableCache Lambda11;

    static {
        DialogSlotLambda content9 = new DialogSlotLambda(9);
        Lambda9 = new ComposableCache(content9, 392600257, false);
        DialogSlotLambda content10 = new DialogSlotLambda(10);
        Lambda10 = new ComposableCache(content10, -1347959414, false);
        DialogSlotLambda content11 = new DialogSlotLambda(11);
        Lambda11 = new ComposableCache(content11, 609574486, false);
    }

    /**
     * Full-width sheet: a drag handle, tabs and tab content in a column, and a confirm button over
     * the bottom when a recommended concept is selected. The UI state is read three times, once
     * for each part that uses it.
     */
    public static final void ConceptSelectionSheet(Modifier2 modifier, ConceptSelectionViewModel viewModel,
            OneArgCallback onSelect, OneArgCallback onAction, ZeroArgCallback onDismiss, t_2 composer, int changed) {
        composer.c0(-1771390459);
        // Each parameter has a 3-bit slot from bit 1 up: modifier bits 1-3 (taken from changed
        // only), viewModel 4-6, onSelect 7-9, onAction 10-12. A true probe sets the slot's middle
        // bit, a false one its low bit.
        int i2 = changed | (composer.h(viewModel) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128)
                | (composer.h(onAction) ? 2048 : 1024);
        // 0x493 is bit 0 plus the low bit of the first four slots (1 + 2 + 16 + 128 + 1024). The
        // masked value equals 1170 only when bit 0 is clear and all four low bits are set, so the
        // second argument is false only then.
        if (composer.S(i2 & 1, (i2 & 0x493) != 1170)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            b3_2 uiState = u_2.n(viewModel.uiState, composer, 0);
            // The task built below captures viewModel, onSelect and onAction, and all three are
            // checked here. A new capture needs its own check, or the earlier object keeps the old
            // reference.
            boolean keysChanged = (i2 & 0x1c00) == 2048 | (composer.h(viewModel) | (i2 & 0x380) == 256);
            Object rememberedFn = composer.P();
            h_2 empty = o_2.a;
            if (keysChanged || rememberedFn == empty) {
                t1_2 task = new t1_2(viewModel, onSelect, onAction, null, 10);
                composer.l0(task);
                rememberedFn = task;
            }
            u_2.g(viewModel, onSelect, onAction, (TwoArgCallback) rememberedFn, composer);
            boolean keyChanged = composer.h(viewModel);
            Object rememberedHandler = composer.P();
            if (keyChanged || rememberedHandler == empty) {
                rememberedHandler = new ActionSuspendLambda(viewModel, null, 4);
                composer.l0(rememberedHandler);
            }
            TwoArgCallback handler = (TwoArgCallback) rememberedHandler;
            u_2.f(composer, UnitValue.instance, handler);
            Object rememberedScope = composer.P();
            // No key is checked, so one InitListener is built the first time and then reused for
            // the nested scroll connection.
            if (rememberedScope == empty) {
                rememberedScope = new InitListener();
                composer.l0(rememberedScope);
            }
            InitListener scope = (InitListener) rememberedScope;
            Modifier2 mod1 = Sizing.fillWidth(modifier, 1.0F);
            long color = Colors.fromArgb(4279505943L);
            RectShape shape = Colors.rectangle;
            Modifier2 mod2 = NestedScrolling.attach(Decorations.background(mod1, color, shape), scope, null);
            LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.T);
            k1_2 density = composer.l();
            Modifier2 mod = ModifierMaterializer.materialize(composer, mod2);
            UiNode.companion.getClass();
            ComposeNodeFactories tool = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(tool);
            } else {
                composer.o0();
            }
            NodeUpdateSlot policySlot = NodeSlots.setMeasurePolicy;
            u_2.J(composer, policy, policySlot);
            NodeUpdateSlot densitySlot = NodeSlots.setLocalMap;
            u_2.J(composer, density, densitySlot);
            Integer hash = keyHash;
            NodeUpdateSlot hashSlot = NodeSlots.setCompositeKeyHash;
            u_2.x(composer, hash, hashSlot);
            NodeEmitSlot func = NodeSlots.emitHook;
            u_2.F(composer, func);
            NodeUpdateSlot modSlot = NodeSlots.setModifier;
            u_2.J(composer, mod, modSlot);
            EmptyModifier base = EmptyModifier.instance;
            Modifier2 mod3 = Sizing.fillWidth(base, 1.0F);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            k1_2 density3 = composer.l();
            Modifier2 mod4 = ModifierMaterializer.materialize(composer, mod3);
            composer.e0();
            if (composer.S) {
                composer.k(tool);
            } else {
                composer.o0();
            }
            u_2.J(composer, columnPolicy, policySlot);
            u_2.J(composer, density3, densitySlot);
            HashHelper.updateHash(columnHash, composer, hashSlot, composer, func);
            u_2.J(composer, mod4, modSlot);
            // The handle box is 31 by 5 with a corner radius of 2.5, half its height, so both ends
            // are fully round.
            Modifier2 mod5 = Spacing.paddingEdges(Sizing.fillWidth(base, 1.0F), 0.0F, 11, 0.0F, 6, 5);
            LayoutPolicy policy2 = BoxLayout.measurePolicy(Alignments.center, false);
            int handleHash = Long.hashCode(composer.T);
            k1_2 density4 = composer.l();
            Modifier2 mod6 = ModifierMaterializer.materialize(composer, mod5);
            composer.e0();
            if (composer.S) {
                composer.k(tool);
            } else {
                composer.o0();
            }
            u_2.J(composer, policy2, policySlot);
            u_2.J(composer, density4, densitySlot);
            HashHelper.updateHash(handleHash, composer, hashSlot, composer, func);
            u_2.J(composer, mod6, modSlot);
            // Drag handle at the top of the sheet
            BoxLayout.box(Decorations.background(
                    Clipping.clip(Sizing.height(Sizing.width(base, 31), 5), RoundedShapes.rounded((float) 2.5)),
                    Colors.fromInt(1303754165), shape), composer, 0);
            composer.p(true);
            Spacing.spacer(composer, Sizing.height(base, 12));
            ComposeHelpersState uiStateValue = (ComposeHelpersState) uiState.getValue();
            boolean selectKeyChanged = composer.h(viewModel);
            Object rememberedSelect = composer.P();
            if (selectKeyChanged || rememberedSelect == empty) {
                rememberedSelect = new SwitchLambda(21, viewModel);
                composer.l0(rememberedSelect);
            }
            ConceptTabs(uiStateValue, (OneArgCallback) rememberedSelect, composer, 0);
            ComposeHelpersState uiStateValue2 = (ComposeHelpersState) uiState.getValue();
            boolean eventKeyChanged = composer.h(viewModel);
            Object rememberedEvent = composer.P();
            if (eventKeyChanged || rememberedEvent == empty) {
                // The two strings describe ConceptSelectionViewModel.handleEvent and its parameter
                // type. Update them if that method is renamed or its signature changes.
                MyFeedListHandler listener = new MyFeedListHandler(1, viewModel, ConceptSelectionViewModel.class,
                        "handleEvent",
                        "handleEvent$selroza_release(Lcom/evbevio/selroza/features/conceptselectionsheet/ConceptSelectionSheetEvent;)V",
                        0, 2);
                composer.l0(listener);
                rememberedEvent = listener;
            }
            ConceptTabContent(uiStateValue2, (OneArgCallback) (FunctionDescriptor) rememberedEvent, composer, 0);
            composer.p(true);
            ComposeHelpersState uiStateValue3 = (ComposeHelpersState) uiState.getValue();
            uiStateValue3.getClass();
            ConceptTabMapper mapper = ConceptTab.mapper;
            int tabType = uiStateValue3.selectedTab;
            mapper.getClass();
            // Emitted after the column is finished and aligned with BoxAlignScope, so the button
            // sits at the bottom centre of the outer box, over the content, not below it. It
            // appears only on the RECOMMEND tab with a selected concept.
            if (ConceptTabMapper.fromValue(tabType) == ConceptTab.RECOMMEND
                    && ((ComposeHelpersState) uiState.getValue()).selectedConcept != null) {
                composer.b0(-1064020256);
                BoxAlignment alignment = Alignments.bottomCenter;
                Modifier2 paddedMod = Spacing.padding(BoxAlignScope.instance.align(base, alignment), 16, 20);
                boolean confirmKeyChanged = composer.h(viewModel);
                Object rememberedConfirm = composer.P();
                if (confirmKeyChanged || rememberedConfirm == empty) {
                    rememberedConfirm = new TextSegment(viewModel, 0);
                    composer.l0(rememberedConfirm);
                }
                ActionButton(0, composer, paddedMod, (ZeroArgCallback) rememberedConfirm);
                composer.p(false);
            } else {
                composer.b0(-1063690633);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }

        p1_2 scope2 = composer.t();
        if (scope2 != null) {
            // The restart lambda captures the original arguments and the caller's changed value,
            // not the locally computed i2.
            scope2.d = new DispatchLambda(modifier, viewModel, onSelect, onAction, onDismiss, changed, 1);
        }
    }

    public static final void EmptyMessage(int changed, t_2 composer, String text, Modifier2 modifier) {
        composer.c0(569169237);
        int flags;
        // The text slot is probed only when the caller left bits 1-2 clear. Callers here pass 6
        // (bits 1 and 2 set), so f(text) is skipped and the slot is taken as given.
        if ((changed & 6) == 0) {
            flags = changed | (composer.f(text) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            Modifier2 paddedModifier = Spacing.paddingAxes(Sizing.fillWidth(modifier, 1.0F), 0.0F, 40, 1);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.T);
            k1_2 boxDensity = composer.l();
            Modifier2 boxModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            UiNode.companion.getClass();
            ComposeNodeFactories factory = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, boxDensity, NodeSlots.setLocalMap);
            u_2.x(composer, keyHash, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, boxModifier, NodeSlots.setModifier);
            long fontSize = ConceptDialogsKt.dpToEm(14, composer);
            long textColor = Colors.fromArgb(4287926931L);
            // flags & 0xe forwards the text slot unchanged as the first-parameter slot of
            // AppButton.text.
            AppButton.text(text, Spacing.paddingAxes(EmptyModifier.instance, 24, 0.0F, 2), textColor, fontSize, null,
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
     * Despite its name, this draws a 32-size ProgressIndicator centred in a full-width box, with
     * the same padding as EmptyMessage.
     */
    public static final void SheetDivider(Modifier2 modifier, t_2 composer, int decor) {
        composer.c0(-1479597385);
        int matched = (composer.f(modifier) ? 4 : 2) | decor;
        if (composer.S(matched & 1, (matched & 3) != 2)) {
            Modifier2 modDividerPadding = Spacing.paddingAxes(Sizing.fillWidth(modifier, 1.0F), 0.0F, 40, 1);
            LayoutPolicy dividerPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int dividerHash = Long.hashCode(composer.T);
            k1_2 dividerDensity = composer.l();
            Modifier2 dividerModifier = ModifierMaterializer.materialize(composer, modDividerPadding);
            UiNode.companion.getClass();
            ComposeNodeFactories dividerCreator = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(dividerCreator);
            } else {
                composer.o0();
            }
            u_2.J(composer, dividerPolicy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, dividerDensity, NodeSlots.setLocalMap);
            u_2.x(composer, dividerHash, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, dividerModifier, NodeSlots.setModifier);
            ProgressIndicator.show(Sizing.size(EmptyModifier.instance, 32), Colors.fromArgb(4290117376L), 0.0F, 0L,
                    0, 0.0F, composer, 54, 60);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 dscope = composer.t();
        if (dscope != null) {
            dscope.d = new ComposeDispatchLambda(modifier, decor, 1);
        }
    }

    /**
     * A full-width, 48-high button with a radius of 24, half its height, so it is fully rounded.
     * It uses white and black colours and Lambda11 as content.
     */
    public static final void ActionButton(int changed, t_2 composer, Modifier2 modifier, ZeroArgCallback onClick) {
        composer.c0(398524006);
        int flags = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            Modifier2 buttonModifier = Sizing.height(Sizing.fillWidth(modifier, 1.0F), 48);
            RoundedShape shape = RoundedShapes.rounded(24);
            PaddingInsets contentPadding = ButtonColorDefaults.contentPadding;
            // flags >> 3 & 0xe moves the onClick slot from bits 4-6 down to bits 1-3, the
            // first-parameter position of button(). For example, 32 becomes 4 and 16 becomes 2.
            ButtonComposable.button(onClick, buttonModifier, false, shape,
                    ButtonColorDefaults.colors(ColorConstants.white, ColorConstants.black, 0L, 0L, composer, 12), null,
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
     * A centred row: a 40 by 1 line, a 12 gap, the end-of-list text, a 12 gap and another 40 by 1
     * line.
     */
    public static final void NoMoreContent(Modifier2 modifier, t_2 composer, int changed) {
        composer.c0(1967043218);
        // OR-ing in 6 always sets bit 1, so halt & 3 is 2 when changed is 0 (6 & 3) and 3 when
        // changed is 1 (7 & 3). Only bit 0 of changed decides the branch.
        int halt = changed | 6;
        Modifier2 usedModifier;
        if (composer.S(halt & 1, (halt & 3) != 2)) {
            EmptyModifier defaultModifier = EmptyModifier.instance;
            Modifier2 contentSize = Spacing.paddingAxes(Sizing.fillWidth(defaultModifier, 1.0F), 0.0F, 24, 1);
            ColumnMeasurePolicy rowPolicy = ItemSpacing.rowPolicy(Arrangements.center, Alignments.centerVertically,
                    composer, 54);
            int keyHash = Long.hashCode(composer.T);
            k1_2 localMap = composer.l();
            Modifier2 resolved = ModifierMaterializer.materialize(composer, contentSize);
            UiNode.companion.getClass();
            ComposeNodeFactories factory = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, rowPolicy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, localMap, NodeSlots.setLocalMap);
            u_2.x(composer, keyHash, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, resolved, NodeSlots.setModifier);
            float lineWidth = 40;
            Modifier2 sideMod = Sizing.width(defaultModifier, lineWidth);
            float lineHeight = 1;
            Modifier2 lineMod = Sizing.height(sideMod, lineHeight);
            long colorVal = Colors.fromArgb(4288256409L);
            RectShape shape = Colors.rectangle;
            BoxLayout.box(Decorations.background(lineMod, colorVal, shape), composer, 6);
            float gap = 12;
            Spacing.spacer(composer, Sizing.width(defaultModifier, gap));
            // The text size reuses gap (12), the same value as the spacers on either side of it.
            long sp12 = ConceptDialogsKt.dpToEm(gap, composer);
            ButtonStyle style = ButtonStyle.muted;
            AppButton.text("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86", null, Colors.fromArgb(4288256409L), sp12,
                    style, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058);
            usedModifier = defaultModifier;
            Spacing.spacer(composer, Sizing.width(usedModifier, gap));
            BoxLayout.box(Decorations.background(Sizing.height(Sizing.width(usedModifier, lineWidth), lineHeight),
                    Colors.fromArgb(4288256409L), shape), composer, 6);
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
     * The whole card calls onClick and the smaller view button calls onSelect. When selected, the
     * card gets a 1-wide border in a colour; otherwise the border is 0 wide and transparent.
     */
    public static final void ConceptCard(ConceptFormData data, boolean selected, ZeroArgCallback onClick,
            ZeroArgCallback onSelect, t_2 composer, int changed) {
        composer.c0(1246916420);
        int i2 = changed | (composer.f(data) ? 4 : 2) | (composer.g(selected) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024);
        if (composer.S(i2 & 1, (i2 & 0x493) != 1170)) {
            EmptyModifier baseModifier = EmptyModifier.instance;
            Modifier2 modifierD = Sizing.fillWidth(baseModifier, 1.0F);
            float corner = 10;
            // The border and the clip use the same rounded(corner) shape, so the outline follows
            // the clipped edge.
            Modifier2 modifierM = Decorations.clickable(15, null,
                    Decorations.border(Clipping.clip(modifierD, RoundedShapes.rounded(corner)), selected ? (float) 1 : 0,
                            selected ? Colors.fromArgb(4290624957L) : ColorConstants.transparent,
                            RoundedShapes.rounded(corner)),
                    onClick, false);
            float inner = 6;
            Modifier2 modifierB = Spacing.padding(modifierM, inner, inner);
            float spacing = 12;
            ColumnMeasurePolicy rowPolicy = ItemSpacing.rowPolicy(Arrangements.spacedBy(spacing),
                    Alignments.centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            k1_2 densityConverter = composer.l();
            Modifier2 resolvedModifier = ModifierMaterializer.materialize(composer, modifierB);
            UiNode.companion.getClass();
            ComposeNodeFactories composeKeysFactory = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(composeKeysFactory);
            } else {
                composer.o0();
            }
            NodeUpdateSlot applyMeasurePolicy = NodeSlots.setMeasurePolicy;
            u_2.J(composer, rowPolicy, applyMeasurePolicy);
            NodeUpdateSlot applyDensity = NodeSlots.setLocalMap;
            u_2.J(composer, densityConverter, applyDensity);
            Integer hashCodeValue = hashCode;
            NodeUpdateSlot applyHashCode = NodeSlots.setCompositeKeyHash;
            u_2.x(composer, hashCodeValue, applyHashCode);
            NodeEmitSlot applyEmitter = NodeSlots.emitHook;
            u_2.F(composer, applyEmitter);
            NodeUpdateSlot applyModifier = NodeSlots.setModifier;
            u_2.J(composer, resolvedModifier, applyModifier);
            String imageUrl = data.imageUrl;
            String imageAlt = data.name;
            float imageSize = 60;
            Modifier2 imageClip = Clipping.clip(Sizing.size(baseModifier, imageSize),
                    RoundedShapes.rounded((float) 8.95));
            long placeholderColor = Colors.fromArgb(4280953391L);
            RectShape rect = Colors.rectangle;
            RemoteImage.show(imageUrl, imageAlt, Decorations.background(imageClip, placeholderColor, rect), null,
                    composer, 0, 2040);
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            // The text column is capped at imageSize (60), the same as the image, so two-line
            // titles and descriptions can't make the card taller than its picture.
            Modifier2 columnModifier = Sizing.heightRange(new WeightModifier(1.0F, true), 0.0F, imageSize, 1);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.spreadOut, Alignments.start, composer,
                    6);
            int columnHashCode = Long.hashCode(composer.T);
            k1_2 columnDensity = composer.l();
            Modifier2 columnResolved = ModifierMaterializer.materialize(composer, columnModifier);
            composer.e0();
            if (composer.S) {
                composer.k(composeKeysFactory);
            } else {
                composer.o0();
            }
            u_2.J(composer, columnPolicy, applyMeasurePolicy);
            u_2.J(composer, columnDensity, applyDensity);
            HashHelper.updateHash(columnHashCode, composer, applyHashCode, composer, applyEmitter);
            u_2.J(composer, columnResolved, applyModifier);
            String title = data.name;
            float titleSize = 16;
            long sp16 = ConceptDialogsKt.dpToEm(titleSize, composer);
            long titleLineHeight = ConceptDialogsKt.dpToEm(titleSize, composer);
            AppButton.text(title, null, Colors.fromArgb(4292664540L), sp16, null, null, 0L, null, null,
                    titleLineHeight, 2, false, 1, 0, null, composer, 384, 24960, 239594);
            String desc = data.description;
            float descSize = 13;
            long sp13 = ConceptDialogsKt.dpToEm(descSize, composer);
            long descLineHeight = ConceptDialogsKt.dpToEm(descSize, composer);
            AppButton.text(desc, null, Colors.fromArgb(3436434387L), sp13, null, null, 0L, null, null,
                    descLineHeight, 2, false, 1, 0, null, composer, 384, 24960, 239594);
            String tag = data.extraInfo;
            // The tag text takes its size and line height from corner (10), so changing the corner
            // radius also resizes this text.
            long smallSp = ConceptDialogsKt.dpToEm(corner, composer);
            long smallLineHeight = ConceptDialogsKt.dpToEm(corner, composer);
            AppButton.text(tag, null, Colors.fromInt(1305727955), smallSp, null, null, 0L, null, null,
                    smallLineHeight, 0, false, 1, 0, null, composer, 384, 24576, 243690);
            composer.p(true);
            // The row is spacedBy(12) between every pair of children, so the gap from the text
            // column to the view button is 12 + 15 + 12 = 39, and the trailing spacer adds 12 + 12
            // before the 6 padding.
            Spacing.spacer(composer, Sizing.width(baseModifier, 15));
            Modifier2 viewButtonModifier = Decorations.clickable(15, null,
                    Decorations.background(
                            Clipping.clip(Sizing.height(Sizing.width(baseModifier, 56), 26), RoundedShapes.rounded(8)),
                            Colors.fromArgb(4280624423L), rect),
                    onSelect, false);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int boxHashCode = Long.hashCode(composer.T);
            k1_2 boxDensity = composer.l();
            Modifier2 boxResolved = ModifierMaterializer.materialize(composer, viewButtonModifier);
            composer.e0();
            if (composer.S) {
                composer.k(composeKeysFactory);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, applyMeasurePolicy);
            u_2.J(composer, boxDensity, applyDensity);
            HashHelper.updateHash(boxHashCode, composer, applyHashCode, composer, applyEmitter);
            u_2.J(composer, boxResolved, applyModifier);
            long sp13Dup = ConceptDialogsKt.dpToEm(descSize, composer);
            AppButton.text("查看", null, Colors.fromArgb(4289440684L), sp13Dup, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 390, 0, 262122);
            composer.p(true);
            Spacing.spacer(composer, Sizing.width(baseModifier, spacing));
            composer.p(true);
        } else {
            composer.V();
        }

        p1_2 lastFrame = composer.t();
        if (lastFrame != null) {
            ConceptCardLambda lambda = new ConceptCardLambda(data, selected, onClick, onSelect, changed, 2);
            lastFrame.d = lambda;
        }
    }

    /**
     * Recommend tab content. The empty-state text is fixed here, unlike ConceptList, which takes
     * it as a parameter.
     */
    public static final void ConceptSection(ComposeHelpersState uiState, OneArgCallback eventHandler, t_2 composer,
            int decorator) {
        BoxAlignment centerAlignment = Alignments.center;
        composer.c0(381628702);
        int encodedState = (composer.h(uiState) ? 4 : 2) | decorator | (composer.h(eventHandler) ? 32 : 16);
        if (composer.S(encodedState & 1, (encodedState & 0x13) != 18)) {
            ListState myLazyState = ListStates.remember(0, 0, 3, composer);
            FillModifier lazyListModifier = Sizing.fullSize;
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int myHashCode = Long.hashCode(composer.T);
            k1_2 myDensity = composer.l();
            Modifier2 myModifier = ModifierMaterializer.materialize(composer, lazyListModifier);
            UiNode.companion.getClass();
            ComposeNodeFactories createNode = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(createNode);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, myDensity, NodeSlots.setLocalMap);
            u_2.x(composer, myHashCode, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, myModifier, NodeSlots.setModifier);
            boolean empty = uiState.recommendItems.isEmpty();
            EmptyModifier base = EmptyModifier.instance;
            BoxAlignScope alignScope = BoxAlignScope.instance;
            // The same order as ConceptList: a spinner for an empty list while loading, then a
            // fixed empty message, otherwise the list.
            if (empty && uiState.loading) {
                composer.b0(-1025384210);
                SheetDivider(alignScope.align(base, centerAlignment), composer, 0);
                composer.p(false);
            } else if (uiState.recommendItems.isEmpty()) {
                composer.b0(-1025258319);
                ConceptTabMapper mapper = ConceptTab.mapper;
                EmptyMessage(6, composer, "快去次元广场，发现更多有趣的角色吧~", alignScope.align(base, centerAlignment));
                composer.p(false);
            } else {
                // The bottom inset of 88 applied when a concept is selected equals the 48-high
                // ActionButton plus the 20 on each side from padding(16, 20) in
                // ConceptSelectionSheet. Change these together or the last card ends up under the
                // button.
                composer.b0(-1025016519);
                // Leave room for the action button when a concept is selected
                Modifier2 contentSizeModifier = Spacing.paddingEdges(lazyListModifier, 0.0F, 0.0F, 0.0F,
                        uiState.selectedConcept != null ? (float) 88 : 0, 7);
                float horizontal = 16;
                float vertical = 12;
                PaddingInsets contentPaddings = new PaddingInsets(horizontal, vertical, horizontal, vertical);
                SpacedArrangement verticalArrangement = Arrangements.spacedBy(20);
                // The item block captures uiState and eventHandler, so both are checked before it
                // is reused.
                boolean shouldUpdateBlock = composer.h(uiState) | (encodedState & 0x70) == 32;
                Object rememberedBlock = composer.P();
                if (shouldUpdateBlock || rememberedBlock == o_2.a) {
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
     * A clickable full-width row calling fallback: a 40 image, then the name, weighted 1 so it
     * takes the remaining width.
     */
    public static final void ConceptHeader(ConceptHeaderData header, ZeroArgCallback fallback, t_2 composer,
            int index) {
        composer.c0(1783824106);
        int flags = index | (composer.f(header) ? 4 : 2) | (composer.h(fallback) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            EmptyModifier emptyModifier = EmptyModifier.instance;
            Modifier2 containerModifier = Decorations.clickable(15, null, Sizing.fillWidth(emptyModifier, 1.0F),
                    fallback, false);
            ColumnMeasurePolicy layoutPolicy = ItemSpacing.rowPolicy(Arrangements.spacedBy(12),
                    Alignments.centerVertically, composer, 54);
            int compositeHash = Long.hashCode(composer.T);
            k1_2 densityConv = composer.l();
            Modifier2 fullModifier = ModifierMaterializer.materialize(composer, containerModifier);
            UiNode.companion.getClass();
            ComposeNodeFactories factory = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, layoutPolicy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, densityConv, NodeSlots.setLocalMap);
            u_2.x(composer, compositeHash, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, fullModifier, NodeSlots.setModifier);
            RemoteImage.show(header.imageUrl, header.name,
                    Decorations.background(
                            Clipping.clip(Sizing.size(emptyModifier, 40), RoundedShapes.rounded((float) 6.71)),
                            Colors.fromArgb(4280953391L), Colors.rectangle),
                    null, composer, 0, 2040);
            String nameText = header.name;
            long nameSize = ConceptDialogsKt.dpToEm(14, composer);
            ButtonStyle nameStyle = ButtonStyle.emphasized;
            long nameColor = Colors.fromArgb(4292664540L);
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            AppButton.text(nameText, new WeightModifier(1.0F, true), nameColor, nameSize, nameStyle, null, 0L, null,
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
     * One list tab. Items are spaced 22 apart, with 16 padding on the sides and 12 at the top and
     * bottom.
     */
    public static final void ConceptList(List items, boolean reachedEnd, boolean loading, String emptyPlaceholder,
            OneArgCallback listClick, ZeroArgCallback onConfirm, t_2 composer, int mask) {
        BoxAlignment centerAlignment = Alignments.center;
        composer.c0(-346332633);
        int masked = mask | (composer.h(items) ? 4 : 2) | (composer.g(reachedEnd) ? 32 : 16)
                | (composer.g(loading) ? 256 : 128) | (composer.h(listClick) ? 16384 : 8192)
                | (composer.h(onConfirm) ? 131072 : 65536);
        // 0x12493 is bit 0 plus the low bit of each 3-bit slot: items 1-3, reachedEnd 4-6, loading
        // 7-9, emptyPlaceholder 10-12 (from mask only), listClick 13-15, onConfirm 16-18. Without
        // bit 0 these sum to 74898.
        if (composer.S(masked & 1, (0x12493 & masked) != 74898)) {
            ListState lazyListState = ListStates.remember(0, 0, 3, composer);
            FillModifier lazyListModifier = Sizing.fullSize;
            LayoutPolicy layoutStrategy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composer.T);
            k1_2 density = composer.l();
            Modifier2 combinedModifier = ModifierMaterializer.materialize(composer, lazyListModifier);
            UiNode.companion.getClass();
            ComposeNodeFactories factory = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }
            u_2.J(composer, layoutStrategy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, density, NodeSlots.setLocalMap);
            u_2.x(composer, hashCode, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, combinedModifier, NodeSlots.setModifier);
            boolean empty = items.isEmpty();
            EmptyModifier base = EmptyModifier.instance;
            BoxAlignScope alignScope = BoxAlignScope.instance;
            // A spinner shows only while the list is empty and loading. An empty list that isn't
            // loading shows emptyPlaceholder. A non-empty list always shows, even while more items
            // are loading.
            if (empty && loading) {
                composer.b0(565711589);
                SheetDivider(alignScope.align(base, centerAlignment), composer, 0);
                composer.p(false);
            } else if (items.isEmpty()) {
                composer.b0(565819841);
                EmptyMessage(6, composer, emptyPlaceholder, alignScope.align(base, centerAlignment));
                composer.p(false);
            } else {
                composer.b0(566023542);
                float horizontal = 16;
                float vertical = 12;
                PaddingInsets screenPadding = new PaddingInsets(horizontal, vertical, horizontal, vertical);
                SpacedArrangement verticalArrangement = Arrangements.spacedBy(22);
                // The list block captures items, reachedEnd, listClick and onConfirm, so each of
                // them is checked. loading and emptyPlaceholder are not captured and are not
                // checked.
                boolean shouldUpdateBlock = composer.h(items) | (masked & 0xe000) == 16384 | (masked & 0x70) == 32
                        | (masked & 0x70000) == 131072;
                Object rememberedBlock = composer.P();
                if (shouldUpdateBlock || rememberedBlock == o_2.a) {
                    rememberedBlock = new ListLambda(items, reachedEnd, listClick, onConfirm);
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
            updateCallback.d = new CommentContent(items, reachedEnd, loading, emptyPlaceholder, listClick, onConfirm,
                    mask);
        }
    }

    /**
     * Picks the content for the selected tab from ConceptTabMapper.fromValue(state.selectedTab).
     */
    public static final void ConceptTabContent(ComposeHelpersState state, OneArgCallback eventHandler, t_2 composer,
            int status) {
        composer.c0(-1911253538);
        int resultVal = (composer.h(state) ? 4 : 2) | status | (composer.h(eventHandler) ? 32 : 16);
        if (composer.S(resultVal & 1, (resultVal & 0x13) != 18)) {
            state.getClass();
            ConceptTabMapper mapper = ConceptTab.mapper;
            int componentType = state.selectedTab;
            mapper.getClass();
            ConceptTab tab = ConceptTabMapper.fromValue(componentType);
            ComposeHelpersState currentState = state;
            // Ordinal 0 is the recommend section and 1 to 3 are the recent, followed and created
            // lists. Each list has its own reached-end flag, empty-state text and callbacks.
            switch (tab.ordinal()) {
                case 0:
                    composer.b0(1531358499);
                    // 0x7e keeps bits 1-6, the state and eventHandler slots, so ConceptSection
                    // gets the same slot values this function computed.
                    ConceptSection(currentState, eventHandler, composer, resultVal & 0x7e);
                    composer.p(false);
                    break;
                case 1: {
                    composer.b0(1531361138);
                    // True only when the eventHandler slot is exactly 32. Both remembered
                    // callbacks below capture only eventHandler, so this one check covers both,
                    // and state is not part of it.
                    boolean conditionFour = (resultVal & 0x70) == 32;
                    Object innerLambdaFour = composer.P();
                    h_2 cachedFour = o_2.a;
                    if (conditionFour || innerLambdaFour == cachedFour) {
                        innerLambdaFour = new EventForwarder(2, eventHandler);
                        composer.l0(innerLambdaFour);
                    }
                    OneArgCallback decoratedFour = (OneArgCallback) innerLambdaFour;
                    Object innerLambdaFive = composer.P();
                    if (conditionFour || innerLambdaFive == cachedFour) {
                        innerLambdaFive = new EventCallable(14, eventHandler);
                        composer.l0(innerLambdaFive);
                    }
                    ZeroArgCallback fnFive = (ZeroArgCallback) innerLambdaFive;
                    // The loading flag is shared by all tabs, so a load on any tab shows the
                    // spinner on any tab whose list is empty.
                    ConceptList(currentState.recentItems, currentState.recentReachedEnd, currentState.loading,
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
                    ConceptList(currentState.followedItems, currentState.followedReachedEnd, currentState.loading,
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
                    ConceptList(currentState.createdItems, currentState.createdReachedEnd, currentState.loading,
                            "\u521b\u5efa\u4f60\u7684\u4e13\u5c5e\u6b21\u5143\u89d2\u8272\uff0c\u5b83\u4eec\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc\u54e6~",
                            decoratedOne, fnTwo, composer, 3072);
                    composer.p(false);
                    break;
                }
                default:
                    composer.b0(1531357825);
                    composer.p(false);
                    // Any other ordinal throws after its group is closed, so a new ConceptTab
                    // entry needs a case here.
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
     * One clickable column per ConceptTab entry, 20 apart. The selected tab gets emphasized white
     * text and an underline.
     */
    public static final void ConceptTabs(ComposeHelpersState state, OneArgCallback eventHandler, t_2 composer,
            int status) {
        composer.c0(1557032639);
        int resultVal = status | (composer.h(state) ? 4 : 2) | (composer.h(eventHandler) ? 32 : 16);
        if (composer.S(resultVal & 1, (resultVal & 0x13) != 18)) {
            EntryList tabs = ConceptTab.entries;
            EmptyModifier rowContainerMod = EmptyModifier.instance;
            Modifier2 rowPaddingMod = Spacing.paddingEdges(
                    Spacing.paddingAxes(Sizing.fillWidth(rowContainerMod, 1.0F), 24, 0.0F, 2), 0.0F, 0.0F, 0.0F, 12,
                    7);
            ColumnMeasurePolicy rowPolicy = ItemSpacing.rowPolicy(Arrangements.spacedBy(20), Alignments.rowAlignment,
                    composer, 6);
            int hashSeed = Long.hashCode(composer.T);
            k1_2 densityVal = composer.l();
            Modifier2 frameModifier = ModifierMaterializer.materialize(composer, rowPaddingMod);
            UiNode.companion.getClass();
            ComposeNodeFactories layoutBuilder = NodeSlots.constructor;
            composer.e0();
            if (composer.S) {
                composer.k(layoutBuilder);
            } else {
                composer.o0();
            }
            u_2.J(composer, rowPolicy, NodeSlots.setMeasurePolicy);
            u_2.J(composer, densityVal, NodeSlots.setLocalMap);
            u_2.x(composer, hashSeed, NodeSlots.setCompositeKeyHash);
            u_2.F(composer, NodeSlots.emitHook);
            u_2.J(composer, frameModifier, NodeSlots.setModifier);
            composer.b0(2066360755);
            tabs.getClass();
            IndexedIterator tabIterator = new IndexedIterator(5, tabs);
            while (tabIterator.hasNext()) {
                ConceptTab currentTab = (ConceptTab) tabIterator.next();
                // Selection compares against the tab's value, not its ordinal, which is what
                // ConceptTabMapper.fromValue maps back.
                boolean isSelected = state.selectedTab == currentTab.value;
                HorizontalAlignment center = Alignments.centerHorizontally;
                // The click lambda captures eventHandler and currentTab, so it is rebuilt when the
                // handler slot is exactly 32 or the tab's ordinal differs.
                boolean shouldUpdateParams = (resultVal & 0x70) == 32 | composer.d(currentTab.ordinal());
                Object rememberedClick = composer.P();
                if (shouldUpdateParams || rememberedClick == o_2.a) {
                    rememberedClick = new TaskDispatcher(eventHandler, 14, currentTab);
                    composer.l0(rememberedClick);
                }
                Modifier2 tabClickMod = Decorations.clickable(15, null, rowContainerMod,
                        (ZeroArgCallback) rememberedClick, false);
                ColumnPolicy tabColumnPolicy = ColumnLayout.measurePolicy(Arrangements.top, center, composer, 48);
                int tabHash = Long.hashCode(composer.T);
                k1_2 tabLocalMap = composer.l();
                Modifier2 tabModifier = ModifierMaterializer.materialize(composer, tabClickMod);
                UiNode.companion.getClass();
                ComposeNodeFactories tabFactory = NodeSlots.constructor;
                composer.e0();
                if (composer.S) {
                    composer.k(tabFactory);
                } else {
                    composer.o0();
                }
                u_2.J(composer, tabColumnPolicy, NodeSlots.setMeasurePolicy);
                u_2.J(composer, tabLocalMap, NodeSlots.setLocalMap);
                u_2.x(composer, tabHash, NodeSlots.setCompositeKeyHash);
                u_2.F(composer, NodeSlots.emitHook);
                u_2.J(composer, tabModifier, NodeSlots.setModifier);
                String tabTitle = currentTab.title;
                long titleSize = ConceptDialogsKt.dpToEm(16, composer);
                ButtonStyle titleStyle = isSelected ? ButtonStyle.emphasized : ButtonStyle.regular;
                AppButton.text(tabTitle, null, isSelected ? ColorConstants.white : Colors.fromArgb(4286216829L),
                        titleSize, titleStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262058);
                if (isSelected) {
                    composer.b0(-1163498975);
                    // Underline indicator for the selected tab
                    Spacing.spacer(composer, Sizing.height(rowContainerMod, 6));
                    // The underline is 25 by 3 with a radius of 1.5, half its height, so its ends
                    // are fully round. Unselected tabs emit neither the spacer nor this bar, so
                    // their columns are 9 shorter.
                    BoxLayout.box(Decorations.background(Sizing.height(Sizing.width(rowContainerMod, 25), 3),
                            Colors.fromArgb(4290117376L), RoundedShapes.rounded((float) 1.5)), composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(-1163170313);
                    composer.p(false);
                }
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ConceptSectionLambda(state, eventHandler, status, 2);
        }
    }
}
