/*
 * A ScrollScope that only carries the ScrollState given to it.
 */
package app.ui.gesture;

import uistate.ScrollState;

public final class ScrollScopeImpl extends ScrollScope {
    public final ScrollState scrollState;

    public ScrollScopeImpl(ScrollState state) {
        this.scrollState = state;
    }
}
