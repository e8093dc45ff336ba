/*
 * Holds a nullable Long in a mutable state flow that starts at null and exposes it through a
 * read-only wrapper; setTimestamp boxes its argument and pushes it as the new state.
 */
package app.counter;

import flow.FlowFactory;
import flow.MutableValueFlow;
import flow.ReadOnlyValueFlow;

public final class TimestampStateHolder {
  public final MutableValueFlow<Long> _state;
  
  public final ReadOnlyValueFlow<Long> stateFlow;
  
  public TimestampStateHolder() {
    Long object = null;
    this._state = FlowFactory.createStateFlow(object);
    this.stateFlow = new ReadOnlyValueFlow<>(this._state);
  }
  
  public final void setTimestamp(long timestamp) {
    MutableValueFlow mutableStateFlow = this._state;
    Long boxedTimestamp = Long.valueOf(timestamp);
    mutableStateFlow.updateState(null, boxedTimestamp);
  }
}
