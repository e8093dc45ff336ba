/*
 * Run by the composition with a composer and an int it does not use. It rebuilds the changed flags
 * from the captured ones and repeats the DrameLor call, so every run uses the values frozen at
 * construction.
 */
package app.home;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.ui.concept.ConceptComposablesKt;

import kotlincore.Unit;

import r1.p_2;

/**
 * Restart callback that redraws DrameLor with the arguments captured at construction.
 */
public final class ContentWrapper implements TwoArgCallback {
    /**
     * Flags from the original call; bit 1 is set on each run before they go through u_2.M.
     */
    public final int changedFlags;
    public final boolean enabled;
    /**
     * May be null; it is passed to DrameLor unchanged.
     */
    public final Integer index;
    public final float fraction;
    public final p_2 modifier;
    public final LoadMoreViewModel viewModel;
    public final String conceptId;

    public ContentWrapper(String conceptId, boolean enabled, Integer index, float fraction, p_2 modifier, LoadMoreViewModel viewModel, int changedFlags) {
        this.conceptId = conceptId;
        this.enabled = enabled;
        this.index = index;
        this.fraction = fraction;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = u_2.M(this.changedFlags | 1);
        String id = this.conceptId;
        boolean isEnabled = this.enabled;
        Integer position = this.index;
        float ratio = this.fraction;
        p_2 modifier = this.modifier;
        LoadMoreViewModel model = this.viewModel;
        // The argument order must match DrameLor's parameters.
        ConceptComposablesKt.DrameLor(id, isEnabled, position, ratio, modifier, model, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
