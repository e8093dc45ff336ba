/*
 * Hands out a new MainFeedViewModel around the one shared PageTracker on every call to a, whatever
 * class is asked for.
 */
package app.home.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

public final class PageTrackerFactory implements q0_2 {
    public final PageTracker tracker;

    public PageTrackerFactory(PageTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        return new MainFeedViewModel(tracker);
    }
}
