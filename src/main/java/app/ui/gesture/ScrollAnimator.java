/*
 * Runs a scroll by wrapping the amount, itself and the decay block in a FlingRunner, and executing
 * it in a scope fixed at construction to ContextDefaults.DEFAULT.
 */
package app.ui.gesture;

import app.animation.AnimationSpec;

import coroutines.BuildersKt2;

import kotlin.coroutines.Continuation;

public final class ScrollAnimator implements ScrollListener {
    /**
     * Mutable, unlike scope, so it can be replaced after construction.
     */
    public AnimationSpec mutatePriority;
    public final ContextHolder scope;

    public ScrollAnimator(AnimationSpec mutatePriority) {
        ContextHolder context = ContextDefaults.DEFAULT;
        this.mutatePriority = mutatePriority;
        this.scope = context;
    }

    @Override
    public final Object scroll(DecayAnimation block, float amount, Continuation continuation) {
        FlingRunner runner = new FlingRunner(amount, this, block, null);
        return BuildersKt2.runWithContext(this.scope, runner, continuation);
    }
}
