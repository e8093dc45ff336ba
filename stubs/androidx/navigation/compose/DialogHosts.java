// Reaches androidx.navigation.compose.DialogHostKt.PopulateVisibleList (internal in the library,
// public on the JVM), which the code copies as helpers.ComposeHelpers.SyncDialogStates.
package androidx.navigation.compose;

import androidx.compose.runtime.t_2;
import androidx.navigation.NavBackStackEntry;
import java.util.Collection;
import java.util.List;

public final class DialogHosts {
    private DialogHosts() {
    }

    @SuppressWarnings("unchecked")
    public static void SyncDialogStates(List<?> visibleEntries, Collection<?> backStack, t_2 composer, int changed) {
        DialogHostKt.PopulateVisibleList((List<NavBackStackEntry>) visibleEntries,
                (Collection<NavBackStackEntry>) backStack, composer.real, changed);
        composer.sync();
    }
}
