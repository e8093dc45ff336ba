/*
 * Divides a packed two-axis delta between edge overscroll effects and scrolling. consumeOverscroll
 * first lets idle edges absorb motion toward them and hands the rest to the ref owner's
 * consumeScroll. For source 1 it then pushes what the scroll left back into the edges, and finally
 * it feeds the raw delta to active edges, releasing those past their limit. Its state lives in the
 * shared FlingOwner: the orientation it overwrites, the EdgeEffects and their per-edge flags.
 */
package app.ui.gesture;

import android.widget.EdgeEffect;

import foundation.EdgeDefaults;
import foundation.EdgeEffects;
import foundation.EdgeState;
import foundation.OwnerRef;
import foundation.StretchEdgeEffect;

import geometry.OffsetValue;
import geometry.OffsetValue2;

public final class OverscrollHelper {
    /**
     * Shared with callers; consumeOverscroll writes its orientation on every call.
     */
    public final FlingOwner owner;

    public OverscrollHelper(FlingOwner scrollListener) {
        this.owner = scrollListener;
    }

    /**
     * Returns the part of the packed delta that the edges and scrolling took together; the caller
     * can subtract it from velocity to get what was left.
     */
    public final long consumeOverscroll(int orientation, long velocity) {
        FlingOwner owner = this.owner;
        // Written before anything else, so both the edge path and the fallback below see the new
        // orientation.
        owner.orientation = orientation;
        EdgeEffects edgeEffect = owner.edgeEffects;
        // Without edge effects, or with both behavior flags false, the whole delta goes straight
        // to the owner's consumeScroll at the bottom.
        if (edgeEffect != null && (owner.behavior.shouldUseFling() || owner.behavior.isEnabled())) {
            int orientationValue = owner.orientation;
            OwnerRef scrollableState = owner.ref;
            EdgeState edgeState = edgeEffect.state;
            // While the pending velocity is invalid, the edges are skipped and the ref owner
            // scrolls using its own state and orientation.
            if (OffsetValue2.isInvalid(edgeEffect.pendingVelocity)) {
                FlingOwner listener = (FlingOwner) scrollableState.owner;
                long consumedByScroll = listener.consumeScroll(listener.scrollState, velocity, listener.orientation);
                return new OffsetValue(consumedByScroll).packed;
            }
            // First call only: each edge whose flag is idle gets a zero pull, and then the effect
            // is marked initialized.
            if (!edgeEffect.initialized) {
                if (EdgeState.isIdle(edgeState.leftActive)) {
                    edgeEffect.pullLeft(0L);
                }
                if (EdgeState.isIdle(edgeState.rightActive)) {
                    edgeEffect.pullRight(0L);
                }
                if (EdgeState.isIdle(edgeState.topActive)) {
                    edgeEffect.pullTop(0L);
                }
                if (EdgeState.isIdle(edgeState.bottomActive)) {
                    edgeEffect.pullBottom(0L);
                }
                edgeEffect.initialized = true;
            }
            int edgeDefaults = EdgeDefaults.VALUE;
            // Deltas from source 2 are scaled by four before they pull the edges.
            float distance;
            if (orientationValue == 2) {
                distance = 4.0f;
            } else {
                distance = 1.0f;
            }
            // Scaling happens before any pull, so each edge sees the scaled amount; results are
            // converted back to input units below.
            long amount = OffsetValue.scale(distance, velocity);

            // The low 32 bits hold y as float bits, and the high 32 bits hold x.
            int yBits = (int) (velocity & 0xffffffffL);
            float consumedY;
            if (Float.intBitsToFloat(yBits) != 0.0f) {
                // An edge absorbs motion only toward itself and only while its flag is idle:
                // negative y goes to top, positive y to bottom.
                if (EdgeState.isIdle(edgeState.topActive) && Float.intBitsToFloat(yBits) < 0.0f) {
                    float pulled = edgeEffect.pullTop(amount);
                    if (!EdgeState.isIdle(edgeState.topActive)) {
                        edgeState.top().finish();
                    }
                    // If the edge took the whole scaled amount, the original y is returned
                    // exactly; otherwise the pull is divided back into input units. For example,
                    // with source 2, y = -10 is scaled to -40, and a pull of -20 gives -5.
                    consumedY = pulled == Float.intBitsToFloat((int) (amount & 0xffffffffL))
                            ? Float.intBitsToFloat(yBits)
                            : pulled / distance;
                } else if (EdgeState.isIdle(edgeState.bottomActive) && Float.intBitsToFloat(yBits) > 0.0f) {
                    float pulled = edgeEffect.pullBottom(amount);
                    if (!EdgeState.isIdle(edgeState.bottomActive)) {
                        edgeState.bottom().finish();
                    }
                    consumedY = pulled == Float.intBitsToFloat((int) (amount & 0xffffffffL))
                            ? Float.intBitsToFloat(yBits)
                            : pulled / distance;
                } else {
                    consumedY = 0.0f;
                }
            } else {
                consumedY = 0.0f;
            }

            int xBits = (int) (velocity >> 32);
            float consumedX;
            if (Float.intBitsToFloat(xBits) != 0.0f) {
                if (EdgeState.isIdle(edgeState.leftActive) && Float.intBitsToFloat(xBits) < 0.0f) {
                    float pulled = edgeEffect.pullLeft(amount);
                    if (!EdgeState.isIdle(edgeState.leftActive)) {
                        edgeState.left().finish();
                    }
                    if (pulled == Float.intBitsToFloat((int) (amount >> 32))) {
                        consumedX = Float.intBitsToFloat(xBits);
                    } else {
                        consumedX = pulled / distance;
                    }
                } else if (!EdgeState.isIdle(edgeState.rightActive) || !(Float.intBitsToFloat(xBits) > 0.0f)) {
                    // Reached when the right edge is not idle or x is not positive, so nothing is
                    // absorbed on the x axis.
                    consumedX = 0.0f;
                } else {
                    float pulled = edgeEffect.pullRight(amount);
                    if (!EdgeState.isIdle(edgeState.rightActive)) {
                        edgeState.right().finish();
                    }
                    if (pulled == Float.intBitsToFloat((int) (amount >> 32))) {
                        consumedX = Float.intBitsToFloat(xBits);
                    } else {
                        consumedX = pulled / distance;
                    }
                }
            } else {
                consumedX = 0.0f;
            }

            // Repacks the consumed pair in the same layout, with x high and y low.
            long consumed = (long) Float.floatToRawIntBits(consumedX) << 32
                    | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
            // Any edge consumption triggers a release before the scroll sees the rest.
            if (!OffsetValue.isEqual(consumed, 0L)) {
                edgeEffect.release();
            }
            // For example, with source 1, y = -10 and a top pull of -4 leave a remaining y of -6
            // for the scroll.
            long remaining = OffsetValue.subtract(velocity, consumed);
            FlingOwner flingscrollable = (FlingOwner) scrollableState.owner;
            long scrollConsumed = flingscrollable.consumeScroll(flingscrollable.scrollState, remaining, flingscrollable.orientation);
            long postScrollOffset = new OffsetValue(scrollConsumed).packed;
            long finalRemaining = OffsetValue.subtract(remaining, postScrollOffset);
            // Settles the edges when something was left, the scroll took part of it, and at least
            // one edge flag is idle.
            if ((Float.intBitsToFloat((int) (remaining >> 32)) != 0.0f
                    || Float.intBitsToFloat((int) (remaining & 0xffffffffL)) != 0.0f)
                    && (Float.intBitsToFloat((int) (postScrollOffset >> 32)) != 0.0f
                    || Float.intBitsToFloat((int) (postScrollOffset & 0xffffffffL)) != 0.0f)
                    && (EdgeState.isIdle(edgeState.leftActive) || EdgeState.isIdle(edgeState.topActive)
                    || EdgeState.isIdle(edgeState.rightActive) || EdgeState.isIdle(edgeState.bottomActive))) {
                edgeEffect.settle();
            }

            boolean shouldAnimate;
            // Only source 1 pushes what the scroll could not take back into the edges, and it
            // ignores leftovers within 0.5 of zero.
            if (orientationValue == 1) {
                float leftoverX = Float.intBitsToFloat((int) (finalRemaining >> 32));
                boolean pulledX;
                // A positive leftover pulls left and a negative one pulls right. A leftover x of
                // 0.3 pulls nothing, while 0.8 pulls left.
                if (leftoverX > 0.5f) {
                    edgeEffect.pullLeft(finalRemaining);
                    pulledX = true;
                } else if (!(leftoverX < -0.5f)) {
                    pulledX = false;
                } else {
                    edgeEffect.pullRight(finalRemaining);
                    pulledX = true;
                }
                float leftoverY = Float.intBitsToFloat((int) (finalRemaining & 0xffffffffL));
                boolean pulledY;
                if (leftoverY > 0.5f) {
                    edgeEffect.pullTop(finalRemaining);
                    pulledY = true;
                } else if (!(leftoverY < -0.5f)) {
                    pulledY = false;
                } else {
                    edgeEffect.pullBottom(finalRemaining);
                    pulledY = true;
                }
                shouldAnimate = pulledX || pulledY;
            } else {
                shouldAnimate = false;
            }

            // With any delta left, each active edge facing the original motion takes the raw input
            // delta, not the remaining one.
            if (!OffsetValue.isEqual(remaining, 0L)) {
                boolean animating;
                if (EdgeState.isActive(edgeState.leftActive) && Float.intBitsToFloat(xBits) < 0.0f) {
                    EdgeEffect effect = edgeState.left();
                    float delta = Float.intBitsToFloat(xBits);
                    // A stretch edge accumulates the delta and is released once its distance
                    // exceeds maxDistance; any other edge is released at once.
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) effect;
                        if (Math.abs(stretchEffect.distance += delta) > stretchEffect.maxDistance) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    // Counts as animating only if the edge is still active after this step.
                    animating = EdgeState.isActive(edgeState.leftActive);
                } else {
                    animating = false;
                }
                if (EdgeState.isActive(edgeState.rightActive) && Float.intBitsToFloat(xBits) > 0.0f) {
                    EdgeEffect effect = edgeState.right();
                    float delta = Float.intBitsToFloat(xBits);
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) effect;
                        if (Math.abs(stretchEffect.distance += delta) > stretchEffect.maxDistance) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    animating = animating || EdgeState.isActive(edgeState.rightActive);
                }
                if (EdgeState.isActive(edgeState.topActive) && Float.intBitsToFloat(yBits) < 0.0f) {
                    EdgeEffect effect = edgeState.top();
                    float delta = Float.intBitsToFloat(yBits);
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) effect;
                        if (Math.abs(stretchEffect.distance += delta) > stretchEffect.maxDistance) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    animating = animating || EdgeState.isActive(edgeState.topActive);
                }
                if (EdgeState.isActive(edgeState.bottomActive) && Float.intBitsToFloat(yBits) > 0.0f) {
                    EdgeEffect effect = edgeState.bottom();
                    float delta = Float.intBitsToFloat(yBits);
                    if (effect instanceof StretchEdgeEffect) {
                        StretchEdgeEffect stretchEffect = (StretchEdgeEffect) effect;
                        if (Math.abs(stretchEffect.distance += delta) > stretchEffect.maxDistance) {
                            stretchEffect.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    animating = animating || EdgeState.isActive(edgeState.bottomActive);
                }
                shouldAnimate = animating || shouldAnimate;
            }
            // A single release covers both the leftover pulls and the edges that are still active.
            if (shouldAnimate) {
                edgeEffect.release();
            }
            // The sum of what the edges took and what the scroll took, packed the same way.
            return OffsetValue.add(consumed, postScrollOffset);
        }
        // The fallback uses the owner's own scroll state but the orientation passed in.
        return owner.consumeScroll(owner.scrollState, velocity, orientation);
    }
}
