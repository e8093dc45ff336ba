/*
 * Lifecycle observer that writes a boolean into a Compose MutableState; case 0 tracks resume and
 * pause, any other case tracks start and stop.
 */
package app.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateSetter implements LifecycleEventObserver {
  public final int _case;

  public final MutableState<Boolean> state;

  public LifecycleStateSetter(MutableState<Boolean> state, int _case) {
    this._case = _case;
      this.state = state;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch (_case) {
          case 0: {
              MutableState<Boolean> mutableState = this.state;
              // Other events, including ON_START and ON_STOP, leave the value as it is.
              if (event == Lifecycle.Event.ON_PAUSE)
                  mutableState.setValue(Boolean.FALSE);
              if (event == Lifecycle.Event.ON_RESUME)
                  mutableState.setValue(Boolean.TRUE);
              return;
          }
          default: {
              MutableState<Boolean> mutableState = this.state;
              // Ordinals follow the AndroidX Lifecycle.Event order, so 1 is ON_START, setting
              // true, and 4 is ON_STOP, setting false; every other event leaves the state
              // unchanged.
              switch (event.ordinal()) {
                case 1:
                  mutableState.setValue(Boolean.TRUE);
                  break;
                case 4:
                  mutableState.setValue(Boolean.FALSE);
                  break;
                default:
                  break;
              }
              return;
          }
      }
    }
}
