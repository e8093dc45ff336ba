// Stands in for the QuickTracking SDK's click auto-tracking (com.quick.qt.analytics.autotrack.ClickTracker); clicks are not collected here.
package com.quick.qt.analytics.autotrack;

import android.view.View;

public final class ClickTracker {
    private ClickTracker() {}

    public static void trackViewOnClick(View view) {}
}
