// Stands in for the SensorsData SDK's auto-tracked event kinds (com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType), flags to or together.
package com.sensorsdata.analytics.android.sdk;

public final class SensorsAnalyticsAutoTrackEventType {
    public static final int APP_START = 1;
    public static final int APP_END = 1 << 1;

    private SensorsAnalyticsAutoTrackEventType() {}
}
