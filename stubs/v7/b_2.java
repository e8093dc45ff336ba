// Stands in for androidx.savedstate's Recreator (R8 name v7.b_2; internal there), wrapping the real one:
// the observer that restores recreated components when the owner's lifecycle is created.
package v7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;

public final class b_2 implements LifecycleEventObserver {
    private final Recreator real;

    public b_2(SavedStateRegistryOwner owner, int unused) {
        real = new Recreator(owner);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        real.onStateChanged(source, event);
    }
}
