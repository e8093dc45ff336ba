/*
 * Plain holder pairing a feed state updater with a reset-state action, both fixed at construction.
 */
package app.feed7;

import app.profile2.ResetStateAction;

public final class ScreenConfig {
    public final FeedStateUpdater updater;
    public final ResetStateAction action;

    public ScreenConfig(FeedStateUpdater updater, ResetStateAction action) {
        this.updater = updater;
        this.action = action;
    }
}
