/*
 * Tracks how much positive y scroll has built up before a fling and reports state changes to a
 * listener. onPreScroll adds positive y deltas to a running total and subtracts negative ones
 * without going below zero. After each change it sets ThresholdReached when the total meets the
 * threshold, and Idle otherwise. It never consumes any scroll, since it returns 0. onPreFling
 * turns ThresholdReached into Triggered, then resets the total and the state to Idle.
 */
package app.pager;

import app.callbacks2.OneArgCallback;

import continuation.Continuation;

import media.ImageItem;

import scroll.ScrollConnection;

public final class DragThresholdTracker implements ScrollConnection {

    public final float threshold;

    public final OneArgCallback listener;

    public float accumulated = 0.0f;

    public DragState state = DragState.Idle;

    public DragThresholdTracker(float threshold, OneArgCallback listener) {
        this.threshold = threshold;
        this.listener = listener;
    }

    @Override // scroll.ScrollConnection
    public final long onPreScroll(int source, long available) {
        float deltaY = Float.intBitsToFloat((int) (4294967295L & available));
        if (deltaY > 0.0f) {
            float total = this.accumulated + Float.intBitsToFloat((int) (available & 4294967295L));
            this.accumulated = total;
            updateState(total >= this.threshold ? DragState.ThresholdReached : DragState.Idle);
        } else {
            if (Float.intBitsToFloat((int) (4294967295L & available)) < 0.0f) {
                float current = this.accumulated;
                // Example: with threshold 100 and a total of 30, a delta of -50 gives -20, which
                // is clamped to 0, so the state becomes Idle.
                if (current > 0.0f) {
                    float reduced = Float.intBitsToFloat((int) (available & 4294967295L)) + current;
                    if (reduced < 0.0f) {
                        reduced = 0.0f;
                    }
                    this.accumulated = reduced;
                    updateState(reduced >= this.threshold ? DragState.ThresholdReached : DragState.Idle);
                }
            }
        }
        return 0L;
    }

    /**
     * The listener fires only on a real change, so repeated deltas on the same side of the
     * threshold do not notify it again.
     */
    public final void updateState(DragState newState) {
        if (newState != this.state) {
            this.state = newState;
            this.listener.invoke(newState);
        }
    }

    @Override // scroll.ScrollConnection
    public final Object onPreFling(long available, Continuation continuation) {
        if (this.state == DragState.ThresholdReached) {
            updateState(DragState.Triggered);
        }
        this.accumulated = 0.0f;
        updateState(DragState.Idle);
        return new ImageItem(0L);
    }
}
