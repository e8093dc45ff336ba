/*
 * Forwards support-library fragment lifecycle events to a set of FragmentLifecycleListener objects
 * in the same way as the framework adapter: each onFragment* override calls super and then hands
 * the fragment, or its non-null view, to every listener. isSupported matches activities by the
 * support FragmentActivity class name. registerCallbacks and unregisterCallbacks do nothing, so
 * the per-activity calls FragmentCallbackManager makes for this adapter leave the activity's
 * fragment manager unchanged.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Android V4 Fragment 事件监听器适配器.
 */
public final class AndroidV4FragmentLifecycleAdapter extends FragmentManager.FragmentLifecycleCallbacks implements FragmentLifecycleAdapter
{
    /**
     * A copy-on-write set can change during the forwarding loops and holds each listener only
     * once.
     */
    private final CopyOnWriteArraySet<FragmentLifecycleListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 通过内部类实现单例模式
     */
    public static final class InstanceHolder
    {
        static final AndroidV4FragmentLifecycleAdapter INSTANCE = new AndroidV4FragmentLifecycleAdapter();
    }

    public static AndroidV4FragmentLifecycleAdapter getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 注册 Fragment 生命周期监听器
     */
    @Override
    public final void addListener(FragmentLifecycleListener callback)
    {
        // Null callbacks are dropped here, so the loops never call through a null listener.
        if (callback != null)
        {
            listeners.add(callback);
        }
    }


    /**
     * 注销 Fragment 生命周期监听器
     */
    @Override
    public final void removeListener(FragmentLifecycleListener callback)
    {
        listeners.remove(callback);
    }

    /**
     * 是否支持当前 Activity
     */
    @Override
    public final boolean isSupported(Activity activity)
    {
        // Passes the class name as a string to ReflectionUtils.isInstanceOf instead of using an
        // instanceof check against the support class.
        return ReflectionUtils.isInstanceOf(activity, "android.support.v4.app.FragmentActivity");
    }

    /**
     * 注册 Fragment 生命周期回调函数.
     */
    @Override
    public final void registerCallbacks(Activity activity)
    {
        // do nothing
    }

    /**
     * 注销 Fragment 生命周期回调函数.
     */
    @Override
    public final void unregisterCallbacks(Activity activity)
    {
        // do nothing
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fm, Fragment fragment)
    {
        // super runs before the listeners, the same order used in every other override here.
        super.onFragmentDestroyed(fm, fragment);
        for (FragmentLifecycleListener listener : listeners)
        {
            listener.onDestroyed(fragment);
        }
    }

    @Override
    public final void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context)
    {
        super.onFragmentPreAttached(fm, fragment, context);
        for (FragmentLifecycleListener listener : listeners)
        {
            listener.onPreAttached(fragment);
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment fragment)
    {
        super.onFragmentResumed(fm, fragment);
        for (FragmentLifecycleListener listener : listeners)
        {
            listener.onResumed(fragment);
        }
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment)
    {
        super.onFragmentViewDestroyed(fm, fragment);
        View fragmentView = fragment.getView();
        // Listeners are not called when the fragment has no view.
        if (fragmentView != null)
        {
            for (FragmentLifecycleListener listener : listeners)
            {
                listener.onViewDestroyed(fragmentView);
            }
        }
    }

    private AndroidV4FragmentLifecycleAdapter()
    {

    }
}
