/*
 * Runs one decay step. The velocity becomes a clamped offset, passes through the overscroll helper
 * as source 2, and comes back as a velocity.
 */
package app.ui.gesture;

import foundation.CancelledException;

public final class DecayAnimation implements DecaySpec {
    public final OverscrollHelper helper;
    public final FlingOwner owner;

    public DecayAnimation(FlingOwner owner, OverscrollHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final float decay(float velocity) {
        FlingOwner owner = this.owner;
        // cancelCheck is called only for a nonzero velocity; if it then returns false, the step
        // throws CancelledException.
        if (Math.abs(velocity) != 0.0f && !(Boolean) owner.cancelCheck.invoke()) {
            throw new CancelledException("The fling animation was cancelled", 0);
        }
        long offset = owner.clampOffset(owner.velocityToOffset(velocity));
        return owner.offsetToVelocity(owner.unclampOffset(this.helper.consumeOverscroll(2, offset)));
    }
}
