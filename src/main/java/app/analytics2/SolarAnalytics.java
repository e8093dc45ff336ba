package app.analytics2;

import android.content.Context;

import app.analytics.AnalyticsService;
import app.media.picker.ActionRunner;
import app.util.AppUtils;

import coroutines.BuildersKt2;
import coroutines.DispatcherHolder;
import coroutines.ParentJob;
import coroutines.internal.ContextScope;
import coroutines.internal.DispatcherProvider;

import dispatch.DefaultDispatcher;

import dm.ComposeHelpers;

import kotlin.Lazy;

/**
 * Sets up the analytics SDK state for the app.
 */
public final class SolarAnalytics {
    /**
     * Static and volatile: the SDK callback writes these, and readers on other threads must see
     * the change.
     */
    public static volatile boolean isInitialized;
    public static volatile boolean isRegistered;
    public final Context context;
    public final AnalyticsService config;
    public String attributionJson;
    public final Lazy scope;

    public SolarAnalytics(Context context, AnalyticsService analyticsService) {
        this.context = context;
        this.config = analyticsService;
        // Starts empty, never null.
        this.attributionJson = "";
        ParentJob servicesController = BuildersKt2.createJob();

        // Reading the default dispatcher makes sure the dispatcher holder is initialised.
        DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
        ContextScope scope = BuildersKt2.createScope(
                ComposeHelpers.plusContext(servicesController, DispatcherProvider.dispatcher));
        // The scope field is a lazy value, separate from the local scope that runs the two
        // prefetches.
        this.scope = AppUtils.newLazy(new ActionRunner(8, this));

        // Both prefetch coroutines start from the constructor, in this order, on the local scope.
        BuildersKt2.launch(scope, null, new PrefetchCoroutine(this, null, 1), 3);
        BuildersKt2.launch(scope, null, new PrefetchCoroutine(this, null, 0), 3);
    }
}
