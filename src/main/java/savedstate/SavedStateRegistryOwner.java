/*
 * A u_2 that also exposes its SavedStateRegistry.
 */
package savedstate;

import androidx.lifecycle.u_2;

public interface SavedStateRegistryOwner extends u_2 {
    SavedStateRegistry getSavedStateRegistry();
}
