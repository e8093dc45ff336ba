/*
 * Provider that registers itself with the given registry under androidx.savedstate.Restarter when
 * constructed, so each later save includes its bundle. saveState passes restoredClasses through
 * CollectionsKt.R0 and stores the result as a string list under classes_to_restore. The
 * LinkedHashSet keeps insertion order and drops duplicates.
 */
package savedstate;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashSet;

import app.factory.ComposeHelpers;

import bundles.BundleHelpers;

import app.lambda.CollectionsKt;

import kotlin.Pair;

public final class SavedStateRestarter implements SavedStateProvider {
    public final LinkedHashSet restoredClasses = new LinkedHashSet<>();

    public SavedStateRestarter(SavedStateRegistry savedStateRegistry) {
        savedStateRegistry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundleOf = ComposeHelpers.bundleOf(Arrays.copyOf(new Pair[0], 0));
        BundleHelpers.putStringList("classes_to_restore", CollectionsKt.R0(this.restoredClasses), bundleOf);
        return bundleOf;
    }
}
