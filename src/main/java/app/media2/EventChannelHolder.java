/*
 * Publishes an int through a state flow that starts at 0 and through a shared event flow. setValue
 * sends a value equal to the current state as an event, and puts any other value into the state.
 */
package app.media2;

import channels.BufferOverflow;

import flows.FlowFactory;
import flows.ReadonlySharedFlow;
import flows.ReadonlyStateFlow;
import flows.SharedFlowImpl;
import flows.StateFlowImpl;

public final class EventChannelHolder {
  public final SharedFlowImpl eventFlow;
  public final ReadonlySharedFlow eventFlowReadOnly;
  public final StateFlowImpl state;
  public final ReadonlyStateFlow stateFlow;

  public EventChannelHolder() {
    this.state = FlowFactory.MutableStateFlow(0);
    this.stateFlow = new ReadonlyStateFlow(this.state);
    // The shared flow has no replay and one buffered slot that drops its oldest value when full,
    // so tryEmit never waits for space.
    this.eventFlow = FlowFactory.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    this.eventFlowReadOnly = new ReadonlySharedFlow(this.eventFlow);
  }

  public final void setValue(int value) {
    if (value == ((Number) this.state.getValue()).intValue()) {
      // Re-emit as an event when the value is unchanged, since the state flow would not notify.
      this.eventFlow.tryEmit(Integer.valueOf(value));
    } else {
      this.state.updateState(null, Integer.valueOf(value));
    }
  }
}
