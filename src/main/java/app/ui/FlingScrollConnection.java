/*
 * Nested-scroll hook that lets a vertical fling state absorb scrolling. For source 1, upward
 * pre-scroll deltas and all post-scroll deltas are clamped into holder.flingState, and the change
 * in its stored offset is reported back. The fling hooks forward the vertical velocity to onFling.
 * Offsets travel as packed longs, with x in the high 32 bits and y in the low 32 bits.
 */
package app.ui;

import app.callbacks2.OneArgCallback;
import app.ui.content2.FlingState;
import app.ui.gesture.LayoutNode;
import continuation.Continuation;
import nestedscroll.NestedScrollConnection;
import units.Velocity;

public final class FlingScrollConnection implements NestedScrollConnection {
    public final ValueHolder holder;
    public final OneArgCallback onFling;

    public FlingScrollConnection(ValueHolder holder, OneArgCallback onFling) {
        LayoutNode vertical = LayoutNode.Vertical;
        this.holder = holder;
        this.onFling = onFling;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        LayoutNode vertical = LayoutNode.Vertical;
        // The low 32 bits hold the y component as raw float bits.
        float dy = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
        float fallback = 0.0f;
        if (dy < 0.0f && source == 1) {
            FlingState state = this.holder.flingState;
            float clamped = state.clampOffset(dy);
            // A NaN stored offset counts as 0, so the first scroll reports the whole clamped
            // value, e.g. clamped -20 with NaN before returns an offset of -20.
            float previous = !Float.isNaN(state.offsetValue()) ? state.offsetValue() : fallback;
            state.offsetState.setValue(clamped);
            return this.toOffset(clamped - previous);
        }
        return 0L;
    }

    /** Packs a vertical delta into an offset whose x component is zero. */
    public final long toOffset(float dy) {
        LayoutNode vertical = LayoutNode.Vertical;
        LayoutNode axis = LayoutNode.Vertical;
        long x = Float.floatToRawIntBits(0.0f);
        // e.g. dy = 1.0f packs to 0x000000003F800000, because x = 0.0f contributes zero high bits.
        return Float.floatToRawIntBits(dy) & 0xFFFFFFFFL | x << 32;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        LayoutNode vertical = LayoutNode.Vertical;
        // After a fling the vertical velocity is always forwarded, and the full available velocity
        // is returned.
        float velocityY = Velocity.y(available);
        Float boxed = new Float(velocityY);
        this.onFling.invoke(boxed);
        return new Velocity(available);
    }

    @Override
    public final long onPostScroll(long consumed, long available, int source) {
        if (source == 1) {
            FlingState state = this.holder.flingState;
            LayoutNode vertical = LayoutNode.Vertical;
            float clamped = state.clampOffset(Float.intBitsToFloat((int) (available & 0xFFFFFFFFL)));
            float previous = Float.isNaN(state.offsetValue()) ? 0.0f : state.offsetValue();
            state.offsetState.setValue(clamped);
            return this.toOffset(clamped - previous);
        }
        return 0L;
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {
        LayoutNode vertical = LayoutNode.Vertical;
        float velocityY = Velocity.y(available);
        ValueHolder holder = this.holder;
        float current = holder.flingState.contentOffset();
        float maxX = holder.flingState.bounds().maxX();
        // Only an upward fling while the content offset is past bounds().maxX is forwarded and
        // claimed; otherwise zero velocity is returned.
        if (velocityY < 0.0f && current > maxX) {
            Float boxed = new Float(velocityY);
            this.onFling.invoke(boxed);
        } else {
            available = 0L;
        }
        return new Velocity(available);
    }
}
