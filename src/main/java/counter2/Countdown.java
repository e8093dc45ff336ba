/*
 * Holds a count in a state flow that starts at 0 and is exposed read-only as countFlow.
 */
package counter2;

import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class Countdown {
    public final MutableStateFlow count = FlowFactory.stateFlow(0);
    public final ReadOnlyStateFlow countFlow = new ReadOnlyStateFlow(count);

    public final void decrement() {
        MutableStateFlow mutableStateFlow = count;
        // The count is clamped at zero, so decrementing 0 leaves 0.
        mutableStateFlow.updateState(null, Math.max(0, ((Number) mutableStateFlow.getValue()).intValue() - 1));
    }
}
