/*
 * Restart callback for a concept card in Compose: it captures the view model, holder, enabled
 * flag, configuration, three zj.a_2 callbacks and a modifier, and each invoke passes them
 * unchanged to CardLayoutKt.d with the given composer.
 */
package app.concept.editor;

import app.card.CardLayoutKt;
import app.holder.TaggedHolder;

import ai.audit.CreateInfoViewConfiguration;

import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r1.p_2;

public final class ConceptCardContent implements Function2 {
    public final ConceptEditViewModel viewModel;
    public final boolean enabled;
    public final CreateInfoViewConfiguration config;
    public final zj.a_2 onPrimary;
    public final zj.a_2 onSecondary;
    public final zj.a_2 onTertiary;
    public final p_2 modifier;
    public final TaggedHolder holder;

    public ConceptCardContent(ConceptEditViewModel viewModel, TaggedHolder holder, boolean enabled, CreateInfoViewConfiguration config, zj.a_2 onPrimary, zj.a_2 onSecondary, zj.a_2 onTertiary, p_2 modifier, int changed) {
        this.viewModel = viewModel;
        this.holder = holder;
        this.enabled = enabled;
        this.config = config;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a t_2 composer; any other type fails with ClassCastException.
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerValue;
        ((Integer) changedValue).getClass();
        // The bits passed on come from the fixed constant through u_2.M, not from the Integer
        // argument, which is only required to be non-null.
        int changedBits = u_2.M(1572865);
        CardLayoutKt.d(viewModel, holder, enabled, config, onPrimary, onSecondary, onTertiary, modifier, composer, changedBits);
        return Unit.INSTANCE;
    }
}
