/*
 * Saves and restores a SavedStateRegistry through the SavedStateOwnerDelegate it was built from.
 * performRestore keeps the nested bundle stored under the registry key as restoredState; this
 * works only once, and only before the lifecycle reaches STARTED. performSave writes
 * restoredState, merged with the output of every registered provider, back under that same key.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.factory.ComposeHelpers;

import app.ui.concept.ConceptComposablesKt;

import bundles.BundleHelpers;

import stateregistry.SavedStateOwnerDelegate;

import kotlin.Pair;

public final class SavedStateRegistryController {
    public final SavedStateOwnerDelegate owner;
    public final SavedStateRegistry registry;

    public SavedStateRegistryController(SavedStateOwnerDelegate savedStateOwnerDelegate) {
        this.owner = savedStateOwnerDelegate;
        this.registry = new SavedStateRegistry(savedStateOwnerDelegate);
    }

    public final void performRestore(Bundle bundle) {
        SavedStateOwnerDelegate savedStateOwnerDelegate = this.owner;
        u_2 lifecycleOwner = savedStateOwnerDelegate.lifecycleOwner;
        boolean attached = savedStateOwnerDelegate.attached;
        // Attaches the delegate on the first restore if that has not already happened.
        if (!attached) {
            savedStateOwnerDelegate.performAttach();
        }
        if (((w_2) lifecycleOwner.getLifecycle()).c.compareTo(o_2.STARTED) < 0) {
            // A second restore on the same delegate is rejected, even before STARTED.
            if (savedStateOwnerDelegate.restored) {
                throw new IllegalStateException("SavedStateRegistry was already restored.");
            }
            // A null bundle, or one without the key, leaves restoredState null; the restored flag
            // is still set.
            savedStateOwnerDelegate.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : ConceptComposablesKt.getRequiredBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            savedStateOwnerDelegate.restored = true;
            return;
        }
        StringBuilder sb = new StringBuilder("performRestore cannot be called when owner is ");
        sb.append(((w_2) lifecycleOwner.getLifecycle()).c);
        throw new IllegalStateException(sb.toString().toString());
    }

    public final void performSave(Bundle bundle) {
        SavedStateOwnerDelegate savedStateOwnerDelegate = this.owner;
        Bundle bundleOf = ComposeHelpers.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = savedStateOwnerDelegate.restoredState;
        // Restored entries go in first, so a provider saving under the same key replaces them.
        // Keys with no provider registered carry over to the next save, so restored {a} plus
        // provider b saves {a, b}.
        if (restoredState != null) {
            bundleOf.putAll(restoredState);
        }
        // The delegate's lock is held while the provider map is walked.
        synchronized (savedStateOwnerDelegate.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) savedStateOwnerDelegate.providers.entrySet()) {
                BundleHelpers.putBundle((String) entry.getKey(), bundleOf, ((SavedStateProvider) entry.getValue()).saveState());
            }
        }
        // When there is nothing to save, the output bundle gets no entry under the key.
        if (!bundleOf.isEmpty()) {
            BundleHelpers.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle, bundleOf);
        }
    }
}
