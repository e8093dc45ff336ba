/*
 * Sets up analytics state for the app. The constructor stores the context and config, prepares a
 * lazily loaded set of once-only event keys from shared preferences, and starts two
 * PrefetchCoroutine jobs on an IO scope. The static flags are shared across the app:
 * SolarCallbacks sets isInitialized, and SolarEventCollector reads it before reporting.
 */
package app.analytics2;

import android.content.Context;

import app.analytics.AnalyticsService;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SolarAnalytics {
    /**
     * Volatile so that a write made in the SDK callback is seen by collectors running on other
     * threads.
     */
    public static volatile boolean isInitialized;
    public static volatile boolean isRegistered;
    public final Context context;
    public final AnalyticsService config;
    public String attributionJson;
    /**
     * Read from preferences on first access only; later reads reuse the same mutable set.
     */
    public final Lazy<Set<String>> scope;

    public SolarAnalytics(Context context, AnalyticsService analyticsService) {
        this.context = context;
        this.config = analyticsService;
        this.attributionJson = "";
        // A supervisor job, so a failure in one launched coroutine does not cancel the other.
        CompletableJob servicesController = SupervisorKt.SupervisorJob(null);

        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                servicesController.plus(Dispatchers.getIO()));
        this.scope = LazyKt.lazy(this::loadOnceEvents);

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchCoroutine(1, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchCoroutine(0, this));
    }

    /**
     * The custom-event keys already reported, as stored; a new empty set when none are.
     */
    public final Set<String> loadOnceEvents() {
        Set<String> stringSet = this.context.getSharedPreferences("solar_engine_prefs", 0)
            .getStringSet("solar_engine_once_action_events", java.util.Collections.emptySet());
        // The set is copied because the one returned by getStringSet must not be modified in
        // place.
        return stringSet != null ? new LinkedHashSet<>(stringSet) : new LinkedHashSet<>();
    }
}
