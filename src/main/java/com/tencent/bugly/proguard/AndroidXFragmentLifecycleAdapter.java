/*
 * Forwards AndroidX fragment lifecycle events to a set of FragmentLifecycleListener objects. For a
 * FragmentActivity, registerCallbacks reads field o of the support fragment manager, casts its
 * field b to a CopyOnWriteArrayList and appends an r0_2 constructed with this adapter.
 * unregisterCallbacks removes the first entry in that list whose field a is this adapter. The
 * onFragment* methods take a d1_2 parameter, carry no @Override and call no super; they pass the
 * fragment, or its non-null view, to every listener.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.r0_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Android X Fragment 事件监听器适配器.
 */
public final class AndroidXFragmentLifecycleAdapter extends a1_2 implements FragmentLifecycleAdapter
{

    /**
     * A copy-on-write set of listeners; a listener added twice is stored once.
     */
    private final CopyOnWriteArraySet<FragmentLifecycleListener> listeners = new CopyOnWriteArraySet<>();

    public static final class InstanceHolder
    {
        static final AndroidXFragmentLifecycleAdapter INSTANCE = new AndroidXFragmentLifecycleAdapter();
    }

    public static AndroidXFragmentLifecycleAdapter getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final void addListener(FragmentLifecycleListener callback)
    {
        if (callback != null)
        {
            listeners.add(callback);
        }
    }

    @Override
    public final void removeListener(FragmentLifecycleListener callback)
    {
        listeners.remove(callback);
    }

    @Override
    public final boolean isSupported(Activity activity)
    {
        // Matches by class name through ReflectionUtils, while registerCallbacks below uses a
        // direct instanceof on FragmentActivity.
        return ReflectionUtils.isInstanceOf(activity, "androidx.fragment.app.FragmentActivity");
    }

    /**
     * 注册 Fragment 生命周期回调函数.
     */
    @Override
    public final void registerCallbacks(Activity activity)
    {
        if (activity instanceof FragmentActivity)
        {
            // Each call appends a new entry, so calling this twice for one activity leaves two
            // entries, and a later unregister removes only one of them.
            k0_2 dispatcher = ((FragmentActivity) activity).getSupportFragmentManager().o;
            ((CopyOnWriteArrayList) dispatcher.b).add(new r0_2(this));
        }
    }

    /**
     * 注销 Fragment 生命周期回调函数.
     */
    @Override
    public final void unregisterCallbacks(Activity activity)
    {
        if (activity instanceof FragmentActivity)
        {
            k0_2 dispatcher = ((FragmentActivity) activity).getSupportFragmentManager().o;
            CopyOnWriteArrayList holders = (CopyOnWriteArrayList) dispatcher.b;
            // Holding the list's monitor makes size, lookup and removal one step with respect to
            // other code that synchronizes on the same list.
            synchronized (holders)
            {
                int size = holders.size();
                for (int i = 0; i < size; i++)
                {
                    // 找到持有当前回调的条目并移除
                    if (((r0_2) holders.get(i)).a == this)
                    {
                        // Matching is by identity; breaking right after the removal also stops the
                        // loop before it reads an index beyond the now shorter list.
                        holders.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public final void onFragmentDestroyed(d1_2 fm, Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners)
        {
            listener.onDestroyed(fragment);
        }
    }

    public final void onFragmentPreAttached(d1_2 fm, Fragment fragment, Context context)
    {
        for (FragmentLifecycleListener listener : listeners)
        {
            listener.onPreAttached(fragment);
        }
    }

    public final void onFragmentResumed(d1_2 fm, Fragment fragment)
    {
        for (FragmentLifecycleListener listener : listeners)
        {
            listener.onResumed(fragment);
        }
    }

    public final void onFragmentViewDestroyed(d1_2 fm, Fragment fragment)
    {
        View fragmentView = fragment.getView();
        if (fragmentView != null)
        {
            for (FragmentLifecycleListener listener : listeners)
            {
                listener.onViewDestroyed(fragmentView);
            }
        }
    }

    private AndroidXFragmentLifecycleAdapter()
    {

    }
}
