package app.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.banner.BannerViewModel;
import app.banner.SearchDispatchCoroutine;
import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.comment.CommentUtils;
import app.comment.list.ConceptSelectionSheetKt;
import app.comment.list.ConceptSelectionViewModel;
import videofeed.apimodels.CommentDetail;
import app.comment3.CommentListController;
import app.compose.ComposableCache;
import app.concept.create.CharacterEditorKt;
import app.concept.create.ConceptType;
import app.concept.ui.ConceptDialogsKt;
import app.contributor.ContributorRankingKt;
import app.contributor.TopThreeContributors;
import app.coroutine.FeedComponents;
import app.dispatch2.TextStyle;
import app.dispatch3.LambdaDispatcher;
import drafts.DraftHolder;
import drafts.DraftState;
import app.draw.DrawModifiers;
import app.factory.ComposeHelpers;
import app.focus.Modifiers;
import app.graphics.BasicShapes;
import app.graphics.ColorValues;
import app.graphics.TextSelectionColors;
import app.interaction.ScopeHolder;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.BoxScope;
import app.layout.Boxes;
import app.layout.FillElement;
import app.layout.HorizontalArrangement;
import app.layout.LayoutModifiers;
import app.layout.RowMeasurePolicy;
import app.layout.Rows;
import app.layout.Sizes;
import app.layout.SpacedArrangement;
import app.layout.Weights;
import app.lazy.LazyLists;
import app.measure.MeasurePolicy;
import app.measure.ModifierExt;
import app.modifier.Alignments;
import androidx.compose.ui.BiasAlignment;
import app.modifier.ComposedModifiers;
import app.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.node.NodeUpdate;
import app.outline.ComposeOutlines;
import app.player.session.PlayerSession;
import app.profile2.ValueChangeHandler;
import app.remix.RemixComposerViewModel;
import app.remix.ViewClickAction;
import app.remix.ViewStateHolder;
import app.remix.WindowEffect;
import app.shape.Shapes;
import app.share2.DispatchLambda;
import app.style.AppColors;
import app.style.SearchDefaults;
import androidx.compose.ui.text.input.TextFieldValue;
import app.theme.TagEditorComposables;
import app.theme.TextStateViewModel;
import app.ui.compose2.ActionConfig;
import app.ui.compose2.KeyboardConfig;
import app.ui.compose2.TextFieldComposables;
import app.ui2.ComposeComponents;
import app.ui4.MessageUi;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.webview2.TextFieldCallbacks;
import imagegen.ImageGeneratorComposables;

import java.util.List;
import java.util.UUID;

/* Composable content bodies sharing one class; index selects which body runs. */
public final class ComposeContentLambda implements TwoArgCallback {

    /**
     * Selects which body invoke runs. Values 0 through 12 each have a case, and every other value,
     * negative ones included, falls to the default search-bar body.
     */
    public final int index;
    /**
     * first through fifth hold the captured arguments for the chosen body. Their runtime types
     * depend on index, and each case casts them back to what its body expects. A mismatch between
     * index and stored types therefore fails with a ClassCastException only when invoke runs, not
     * at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the five arguments in order and the selector last. No check ties index to the types
     * stored, so the caller must pass objects matching the case it selects.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Runs the body chosen by index with obj as the composer, cast to
     * androidx.compose.runtime.t_2. Cases 6, 8, 11 and the default read obj2 as an Integer bit
     * field and return directly. All other cases ignore obj2, call one composable with the
     * captured fields, then break to the shared Unit return at the end.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The argument order differs from the field order: fifth, the ComposableCache,
                // goes third, and third and fourth follow it. The constructor taking four slots
                // and a cache stores them to match this order.
                SlotLayouts.layout((TwoArgCallback) this.first, (TwoArgCallback) this.second, (ComposableCache) this.fifth, (TwoArgCallback) this.third, (TwoArgCallback) this.fourth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(385));
                break;
            case 1:
                // Like the other one-call cases, the last argument comes from u_2.M with a fixed
                // per-case constant, here 7, rather than from obj2. Changing the constant changes
                // what the callee receives for every invocation of this case.
                ConceptSelectionSheetKt.ConceptSelectionSheet((r1.p_2) this.first, (ConceptSelectionViewModel) this.second, (OneArgCallback) this.third, (OneArgCallback) this.fourth, (ZeroArgCallback) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(7));
                break;
            case 2:
                ContributorRankingKt.showRankingCard((String) this.first, (String) this.second, (String) this.third, (TopThreeContributors) this.fourth, (Modifier) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(1));
                break;
            case 3:
                CommentUtils.renderComment((CommentDetail) this.first, (String) this.second, (CommentListController) this.third, (List) this.fourth, (String) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(1));
                break;
            case 4:
                CharacterEditorKt.renderNameField((String) this.first, (OneArgCallback) this.second, (String) this.third, (w1.u_2) this.fourth, (Modifier) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(221185));
                break;
            case 5:
                ComposeComponents.CustomTypeSelector((ConceptType) this.first, (String) this.second, (OneArgCallback) this.third, (ZeroArgCallback) this.fourth, (Modifier) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(1));
                break;
            case 6: {
                RemixComposerViewModel remixComposerViewModel = (RemixComposerViewModel) this.first;
                View view = (View) this.second;
                w1.l_2 viewState = (w1.l_2) this.third;
                DraftHolder draftHolder = (DraftHolder) this.fourth;
                androidx.compose.runtime.b3_2 draftStateValue = (androidx.compose.runtime.z0_2) this.fifth;
                androidx.compose.runtime.t_2 composer3 = (androidx.compose.runtime.t_2) obj;
                int intValue = (Integer) obj2;
                // The body runs only when S returns true. S gets bit 0 of intValue and whether the
                // low two bits differ from 2. For example, intValue 2 passes false as the second
                // argument and intValue 3 passes true. When S returns false, only V is called and
                // nothing below is emitted.
                if (composer3.S(intValue & 1, (intValue & 3) != 2)) {
                    View localView = (View) composer3.j(AndroidCompositionLocals_androidKt.getLocalView());
                    boolean viewChanged = composer3.h(localView);
                    Object windowEffect = composer3.P();
                    androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
                    // A new WindowEffect for the current local view is built only when the view
                    // check reports a change or the value read back equals the empty marker.
                    // Otherwise the stored object is reused, and it is then passed with localView
                    // to u_2.d.
                    if (viewChanged || windowEffect == empty) {
                        windowEffect = new WindowEffect(localView, 0);
                        composer3.l0(windowEffect);
                    }
                    androidx.compose.runtime.u_2.d(localView, (OneArgCallback) windowEffect, composer3);
                    FillElement fillMaxSize = Sizes.fillMaxSize;
                    // Opens the outer top-start box that fills the size. The sequence below,
                    // composite-key hash, local map, materialized modifier, e0, then k or o0
                    // depending on the S flag, then the node setters, is repeated for every node
                    // this class emits. Its order must be kept, and each opening needs a matching
                    // p(true) later.
                    MeasurePolicy outerPolicy = Boxes.measurePolicy(Alignments.topStart, false);
                    int outerKeyHash = Long.hashCode(composer3.T);
                    androidx.compose.runtime.k1_2 outerLocalMap = composer3.l();
                    Modifier outerModifier = ComposedModifiers.materialize(composer3, fillMaxSize);
                    NodeFactory constructor = NodeSetters.constructor;
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(constructor);
                    } else {
                        composer3.o0();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    androidx.compose.runtime.u_2.J(composer3, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    androidx.compose.runtime.u_2.J(composer3, outerLocalMap, setLocalMap);
                    Integer outerHashKey = outerKeyHash;
                    NodeSetter setCompositeKey = NodeSetters.setCompositeKey;
                    androidx.compose.runtime.u_2.x(composer3, outerHashKey, setCompositeKey);
                    NodeUpdate applyKey = NodeSetters.applyKey;
                    androidx.compose.runtime.u_2.F(composer3, applyKey);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    androidx.compose.runtime.u_2.J(composer3, outerModifier, setModifier);
                    // The first child is a full-size scrim. Its background is scrimBase at 0.1
                    // alpha on a rectangle, and clicking it runs a ViewClickAction built with tag
                    // 2 from the view model, view and view state.
                    Modifier scrimModifier = DrawModifiers.background(fillMaxSize, ColorValues.copyWithAlpha(0.1F, ColorValues.scrimBase), BasicShapes.rectangle);
                    Object sourceValue = composer3.P();
                    // The interaction source is created only when the read value is the empty
                    // marker. It is not compared against any input, so the same source is kept
                    // across later runs.
                    ScopeHolder interactionSource = (ScopeHolder) (sourceValue == empty ? ComposeOutlines.rememberSource(composer3) : sourceValue);
                    boolean backgroundChanged = composer3.h(remixComposerViewModel) | composer3.h(view) | composer3.h(viewState);
                    Object backgroundClick = composer3.P();
                    if (backgroundChanged || backgroundClick == empty) {
                        backgroundClick = new ViewClickAction(remixComposerViewModel, view, viewState, 2);
                        composer3.l0(backgroundClick);
                    }
                    Boxes.Box(DrawModifiers.clickable(scrimModifier, interactionSource, null, false, null, (ZeroArgCallback) backgroundClick, 28), composer3, 0);
                    // The second child is a box with safe padding, bottom-aligned, that hosts the
                    // remix composer. It reuses the setter objects fetched for the outer box.
                    Modifier innerModifier = LayoutModifiers.safePadding(fillMaxSize);
                    MeasurePolicy innerPolicy = Boxes.measurePolicy(Alignments.bottom, false);
                    int innerKeyHash = Long.hashCode(composer3.T);
                    androidx.compose.runtime.k1_2 innerLocalMap = composer3.l();
                    Modifier innerMaterialized = ComposedModifiers.materialize(composer3, innerModifier);
                    composer3.e0();
                    if (composer3.S) {
                        composer3.k(constructor);
                    } else {
                        composer3.o0();
                    }
                    androidx.compose.runtime.u_2.J(composer3, innerPolicy, setMeasurePolicy);
                    androidx.compose.runtime.u_2.J(composer3, innerLocalMap, setLocalMap);
                    ComposeOutlines.setCompositeKey(innerKeyHash, composer3, setCompositeKey, composer3, applyKey);
                    androidx.compose.runtime.u_2.J(composer3, innerMaterialized, setModifier);
                    // The holder is rebuilt when draftHolder, remixComposerViewModel, view or
                    // viewState changes, and captures all four.
                    boolean holderChanged = composer3.f(draftHolder) | composer3.h(remixComposerViewModel) | composer3.h(view) | composer3.h(viewState);
                    Object holderValue = composer3.P();
                    if (holderChanged || holderValue == empty) {
                        holderValue = new ViewStateHolder(draftHolder, remixComposerViewModel, view, viewState);
                        composer3.l0(holderValue);
                    }
                    ViewStateHolder viewStateHolder = (ViewStateHolder) holderValue;
                    DraftState draftState = (DraftState) draftStateValue.getValue();
                    // The composer text falls back to an empty string both when there is no draft
                    // state and when the draft's text is null, so ConceptRemixComposer never
                    // receives null here.
                    String str = draftState != null ? draftState.text : null;
                    if (str == null) {
                        str = "";
                    }
                    boolean secondaryChanged = composer3.h(remixComposerViewModel) | composer3.h(view) | composer3.h(viewState);
                    Object secondaryAction = composer3.P();
                    if (secondaryChanged || secondaryAction == empty) {
                        // The same class as the scrim click but with tag 3. It is rebuilt under
                        // the same three-input check and passed as the composer's Function0
                        // argument.
                        secondaryAction = new ViewClickAction(remixComposerViewModel, view, viewState, 3);
                        composer3.l0(secondaryAction);
                    }
                    ComposeHelpers.ConceptRemixComposer(remixComposerViewModel, str, viewStateHolder, (kotlin.jvm.functions.Function0) secondaryAction, Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), composer3, 24576);
                    // The first p(true) closes the inner bottom-aligned box and the second closes
                    // the outer full-size box. Removing either leaves the node structure
                    // unbalanced.
                    composer3.p(true);
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            }
            case 7:
                // The non-inlined form of the composer call: it takes the text, holder, action and
                // modifier directly from the captured fields.
                ComposeHelpers.ConceptRemixComposer((RemixComposerViewModel) this.first, (String) this.second, (androidx.compose.runtime.z0_2) this.third, (kotlin.jvm.functions.Function0) this.fourth, (r1.p_2) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(24577));
                break;
            case 8: {
                BannerViewModel bannerViewModel = (BannerViewModel) this.first;
                androidx.compose.runtime.b3_2 state = (androidx.compose.runtime.b3_2) this.second;
                androidx.compose.runtime.b3_2 state2 = (androidx.compose.runtime.b3_2) this.third;
                androidx.compose.runtime.b3_2 state3 = (androidx.compose.runtime.b3_2) this.fourth;
                androidx.compose.runtime.b3_2 state4 = (androidx.compose.runtime.b3_2) this.fifth;
                androidx.compose.runtime.t_2 composer4 = (androidx.compose.runtime.t_2) obj;
                int intValue2 = (Integer) obj2;
                // Same gate as case 6: shouldCompose is false for intValue 2 and depends on S for
                // values whose low two bits are not 2.
                boolean shouldCompose = composer4.S(intValue2 & 1, (intValue2 & 3) != 2);
                Unit unit = Unit.INSTANCE;
                if (shouldCompose) {
                    // The column fills the size, gets an offset from OffsetLambda(18) and 16 of
                    // horizontal padding, and spaces items 12 apart.
                    Modifier modifierB = LayoutModifiers.paddingHorizontal(LayoutModifiers.offset(Sizes.fillMaxSize, new OffsetLambda(18)), 16, 0.0F, 2);
                    SpacedArrangement arrangement = Arrangements.spacedBy(12);
                    // The list content is rebuilt when the view model fails the h check or any of
                    // the four states fails the f check. The view model and the states are
                    // compared by different composer methods.
                    boolean contentChanged = composer4.h(bannerViewModel) | composer4.f(state) | composer4.f(state2) | composer4.f(state3) | composer4.f(state4);
                    Object listContent = composer4.P();
                    androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
                    if (contentChanged || listContent == empty) {
                        // DispatchLambda captures the view model and all four states with tag 3.
                        // The lazy column invokes it as its item-building callback.
                        DispatchLambda dispatchLambda = new DispatchLambda(bannerViewModel, state, state2, state3, state4, 3);
                        composer4.l0(dispatchLambda);
                        listContent = dispatchLambda;
                    }
                    // The column is given the modifier, the 12-unit spacing and the content. The
                    // remaining positions are null or false, and the callee gets the trailing
                    // integers 24576 and 494.
                    LazyLists.LazyColumn(modifierB, null, null, arrangement, null, null, false, null, (OneArgCallback) listContent, composer4, 24576, 494);
                    boolean viewModelChanged = composer4.h(bannerViewModel);
                    Object effect = composer4.P();
                    if (viewModelChanged || effect == empty) {
                        // The coroutine object is rebuilt only when bannerViewModel changes. It is
                        // passed to u_2.f with Unit as the other argument, and Unit never changes
                        // between runs.
                        effect = new SearchDispatchCoroutine(bannerViewModel, null, 1);
                        composer4.l0(effect);
                    }
                    androidx.compose.runtime.u_2.f(composer4, unit, (TwoArgCallback) effect);
                } else {
                    composer4.V();
                }
                return unit;
            }
            case 9:
                ImageGeneratorComposables.ImageList((List) this.first, (UUID) this.second, (OneArgCallback) this.third, (OneArgCallback) this.fourth, (Modifier) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(24577));
                break;
            case 10:
                FeedComponents.SessionRow((PlayerSession) this.first, (String) this.second, (Boolean) this.third, (Long) this.fourth, (Modifier) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(24585));
                break;
            case 11: {
                Modifier modifier2 = (Modifier) this.first;
                androidx.compose.runtime.z0_2 mutableState = (androidx.compose.runtime.z0_2) this.second;
                ComposableCache composableCache = (ComposableCache) this.fifth;
                r0.c_2 contentHost = (r0.c_2) this.third;
                ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.fourth;
                androidx.compose.runtime.t_2 composer5 = (androidx.compose.runtime.t_2) obj;
                int iIntValue3 = (Integer) obj2;
                if (composer5.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    Object sizeCallback = composer5.P();
                    // Unlike the other cached values, the size callback is built only when the
                    // slot holds the empty marker. Later runs with a different mutableState keep
                    // the first StateLambda and the state it captured.
                    if (sizeCallback == androidx.compose.runtime.o_2.a) {
                        sizeCallback = new StateLambda(mutableState, 23);
                        composer5.l0(sizeCallback);
                    }
                    // Wraps the caller's modifier so that size changes reach the StateLambda with
                    // tag 23 before the box is laid out.
                    Modifier modifierM2 = ModifierExt.onSizeChanged(modifier2, (OneArgCallback) sizeCallback);
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, true);
                    int keyHash = Long.hashCode(composer5.T);
                    androidx.compose.runtime.k1_2 localMap = composer5.l();
                    Modifier modifierC4 = ComposedModifiers.materialize(composer5, modifierM2);
                    NodeFactory constructor = NodeSetters.constructor;
                    composer5.e0();
                    if (composer5.S) {
                        composer5.k(constructor);
                    } else {
                        composer5.o0();
                    }
                    androidx.compose.runtime.u_2.J(composer5, boxPolicy, NodeSetters.setMeasurePolicy);
                    androidx.compose.runtime.u_2.J(composer5, localMap, NodeSetters.setLocalMap);
                    androidx.compose.runtime.u_2.x(composer5, keyHash, NodeSetters.setCompositeKey);
                    androidx.compose.runtime.u_2.F(composer5, NodeSetters.applyKey);
                    androidx.compose.runtime.u_2.J(composer5, modifierC4, NodeSetters.setModifier);
                    // Inside the box, the cached content is invoked first with 0 as its second
                    // argument. The host's content is then emitted with the dismiss callback, so
                    // the two are emitted in that order under the same box.
                    composableCache.invoke(composer5, Integer.valueOf(0));
                    contentHost.content(zeroArgCallback, composer5, 6);
                    // A single p(true) closes the one box opened above.
                    composer5.p(true);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            }
            case 12:
                // The tag editor receives the modifier, list, callbacks and text-state view model
                // in field order.
                TagEditorComposables.TagEditor((Modifier) this.first, (List) this.second, (ZeroArgCallback) this.third, (OneArgCallback) this.fourth, (TextStateViewModel) this.fifth, (androidx.compose.runtime.t_2) obj, androidx.compose.runtime.u_2.M(385));
                break;
            default: {
                // The default body builds a full-width row. Inside it, a weighted, rounded search
                // field holds an icon, a spacer and a box with the hint and text field, followed
                // by a search button.
                View view = (View) this.first;
                w1.l_2 viewState2 = (w1.l_2) this.second;
                OneArgCallback oneArgCallback = (OneArgCallback) this.third;
                androidx.compose.runtime.z0_2 mutableState2 = (androidx.compose.runtime.z0_2) this.fourth;
                w1.u_2 editorState = (w1.u_2) this.fifth;
                androidx.compose.runtime.t_2 composer6 = (androidx.compose.runtime.t_2) obj;
                int intValue = (Integer) obj2;
                if (composer6.S(intValue & 1, (intValue & 3) != 2)) {
                    EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                    Modifier modifierD = Sizes.fillMaxWidth(baseModifier, 1.0F);
                    Alignment.Vertical centerVertically = Alignments.centerVertically;
                    HorizontalArrangement horizontalArrangement = Arrangements.start;
                    // Both rows use start arrangement with vertical centering, built with the same
                    // trailing value 48.
                    RowMeasurePolicy rowPolicy = Rows.measurePolicy(horizontalArrangement, centerVertically, composer6, 48);
                    int rowKeyHash = Long.hashCode(composer6.T);
                    androidx.compose.runtime.k1_2 rowLocalMap = composer6.l();
                    Modifier modifierC5 = ComposedModifiers.materialize(composer6, modifierD);
                    NodeFactory constructor = NodeSetters.constructor;
                    composer6.e0();
                    if (composer6.S) {
                        composer6.k(constructor);
                    } else {
                        composer6.o0();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    androidx.compose.runtime.u_2.J(composer6, rowPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    androidx.compose.runtime.u_2.J(composer6, rowLocalMap, setLocalMap);
                    Integer rowHashKey = rowKeyHash;
                    NodeSetter setCompositeKey = NodeSetters.setCompositeKey;
                    androidx.compose.runtime.u_2.x(composer6, rowHashKey, setCompositeKey);
                    NodeUpdate applyKey = NodeSetters.applyKey;
                    androidx.compose.runtime.u_2.F(composer6, applyKey);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    androidx.compose.runtime.u_2.J(composer6, modifierC5, setModifier);
                    // The inner row takes the remaining width through weight 1. It is 36 high with
                    // a searchBackground fill in an 18-radius rounded shape, which is half its
                    // height, and has 12 of horizontal padding.
                    Modifier modifierF = LayoutModifiers.paddingHorizontal(DrawModifiers.background(Sizes.height(Weights.weight(baseModifier, 1.0F), 36), AppColors.searchBackground, Shapes.rounded(18)), 12,
                            0.0F, 2);
                    RowMeasurePolicy fieldPolicy = Rows.measurePolicy(horizontalArrangement, centerVertically, composer6, 48);
                    int fieldKeyHash = Long.hashCode(composer6.T);
                    androidx.compose.runtime.k1_2 fieldLocalMap = composer6.l();
                    Modifier modifierC6 = ComposedModifiers.materialize(composer6, modifierF);
                    composer6.e0();
                    if (composer6.S) {
                        composer6.k(constructor);
                    } else {
                        composer6.o0();
                    }
                    androidx.compose.runtime.u_2.J(composer6, fieldPolicy, setMeasurePolicy);
                    androidx.compose.runtime.u_2.J(composer6, fieldLocalMap, setLocalMap);
                    ComposeOutlines.setCompositeKey(fieldKeyHash, composer6, setCompositeKey, composer6, applyKey);
                    androidx.compose.runtime.u_2.J(composer6, modifierC6, setModifier);
                    ImageVector searchIcon = MessageUi.searchIcon();
                    long hintColor = AppColors.hint;
                    // iconSize is reused: it sizes the search icon at 20 and also becomes the
                    // second font-size value in the text style, with 16 for the hint and 14 for
                    // the typed text.
                    float iconSize = 20;
                    a1.z1_2.b(searchIcon, "搜索", Sizes.size(baseModifier, iconSize), hintColor, composer6, 3504, 0);
                    LayoutModifiers.Spacer(composer6, Sizes.size(baseModifier, 8));
                    Modifier modifierK = Weights.weight(baseModifier, 1.0F);
                    BiasAlignment centerStart = Alignments.centerStart;
                    // The weighted box aligns its children center-start. The hint text and the
                    // text field are both placed with that alignment, so they share the same spot.
                    MeasurePolicy boxPolicy = Boxes.measurePolicy(centerStart, false);
                    int boxKeyHash = Long.hashCode(composer6.T);
                    androidx.compose.runtime.k1_2 boxLocalMap = composer6.l();
                    Modifier modifierC7 = ComposedModifiers.materialize(composer6, modifierK);
                    composer6.e0();
                    if (composer6.S) {
                        composer6.k(constructor);
                    } else {
                        composer6.o0();
                    }
                    androidx.compose.runtime.u_2.J(composer6, boxPolicy, setMeasurePolicy);
                    androidx.compose.runtime.u_2.J(composer6, boxLocalMap, setLocalMap);
                    ComposeOutlines.setCompositeKey(boxKeyHash, composer6, setCompositeKey, composer6, applyKey);
                    androidx.compose.runtime.u_2.J(composer6, modifierC7, setModifier);
                    // The length comes from the annotated string of the current TextFieldValue, so
                    // any character, whitespace included, hides the hint.
                    int length = ((TextFieldValue) mutableState2.getValue()).getAnnotatedString().getText().length();
                    BoxScope boxScopeInstance = BoxScope.INSTANCE;
                    // The hint is shown only while the field is empty.
                    if (length == 0) {
                        // Each branch opens with b0 under its own distinct integer and closes with
                        // p(false). The branch with no content still opens and closes its group.
                        composer6.b0(-1798559252);
                        long jG = ConceptDialogsKt.fontSize(16, composer6);
                        AppButton.Text("搜索", boxScopeInstance.align(baseModifier, centerStart), hintColor, jG, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer6, 390, 0, 262120);
                        composer6.p(false);
                    } else {
                        composer6.b0(-1798250802);
                        composer6.p(false);
                    }
                    TextFieldValue textValue = (TextFieldValue) mutableState2.getValue();
                    Modifier modifierJ = Modifiers.focusRequester(boxScopeInstance.align(Sizes.fillMaxWidth(baseModifier, 1.0F), centerStart), editorState);
                    boolean zF3 = composer6.f(mutableState2);
                    Object objP9 = composer6.P();
                    androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
                    // The focus callback is rebuilt only when mutableState2 fails the f check. It
                    // is attached through onFocusChanged on a full-width modifier that also
                    // carries the focus requester from editorState.
                    if (zF3 || objP9 == empty) {
                        objP9 = new TextFieldCallbacks(mutableState2, 3);
                        composer6.l0(objP9);
                    }
                    Modifier fieldModifier = Modifiers.onFocusChanged(modifierJ, (kotlin.jvm.functions.Function1) objP9);
                    TextStyle textStyleConfig = new TextStyle(AppColors.text, ConceptDialogsKt.fontSize(14, composer6), null, 0L, null, 0, ConceptDialogsKt.fontSize(iconSize, composer6), null,
                            null, 16646140);
                    TextSelectionColors cursorBrush = new TextSelectionColors(ColorValues.cursor);
                    KeyboardConfig keyboardConfig = new KeyboardConfig(1, 3, 115);
                    // The IME action depends on four inputs. If any of them changes, a new
                    // LambdaDispatcher with tag 11 is built, and ActionConfig passes it as its
                    // second argument.
                    boolean imeChanged = composer6.h(view) | composer6.h(viewState2) | composer6.f(oneArgCallback) | composer6.f(mutableState2);
                    Object imeAction = composer6.P();
                    if (imeChanged || imeAction == empty) {
                        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(view, viewState2, oneArgCallback, mutableState2, 11);
                        composer6.l0(lambdaDispatcher);
                        imeAction = lambdaDispatcher;
                    }
                    OneArgCallback onImeAction = (OneArgCallback) imeAction;
                    ActionConfig actionConfig = new ActionConfig(null, onImeAction, null, 47);
                    // The value-change handler compares only mutableState2 and oneArgCallback, so
                    // changes to the view or view state alone reuse the existing
                    // ValueChangeHandler.
                    boolean valueChanged = composer6.f(mutableState2) | composer6.f(oneArgCallback);
                    Object onValueChange = composer6.P();
                    if (valueChanged || onValueChange == empty) {
                        onValueChange = new ValueChangeHandler(oneArgCallback, mutableState2, 4);
                        composer6.l0(onValueChange);
                    }
                    TextFieldComposables.TextField(textValue, (kotlin.jvm.functions.Function1) onValueChange, fieldModifier, false, textStyleConfig, keyboardConfig, actionConfig, true, 0, 0, null, null, cursorBrush, null, composer6,
                            102236160, 48664);
                    // These two p(true) calls close the weighted box and then the inner rounded
                    // row, so the button that follows is emitted in the outer row beside the
                    // field.
                    composer6.p(true);
                    composer6.p(true);
                    boolean z2 = composer6.h(view) | composer6.h(viewState2) | composer6.f(oneArgCallback) | composer6.f(mutableState2);
                    Object objP10 = composer6.P();
                    if (z2 || objP10 == empty) {
                        // The button click is rebuilt under the same four-input check as the IME
                        // action and also carries tag 11, but it uses a different class.
                        SearchConceptDataCompanion searchClick = new SearchConceptDataCompanion(view, viewState2, oneArgCallback, mutableState2, 11);
                        composer6.l0(searchClick);
                        objP10 = searchClick;
                    }
                    x4_2.i((ZeroArgCallback) objP10, null, false, null, null, null, SearchDefaults.buttonContent, composer6, 805306368, 510);
                    // Closes the outer full-width row opened at the start of this body.
                    composer6.p(true);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only by the cases that break. Every case returns Unit, whether it breaks or
        // returns directly.
        return Unit.INSTANCE;
    }

    /**
     * The flags argument is not stored, so this constructor behaves the same as the six-argument
     * one.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int flags, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Fixes index to 11 and places each argument in the field case 11 reads it from: the cache in
     * fifth, the host in third and the dismiss callback in fourth.
     */
    public ComposeContentLambda(Modifier modifier, androidx.compose.runtime.z0_2 sizeState, ComposableCache content, r0.c_2 contentHost, ZeroArgCallback onDismiss) {
        this.index = 11;
        this.first = modifier;
        this.second = sizeState;
        this.fifth = content;
        this.third = contentHost;
        this.fourth = onDismiss;
    }

    /**
     * Fixes index to 0 and stores the cache in fifth and the later slots in third and fourth. Case
     * 0 restores the argument order from these fields. The flags argument is not stored.
     */
    public ComposeContentLambda(TwoArgCallback firstSlot, TwoArgCallback secondSlot, ComposableCache content, TwoArgCallback thirdSlot, TwoArgCallback fourthSlot, int flags) {
        this.index = 0;
        this.first = firstSlot;
        this.second = secondSlot;
        this.fifth = content;
        this.third = thirdSlot;
        this.fourth = fourthSlot;
    }
}
