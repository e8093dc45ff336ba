/*
 * Exposes five derived readings of a SliderState as zero-argument callbacks, one for each kind.
 * Kinds 0 and 1 both return a non-null positionState value when there is one. Otherwise kind 0
 * computes a value from the current anchor and the offset state, while kind 1 picks the nearest
 * anchor on the side where the offset lies. Kind 2 returns progress from offset toward target,
 * clamped near 0 and 1. Kind 3 returns the anchors, and any other kind pairs the anchors with the
 * current state.
 */
package app.ui.content2;

import androidx.compose.runtime.MutableState;
import app.callbacks2.ZeroArgCallback;
import kotlin.Pair;

public final class SliderValueSupplier implements ZeroArgCallback {
    public final int kind;
    public final SliderState owner;

    public SliderValueSupplier(SliderState sliderState, int i) {
        this.kind = i;
        this.owner = sliderState;
    }

    @Override // app.callbacks2.ZeroArgCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SliderState sliderState = this.owner;
                MutableState positionState = sliderState.positionState;
                MutableState offsetState = sliderState.offsetState;
                Object f = positionState.getValue();
                // A null position means no explicit value. A NaN anchor means no current anchor,
                // so the raw offset state is returned.
                if (f == null) {
                    float currentAnchor = sliderState.currentAnchor();
                    if (!Float.isNaN(currentAnchor)) {
                        f = sliderState.computeValue(currentAnchor, 0.0f, offsetState.getValue());
                    } else {
                        f = offsetState.getValue();
                    }
                }
                return f;
            case 1:
                SliderState sliderState2 = this.owner;
                MutableState positionState2 = sliderState2.positionState;
                MutableState offsetState2 = sliderState2.offsetState;
                Object obj = positionState2.getValue();
                if (obj == null) {
                    float currentAnchor2 = sliderState2.currentAnchor();
                    if (!Float.isNaN(currentAnchor2)) {
                        Object value = offsetState2.getValue();
                        EventFlowAdapter anchors = sliderState2.anchors();
                        float fraction = anchors.toFraction(value);
                        // When the offset's fraction equals the current anchor or is NaN, no
                        // neighbour is looked up and the offset value itself is returned.
                        if (fraction != currentAnchor2 && !Float.isNaN(fraction)) {
                            // Example: with anchor 0.4, a fraction of 0.7 searches with false and
                            // a fraction of 0.2 searches with true. A null search result falls
                            // back to the offset value.
                            if (fraction >= currentAnchor2) {
                                Object findNearest = anchors.findNearest(currentAnchor2, false);
                                if (findNearest != null) {
                                    return findNearest;
                                }
                            } else {
                                Object findNearest2 = anchors.findNearest(currentAnchor2, true);
                                if (findNearest2 != null) {
                                    return findNearest2;
                                }
                            }
                        }
                        obj = value;
                    } else {
                        obj = offsetState2.getValue();
                    }
                }
                return obj;
            case 2:
                SliderState sliderState3 = this.owner;
                float fraction2 = sliderState3.anchors().toFraction(sliderState3.offsetState.getValue());
                // Span between the offset and target fractions; for example, an offset of 0.2 and
                // a target of 0.6 give 0.4.
                float fraction3 = sliderState3.anchors().toFraction(sliderState3.targetState.getValue()) - fraction2;
                float abs = Math.abs(fraction3);
                float progress;
                // A span that is NaN or no larger than 1e-6 counts as already reached and yields
                // 1, which also avoids dividing by about zero.
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    // Example: getFraction 0.5 with offset 0.2 and span 0.4 gives (0.5 - 0.2) /
                    // 0.4 = 0.75.
                    progress = (sliderState3.getFraction() - fraction2) / fraction3;
                    // Snap values very close to the ends onto 0 and 1
                    if (progress < 1.0E-6f) {
                        progress = 0.0f;
                    } else if (progress > 0.999999f) {
                        progress = 1.0f;
                    }
                } else {
                    progress = 1.0f;
                }
                return progress;
            case 3:
                return this.owner.anchors();
            default:
                SliderState sliderState4 = this.owner;
                // Returns the anchors and the current state together, so one call reads both.
                return new Pair(sliderState4.anchors(), sliderState4.currentState.getValue());
        }
    }
}
