package app.panel;

import androidx.lifecycle.ViewModel;

/**
 * A panel's view model as ActionSuspendLambda kind 24 names it: the panel's first composition calls
 * refresh. The tree holds neither the panel that makes it nor any state of it, so there is nothing
 * for refresh to reload yet.
 */
public final class PanelViewModel extends ViewModel {
    public final void refresh() {
    }
}
