/*
 * Lifecycle observer whose kind fixes both the type target is cast to and the reaction. Kind 0
 * pauses a RecorderViewModel's player on ON_STOP and resumes it on ON_START. Kind 1 pushes the new
 * lifecycle state into a q7.e_2 and its bindings, and any other kind sets an x7.a_2 flag on start
 * and stop. A target of the wrong type for its kind fails with ClassCastException on the first
 * event.
 */
package app.drafts2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.player.session.PlayerSession;

import java.util.Iterator;

public final class LifecycleCallback implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        switch (this.kind) {
            default: {
                final x7.a_2 visibilityHolder = (x7.a_2) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    visibilityHolder.h = true;
                }
                else if (event == Lifecycle.Event.ON_STOP) {
                    visibilityHolder.h = false;
                }
                return;
            }
            case 1: {
                final q7.e_2 screenStore = (q7.e_2) this.target;
                // Stored on every event, even when c is null and no binding is updated.
                screenStore.q = event.getTargetState();
                if (screenStore.c != null) {
                    final Iterator iterator = lj.n_2.S0(screenStore.f).iterator();
                    while (iterator.hasNext()) {
                        final n7.i_2 screenState = (n7.i_2) iterator.next();
                        final q7.c_2 binding = screenState.h;
                        // Each binding gets the target state in two places before b() is called.
                        binding.a.d = event.getTargetState();
                        binding.d = event.getTargetState();
                        binding.b();
                    }
                }
                return;
            }
            case 0: {
                final RecorderViewModel recorderViewModel = (RecorderViewModel) this.target;
                final PlayerSession handle = recorderViewModel.handle;
                switch (event) {
                    case ON_START: {
                        // Resumes only if playback was running at the last ON_STOP, then clears
                        // the flag so a second ON_START does not call play2 again.
                        if (recorderViewModel.registered) {
                            handle.play2();
                            recorderViewModel.registered = false;
                        }
                        break;
                    }
                    case ON_STOP: {
                        // Playback state is captured before pausing; read after pause2,
                        // isPlayerReady would no longer reflect the state before the stop.
                        recorderViewModel.registered = handle.isPlayerReady();
                        handle.pause2();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }
}
