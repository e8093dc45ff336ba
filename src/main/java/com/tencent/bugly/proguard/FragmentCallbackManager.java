/*
 * Fans fragment lifecycle events out to registered FragmentLifecycleListener callbacks through up
 * to three adapters: framework, AndroidX and support-library. The first registerCallback adds the
 * adapters and registers FragmentActivityCallbacks with ActivityLifecycleRegistry. From then on
 * each created or destroyed activity is offered to every adapter, and each adapter whose
 * isSupported accepts it registers or unregisters its fragment callbacks. Every registered
 * listener is also added to each adapter. When unregisterCallback removes the last listener, the
 * activity callbacks are unregistered and the adapters dropped, so the next registerCallback
 * starts over.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Both public methods are synchronized on the singleton, so a start cannot interleave with a stop;
 * started records whether the adapters and activity callbacks are installed.
 */
public final class FragmentCallbackManager
{
    /**
     * 通过内部类实现单例模式
     */
    public static final class InstanceHolder
    {
        public static final FragmentCallbackManager INSTANCE = new FragmentCallbackManager();
    }

    public static FragmentCallbackManager getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 监控 Activity 生命周期回调
     */
    private FragmentActivityCallbacks activityAdapter = new FragmentActivityCallbacks();

    /**
     * Adapters in use; FragmentActivityCallbacks reads it through InstanceHolder.INSTANCE, which,
     * given the private constructor, is the only instance.
     */
    CopyOnWriteArraySet<FragmentLifecycleAdapter> fragmentAdapters = new CopyOnWriteArraySet<>();

    /**
     * 在 Activity 创建和销毁时注册和注销 Fragment 生命周期回调
     */
    public static final class FragmentActivityCallbacks extends ActivityLifecycleAdapter
    {
        @Override
        public final void onActivityCreated(Activity activity)
        {
            // An activity can match several adapters: for example, when
            // BuildChecker.isOreoOrAbove() is true, an AndroidX FragmentActivity is offered to
            // both the framework and AndroidX adapters.
            for (FragmentLifecycleAdapter pair : InstanceHolder.INSTANCE.fragmentAdapters)
            {
                if (pair.isSupported(activity))
                {
                    pair.registerCallbacks(activity);
                }
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity)
        {
            for (FragmentLifecycleAdapter pair : InstanceHolder.INSTANCE.fragmentAdapters)
            {
                if (pair.isSupported(activity))
                {
                    pair.unregisterCallbacks(activity);
                }
            }

        }

    }

    /**
     * Listeners added through this manager; only its size is read, to decide when to stop.
     */
    private final CopyOnWriteArraySet<FragmentLifecycleListener> callbacks = new CopyOnWriteArraySet<>();
    private final AtomicBoolean started = new AtomicBoolean(false);

    public final synchronized void registerCallback(FragmentLifecycleListener callback)
    {
        if (callback == null)
        {
            return;
        }
        callbacks.add(callback);

        if (!started.get() && !started.get())
        {
            started.compareAndSet(false, true);

            // AndroidOFragmentLifecycleAdapter
            try
            {
                // Each adapter is added inside its own try, so a Throwable while loading or
                // creating one only logs a warning and the remaining adapters are still added.
                if (BuildChecker.isOreoOrAbove())
                {
                    fragmentAdapters.add(AndroidOFragmentLifecycleAdapter.getInstance());
                }
            }
            catch (Throwable throwable)
            {
                BuglyLog.INSTANCE.w("FragmentCallbackManager", "AndroidOFragmentLifecycleAdapter start failed");
            }

            // AndroidXFragmentLifecycleAdapter
            try
            {
                fragmentAdapters.add(AndroidXFragmentLifecycleAdapter.getInstance());
            }
            catch (Throwable throwable)
            {
                BuglyLog.INSTANCE.w("FragmentCallbackManager", "AndroidXFragmentLifecycleAdapter start failed");
            }

            // AndroidV4FragmentLifecycleAdapter
            try
            {
                fragmentAdapters.add(AndroidV4FragmentLifecycleAdapter.getInstance());
            }
            catch (Throwable throwable)
            {
                BuglyLog.INSTANCE.w("FragmentCallbackManager", "AndroidV4FragmentLifecycleAdapter start failed");
            }

            // 注册 ActivityLifecycleCallbacks
            ActivityLifecycleRegistry.register(activityAdapter);
            BuglyLog.INSTANCE.i("FragmentCallbackManager", "start success");
        }

        // 注册 FragmentLifecycleCallback
        for (FragmentLifecycleAdapter pair : fragmentAdapters)
        {
            // Runs on every call, not only at start, so each new listener reaches every adapter
            // present at that moment.
            pair.addListener(callback);
        }
    }

    public final synchronized void unregisterCallback(FragmentLifecycleListener callback)
    {
        // Before the first start, or after a full stop, the call returns without changing
        // anything.
        if (callback == null || !started.get())
        {
            return;
        }

        callbacks.remove(callback);

        //  注销 FragmentLifecycleCallback
        for (FragmentLifecycleAdapter pair : fragmentAdapters)
        {
            pair.removeListener(callback);
        }

        //  当没有监控时注销所有监听
        if (callbacks.size() == 0 && started.get())
        {
            // With started cleared, the next registerCallback adds the adapters and registers the
            // activity callbacks again.
            started.compareAndSet(true, false);

            // 取消注册 ActivityLifecycleCallbacks
            ActivityLifecycleRegistry.unregister(activityAdapter);

            // AndroidOFragmentLifecycleAdapter
            try
            {
                fragmentAdapters.remove(AndroidOFragmentLifecycleAdapter.getInstance());
            }
            catch (Throwable throwable)
            {
                BuglyLog.INSTANCE.w("FragmentCallbackManager", "AndroidOFragmentLifecycleAdapter stop failed");
            }

            // AndroidXFragmentLifecycleAdapter
            try
            {
                fragmentAdapters.remove(AndroidXFragmentLifecycleAdapter.getInstance());
            }
            catch (Throwable throwable)
            {
                BuglyLog.INSTANCE.w("FragmentCallbackManager", "AndroidXFragmentLifecycleAdapter stop failed");
            }

            // AndroidV4FragmentLifecycleAdapter
            try
            {
                fragmentAdapters.remove(AndroidV4FragmentLifecycleAdapter.getInstance());
            }
            catch (Throwable throwable)
            {
                BuglyLog.INSTANCE.w("FragmentCallbackManager", "AndroidV4FragmentLifecycleAdapter stop failed");
            }

            BuglyLog.INSTANCE.i("FragmentCallbackManager", "stop success");
        }
    }

    private FragmentCallbackManager()
    {

    }
}
