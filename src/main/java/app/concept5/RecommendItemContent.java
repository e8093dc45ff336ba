/*
 * Builds one row of a lazy list of FollowedConceptItem entries from the item scope, row index,
 * composer and change mask. It picks a target alpha of 1.0 or 0.3 from the item's entry in alphas,
 * layoutState.g() and threshold, animates it, and applies it as a layer over an onPlaced modifier.
 * Each derived object is read through P and rebuilt and passed to l0 only when an input check
 * reports a change or the read value equals o_2.a. The row ends with drawTitleSection and a
 * ConceptDetailAction built from the three callbacks.
 */
package app.concept5;

import app.feed.ui.CallbackAdapter;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.t_2;

import app.util.AppUtils;

import base.Unit;

import java.util.List;

import app.editor.LazyItemScope;

import modifiers.Modifier2;
import modifiers.ModifierCompanion;

import placement.PlacementModifiers;

import state.StateMap;

import app.animation.SelectionDefaults;

import graphics.ColorFactory;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

public final class RecommendItemContent implements FourArgCallback {
    public final List items;
    public final StateMap alphas;
    public final float threshold;
    public final OneArgCallback onClick;
    public final OneArgCallback onLongPress;
    public final OneArgCallback onShown;
    public final o2_2 layoutState;

    public RecommendItemContent(List list, StateMap alphaMap, float threshold, OneArgCallback oneArgCallback, OneArgCallback oneArgCallback2, OneArgCallback oneArgCallback3, o2_2 layoutState) {
        this.items = list;
        this.alphas = alphaMap;
        this.threshold = threshold;
        this.onClick = oneArgCallback;
        this.onLongPress = oneArgCallback2;
        this.onShown = oneArgCallback3;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final LazyItemScope lazyItemScope = (LazyItemScope) obj;
        // The index must lie within items, since List.get throws for any other value.
        final int intValue = ((Number) obj2).intValue();
        t_2 composer = (t_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty = changed;
        // Bits already set in changed are kept; otherwise the scope check adds 4 or 2 and the
        // index check adds 32 or 16.
        if ((changed & 6) == 0) {
            dirty |= composer.f(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(intValue) ? 32 : 16;
        }
        // (dirty & 147) != 146 is false only when bit 0 is clear and bits 2, 16 and 128 are set:
        // for changed 128 with both checks adding 2 and 16, dirty is 146.
        if (!composer.S(dirty & 1, (dirty & 147) != 146)) {
            composer.V();
        } else {
            final FollowedConceptItem followedConceptItem = (FollowedConceptItem) this.items.get(intValue);
            composer.b0(2113377527);
            o2_2 layout = this.layoutState;
            float layoutValue = layout.g();
            StateMap alphaMap = this.alphas;
            Float alpha = (Float) alphaMap.get(followedConceptItem.id);
            // The target depends on layoutState.g(), threshold and the item's entry, so a change
            // in any of them recomputes it.
            boolean valuesChanged = composer.c(layoutValue) | composer.c(this.threshold);
            boolean alphaChanged = composer.f(alpha);
            Object alphaTarget = composer.P();
            androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
            if ((alphaChanged | valuesChanged) || alphaTarget == empty) {
                // Dim the item once its stored value lies beyond the layout value minus the threshold
                Float stored = (Float) alphaMap.get(followedConceptItem.id);
                // With g() at 1000 and threshold 200, a stored 900 exceeds 800 and gives 0.3,
                // while a stored 700, a missing entry, or a g() of 0 or less gives 1.0.
                if (layout.g() <= 0.0f || stored == null || !(stored.floatValue() > layout.g() - this.threshold)) {
                    alphaTarget = Float.valueOf(1.0F);
                } else {
                    alphaTarget = Float.valueOf(0.3F);
                }
                composer.l0(alphaTarget);
            }
            b3_2 animatedAlpha = SelectionDefaults.animateFloat(((Number) alphaTarget).floatValue(), null, "recommend_item_alpha", composer, 3072, 22);
            boolean itemChanged = composer.f(followedConceptItem);
            Object placementCallback = composer.P();
            // Only the item is checked here, since alphaMap is a field that stays fixed for this
            // instance.
            if (itemChanged || placementCallback == empty) {
                placementCallback = new CallbackAdapter(alphaMap, 27, followedConceptItem);
                composer.l0(placementCallback);
            }
            OneArgCallback oneArgCallback = (OneArgCallback) placementCallback;
            Modifier2 modifierCompanion = ModifierCompanion.instance;
            final Modifier2 placedModifier = PlacementModifiers.onPlaced(modifierCompanion, oneArgCallback);
            boolean animationChanged = composer.f(animatedAlpha);
            Object layerCallback = composer.P();
            if (animationChanged || layerCallback == empty) {
                layerCallback = new androidx.compose.runtime.f_2(5, animatedAlpha);
                composer.l0(layerCallback);
            }
            OneArgCallback oneArgCallback2 = (OneArgCallback) layerCallback;
            Modifier2 itemModifier = ColorFactory.applyLayer(placedModifier, oneArgCallback2);
            // The checks are joined with | rather than ||, so every f call runs each time, even
            // after one has reported a change.
            boolean clickChanged = composer.f(this.onClick) | composer.f(followedConceptItem);
            boolean longPressChanged = composer.f(this.onLongPress) | clickChanged;
            boolean shownChanged = composer.f(this.onShown) | longPressChanged;
            Object action = composer.P();
            if (shownChanged || action == empty) {
                // onClick becomes the fetcher, onLongPress the handler for a found detail, and
                // onShown the fallback, in ConceptDetailAction's constructor order.
                action = new ConceptDetailAction(this.onClick, followedConceptItem, this.onLongPress, this.onShown);
                composer.l0(action);
            }
            AppUtils.drawTitleSection(followedConceptItem, itemModifier, (ZeroArgCallback) action, composer, 0);
            composer.p(false);
        }
        return Unit.instance;
    }
}
