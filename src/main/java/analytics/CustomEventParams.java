/*
 * An analytics event that carries a map of parameters. Equality and hashing both go through the
 * map, so two instances holding equal maps compare equal. toString always reports the fixed event
 * name behavior_action.
 */
package analytics;

import java.util.Map;

public final class CustomEventParams extends FeedEvent {

  public final Map params;

  public CustomEventParams(Map params) {
    this.params = params;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof CustomEventParams) {
        CustomEventParams that = (CustomEventParams) other;
        return params.equals(that.params);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Equal maps give equal hashes here, which keeps this consistent with equals.
    return params.hashCode() - 965202019;
  }

  @Override
  public String toString() {
    return "SolarCustomEventOnce(eventName=behavior_action, params="
      + params + ")";
  }
}
