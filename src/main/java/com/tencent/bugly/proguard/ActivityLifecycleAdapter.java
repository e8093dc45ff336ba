/*
 * Supplies empty bodies for every ActivityLifecycleListener callback, so a subclass overrides only
 * the events it handles and ignores the rest.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;

/**
 * 空实现的 {@link ActivityLifecycleListener}
 */
public class ActivityLifecycleAdapter implements ActivityLifecycleListener
{

    /**
     * App-wide foreground and background events are ignored as well unless a subclass overrides
     * them.
     */
    @Override
    public void onAppForeground()
    {

    }

    @Override
    public void onAppBackground()
    {

    }

    /**
     * FragmentCallbackManager.FragmentActivityCallbacks overrides this and onActivityDestroyed to
     * register and unregister fragment lifecycle callbacks for each activity.
     */
    @Override
    public void onActivityCreated(Activity activity)
    {

    }

    @Override
    public void onActivityStarted(Activity activity)
    {

    }

    @Override
    public void onActivityResumed(Activity activity)
    {

    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    /**
     * Subclasses such as
     * FragmentCallbackManager.FragmentActivityCallbacks may override this to react to stop events.
     */
    @Override
    public void onActivityStopped(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {

    }
}
