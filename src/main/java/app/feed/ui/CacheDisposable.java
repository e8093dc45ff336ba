/*
 * Undoes a registration: it holds a CallbackRegistry, a boxed index and a RefreshTarget, and
 * dispose hands that index and target back to registry.unregister.
 */
package app.feed.ui;

import app.profile.CallbackRegistry;
import app.profile.RefreshTarget;

public final class CacheDisposable implements androidx.compose.runtime.i0_2 {
    public final int caseIndex;
    public final Integer index;
    public final CallbackRegistry registry;
    public final RefreshTarget target;

    public CacheDisposable(CallbackRegistry registry, Integer index, RefreshTarget target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.registry = registry;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // Every caseIndex, including any value other than 0 and 1, makes the same unregister call,
        // so the index chosen at construction does not change the outcome.
        switch (this.caseIndex) {
            case 0:
                this.registry.unregister(this.index, this.target);
                break;
            case 1:
                this.registry.unregister(this.index, this.target);
                break;
            default:
                this.registry.unregister(this.index, this.target);
                break;
        }
    }
}
