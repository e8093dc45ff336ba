/*
 * Composable content lambdas whose kind field picks what invoke renders. Kinds 0 to 2 come from
 * the first constructor and forward one message-list state, account view model, screen model,
 * modifier, density and three callbacks to one of three screen composables. The second constructor
 * always sets kind 3, which reaches the default branch. That branch composes a full-size overlay
 * while the first mutable state is true, then an AnimatedVisibility panel that slides and fades
 * with the same state. Both constructors fill the same untyped fields, so what each field holds
 * depends on kind, and invoke casts it back.
 */
package app.dramelor;

import app.ui.UiActionRunner;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import androidx.lifecycle.o0_2;

import layout.AlignmentHelper;
import layout.BadgeComposables;
import layout.SizeKt;
import layout.SizeModifier;

import uikit.Modifier;

import app.editor.AccountViewModel;

import app.feed2.MessageListState;
import app.feed2.MessageUi;
import app.feed2.NoticeViewModel;

import app.contributors.screen.ContributorsScreenKt;
import app.contributors.screen.FeedViewModel;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.feed7.AnimatedPanelContent;
import app.feed7.StateHolder;

import app.concept3.DispatchFunction;

import java.util.List;

import kotlin.Unit;

import units.FloatValue;

import uibase.Alignment;
import uibase.Alignments;
import uibase.ModifierCompanion;

import platform.CompositionLocals;
import platform.FlowEmitterState;

import animation.AnimatedVisibility;
import animation.EnterTransition;
import animation.ExitTransition;
import animation.SlideOffset;
import animation.TransitionDefaults;
import animation.TransitionFrame;
import animation.TransitionSpecData;

import app.animation.AnimateHelper;
import animationcore.AnimationSpec;
import app.animation.SelectionKey;

import interaction.InteractionHandle;

import interactions.InteractionSources;

import lambdas.ComposableLambdaHelper;

import gesture.SheetHelper;

public final class ProfileEditContent implements TwoArgCallback {
    public final float density;
    /**
     * For kinds 0 to 2 this holds the screen model, cast in invoke to a different view model type
     * per kind; for kind 3 it holds the third mutable state.
     */
    public final Object sheetState;
    public final Object viewModel;
    public final Object onConfirm;
    public final Object state;
    public final Object onDismiss;
    public final Object onSave;
    public final Object onClose;
    /**
     * Values 0, 1 and 2 select a screen composable, and any other value takes the animated-panel
     * branch. Only the second constructor sets 3.
     */
    public final int kind;

    /**
     * The screenModel is stored untyped and cast in invoke to ConceptViewModel for kind 0,
     * NoticeViewModel for kind 1 and FeedViewModel for kind 2. Passing a model of a different type
     * for the chosen kind throws ClassCastException at render time, not here.
     */
    public ProfileEditContent(MessageListState messageListState, AccountViewModel accountViewModel, o0_2 screenModel, Modifier modifier, float density, ZeroArgCallback onDismissCallback, ZeroArgCallback onSaveCallback, OneArgCallback onCloseCallback, int mask, int kind) {
        this.kind = kind;
        this.state = messageListState;
        this.viewModel = accountViewModel;
        this.sheetState = screenModel;
        this.onConfirm = modifier;
        this.density = density;
        this.onDismiss = onDismissCallback;
        this.onSave = onSaveCallback;
        this.onClose = onCloseCallback;
    }

    /**
     * Field names do not match contents here: state, viewModel and sheetState hold the three
     * mutable states, onConfirm the string, onDismiss the list, onSave the StateHolder and onClose
     * the Boolean. invoke reads them back in that same mapping.
     */
    public ProfileEditContent(float density, z0_2 mutableState, z0_2 mutableState2, z0_2 mutableState3, Boolean bool, String str, List list, StateHolder stateHolder) {
        this.kind = 3;
        this.state = mutableState;
        this.viewModel = mutableState2;
        this.sheetState = mutableState3;
        this.onConfirm = str;
        this.onDismiss = list;
        this.onSave = stateHolder;
        this.onClose = bool;
        this.density = density;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every field is read once into a local so each branch casts the same stored objects to
        // the types its callee needs.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object closeArg = this.onClose;
        Object saveArg = this.onSave;
        Object dismissArg = this.onDismiss;
        Object confirmArg = this.onConfirm;
        Object sheetArg = this.sheetState;
        Object viewModelArg = this.viewModel;
        Object stateArg = this.state;
        switch (i) {
            case 0:
                MessageListState messageListState = (MessageListState) stateArg;
                AccountViewModel accountViewModel = (AccountViewModel) viewModelArg;
                ConceptViewModel conceptViewModel = (ConceptViewModel) sheetArg;
                Modifier modifier = (Modifier) confirmArg;
                ZeroArgCallback onDismissCallback = (ZeroArgCallback) dismissArg;
                ZeroArgCallback onSaveCallback = (ZeroArgCallback) saveArg;
                OneArgCallback onCloseCallback = (OneArgCallback) closeArg;
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // The changed value from the caller is only null-checked by the getClass call
                // above. A fixed constant is passed to the callee in its place.
                FeedComposables.showFeedContent(messageListState, accountViewModel, conceptViewModel, modifier, this.density, onDismissCallback, onSaveCallback, onCloseCallback, composer, u_2.M(1769473));
                return unit;
            case 1:
                MessageListState messageListState2 = (MessageListState) stateArg;
                AccountViewModel accountViewModel2 = (AccountViewModel) viewModelArg;
                NoticeViewModel noticeViewModel = (NoticeViewModel) sheetArg;
                Modifier modifier2 = (Modifier) confirmArg;
                ZeroArgCallback onDismissCallback2 = (ZeroArgCallback) dismissArg;
                ZeroArgCallback onSaveCallback2 = (ZeroArgCallback) saveArg;
                OneArgCallback onCloseCallback2 = (OneArgCallback) closeArg;
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // This has the same argument shape as kind 0. Only the screen model type and the
                // composable called differ.
                MessageUi.renderMessageBody(messageListState2, accountViewModel2, noticeViewModel, modifier2, this.density, onDismissCallback2, onSaveCallback2, onCloseCallback2, composer2, u_2.M(1769473));
                return unit;
            case 2:
                MessageListState messageListState3 = (MessageListState) stateArg;
                AccountViewModel accountViewModel3 = (AccountViewModel) viewModelArg;
                FeedViewModel feedViewModel = (FeedViewModel) sheetArg;
                Modifier modifier3 = (Modifier) confirmArg;
                ZeroArgCallback onDismissCallback3 = (ZeroArgCallback) dismissArg;
                ZeroArgCallback onSaveCallback3 = (ZeroArgCallback) saveArg;
                OneArgCallback onCloseCallback3 = (OneArgCallback) closeArg;
                t_2 composer3 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // This has the same shape as kinds 0 and 1, with the screen model cast to
                // FeedViewModel.
                ContributorsScreenKt.ContributorsContent(messageListState3, accountViewModel3, feedViewModel, modifier3, this.density, onDismissCallback3, onSaveCallback3, onCloseCallback3, composer3, u_2.M(1769473));
                return unit;
            default:
                z0_2 mutableState = (z0_2) stateArg;
                z0_2 mutableState2 = (z0_2) viewModelArg;
                z0_2 mutableState3 = (z0_2) sheetArg;
                String str = (String) confirmArg;
                List list = (List) dismissArg;
                StateHolder stateHolder = (StateHolder) saveArg;
                Boolean bool = (Boolean) closeArg;
                t_2 composer4 = (t_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Both arguments are derived from the changed bits: bit 0, and whether the low two
                // bits differ from 2. For example, changed=2 gives (0, false) and changed=3 gives
                // (1, true). When the call returns false, the else branch runs and none of the
                // content below is composed.
                if (composer4.S(intValue & 1, (intValue & 3) != 2)) {
                    // The full-size overlay exists only while the first mutable state is true.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer4.b0(-885645857);
                        FlowEmitterState flowEmitterState = (FlowEmitterState) composer4.j(CompositionLocals.LocalContext);
                        SizeModifier fullSizeModifier = SizeKt.fullSize;
                        Object rememberedValue = composer4.P();
                        h_2 emptyMarker = o_2.a;
                        // The interaction handle is created only when the slot holds the empty
                        // marker, so later recompositions reuse the same handle.
                        if (rememberedValue == emptyMarker) {
                            rememberedValue = InteractionSources.remember(composer4);
                        }
                        InteractionHandle interactionHandle = (InteractionHandle) rememberedValue;
                        boolean changed = composer4.f(flowEmitterState);
                        Object rememberedValue2 = composer4.P();
                        // The runner is rebuilt whenever the context-local value changes or the
                        // slot is empty. This keeps the captured FlowEmitterState current while
                        // the same three mutable states are passed with kind 12.
                        if (changed || rememberedValue2 == emptyMarker) {
                            UiActionRunner uiActionRunner = new UiActionRunner(flowEmitterState, mutableState, mutableState2, mutableState3, 12);
                            composer4.l0(uiActionRunner);
                            rememberedValue2 = uiActionRunner;
                        }
                        // The remembered runner is passed as the ZeroArgCallback argument of
                        // SheetHelper.show on the full-size modifier and the remembered
                        // interaction handle. The result is then rendered.
                        BadgeComposables.render(SheetHelper.show(fullSizeModifier, interactionHandle, null, false, null, (ZeroArgCallback) rememberedValue2, 28), composer4, 0);
                        composer4.p(false);
                    } else {
                        composer4.b0(-885035622);
                        composer4.p(false);
                    }
                    // The first mutable state is read again here to drive AnimatedVisibility, so
                    // the panel shows and hides together with the overlay above.
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    Object rememberedValue3 = composer4.P();
                    h_2 emptyMarker2 = o_2.a;
                    // Enter and exit each remember their own DispatchFunction(19) instance,
                    // created on the first composition only.
                    if (rememberedValue3 == emptyMarker2) {
                        rememberedValue3 = new DispatchFunction(19);
                        composer4.l0(rememberedValue3);
                    }
                    OneArgCallback enterOffset = (OneArgCallback) rememberedValue3;
                    AnimationSpec animationSpec = TransitionDefaults.None;
                    long offsetStep = 1;
                    // This packs the step into both 32-bit halves: (1 << 32) | 1 = 4294967297.
                    long packedOffset = (offsetStep << 32) | (offsetStep & 4294967295L);
                    // Enter and exit use identical floatSpec arguments (0, 400, the packed value,
                    // 1), built as two separate objects.
                    SelectionKey floatSpec = AnimateHelper.floatSpec(0.0f, 400.0f, new FloatValue(packedOffset), 1);
                    // The enter slide uses direction value 1, and the exit slide below uses 3;
                    // each pairs with its own remembered offset function.
                    SlideOffset slideOffset = new SlideOffset(1, enterOffset);
                    // The slide frame is combined with a fade-in through withDefaults; the exit
                    // below combines its slide with a fade-out in the same way.
                    EnterTransition withDefaults = new EnterTransition(new TransitionSpecData(null, new TransitionFrame(slideOffset, floatSpec), null, null, null, 125)).withDefaults(TransitionDefaults.fadeIn(null, 3));
                    Object rememberedValue4 = composer4.P();
                    if (rememberedValue4 == emptyMarker2) {
                        rememberedValue4 = new DispatchFunction(19);
                        composer4.l0(rememberedValue4);
                    }
                    OneArgCallback exitOffset = (OneArgCallback) rememberedValue4;
                    SelectionKey floatSpec2 = AnimateHelper.floatSpec(0.0f, 400.0f, new FloatValue(packedOffset), 1);
                    SlideOffset slideOffset2 = new SlideOffset(3, exitOffset);
                    ExitTransition withDefaults2 = new ExitTransition(new TransitionSpecData(null, new TransitionFrame(slideOffset2, floatSpec2), null, null, null, 125)).withDefaults(TransitionDefaults.fadeOut(null, 3));
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Alignment alignment = Alignments.topStart;
                    AlignmentHelper alignmentHelper = AlignmentHelper.instance;
                    // The panel is aligned top-start, and its body is AnimatedPanelContent
                    // capturing the same density, states, flag, string, list and holder. It is
                    // wrapped as a composable lambda under the fixed key 205146576.
                    AnimatedVisibility.show(booleanValue, alignmentHelper.align(modifierCompanion, alignment), withDefaults, withDefaults2, null, ComposableLambdaHelper.composableLambda(205146576, new AnimatedPanelContent(this.density, mutableState, mutableState2, mutableState3, bool, str, list, stateHolder), composer4), composer4, 200064, 16);
                } else {
                    composer4.V();
                }
                return unit;
        }
    }
}
