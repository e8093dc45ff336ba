/*
 * Callback contract for app-wide foreground and background changes and for each activity lifecycle
 * step; ActivityLifecycleAdapter implements every method as a no-op so subclasses can override
 * selectively.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;

/**
 * 应用所有 Activity 生命周期监听器
 */
public interface ActivityLifecycleListener
{
    void onAppForeground();

    void onAppBackground();

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity);

    void onActivityDestroyed(Activity activity);
}
