/*
 * Relays framework fragment lifecycle events from android.app.FragmentManager to a set of
 * FragmentLifecycleListener objects. FragmentCallbackManager adds this singleton when
 * BuildChecker.isOreoOrAbove() returns true. It then calls registerCallbacks when an activity is
 * created and unregisterCallbacks when it is destroyed, for activities that isSupported accepts.
 * Each onFragment* override calls super first and then passes the fragment, or for view
 * destruction its view, to every listener.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Android O Fragment 事件监听器适配器.
 */
public final class AndroidOFragmentLifecycleAdapter extends FragmentManager.FragmentLifecycleCallbacks implements FragmentLifecycleAdapter
{
    /**
     * A CopyOnWriteArraySet lets listeners change while a callback iterates over it, and stores a
     * listener added twice only once.
     */
    private final CopyOnWriteArraySet<FragmentLifecycleListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * 通过内部类实现单例模式
     */
    public static final class InstanceHolder
    {
        static final AndroidOFragmentLifecycleAdapter INSTANCE = new AndroidOFragmentLifecycleAdapter();
    }

    public static AndroidOFragmentLifecycleAdapter getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 注册 Fragment 生命周期监听器
     */
    @Override
    public final void addListener(FragmentLifecycleListener callback)
    {
        if (callback != null)
        {
            listeners.add(callback);
        }
    }

    /**
     * 取消注册 Fragment 生命周期监听器
     */
    @Override
    public final void removeListener(FragmentLifecycleListener callback)
    {
        listeners.remove(callback);
    }

    /**
     * 是否支持 Activity
     */
    @Override
    public final boolean isSupported(Activity activity)
    {
        // The activity is not inspected; support depends only on BuildChecker.isOreoOrAbove().
        return BuildChecker.isOreoOrAbove();
    }

    /**
     * 注册 Fragment 生命周期回调函数.
     */
    @Override
    public final void registerCallbacks(Activity activity)
    {
        if (activity != null)
        {
            // Passing true also delivers events for fragments held by child fragment managers of
            // this activity's fragments.
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(this, true);
        }
    }

    /**
     * 注销 Fragment 生命周期回调函数.
     */
    @Override
    public final void unregisterCallbacks(Activity activity)
    {
        if (activity != null)
        {
            // Unregistering needs the same callback object that was registered, which the
            // singleton instance provides.
            activity.getFragmentManager().unregisterFragmentLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fm, Fragment fragment)
    {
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
        // Fragments without a view are skipped, so listeners only ever receive a non-null view.
        if (fragmentView != null)
        {
            for (FragmentLifecycleListener listener : listeners)
            {
                listener.onViewDestroyed(fragmentView);
            }
        }
    }

    private AndroidOFragmentLifecycleAdapter()
    {

    }
}
