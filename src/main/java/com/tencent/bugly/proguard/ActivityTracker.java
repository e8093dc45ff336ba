/*
 * Keeps a process-wide record of the current activity and derives a reporting tag from it.
 * setActivity caches the activity weakly with its class names, and pushes the full class name onto
 * a ten-slot ring of recent tags when no custom tag is set. It then calls notifyTagChanged, which
 * calls every TagListener only when the resolved tag differs from the last one sent. The resolved
 * tag is customTag when non-empty, otherwise the activity's simple class name. The static getters
 * all read state on INSTANCE.
 */
package com.tencent.bugly.proguard;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 缓存当前 Activity, 通过 Activity Class 获取当前 Tag.
 */
public final class ActivityTracker
{
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * App 当前 Activity 的弱引用
     */
    private WeakReference<Activity> activityRef = null;

    /**
     * App 当前 Activity 的简短类名
     */
    private String activitySimpleName = "";

    /**
     * App 当前 Activity 的类名
     */
    public String activityClassName = "";

    /**
     * 自定义标签
     */
    public String customTag = "";

    //  Tag 栈
    private int tagHistoryIndex = -1;
    /**
     * Last tag delivered to listeners; because it starts empty, an empty resolved tag never
     * triggers a notification.
     */
    private String lastTag = "";
    /**
     * Ring of recent tags; tagHistoryIndex names the newest slot and stays -1 until the first
     * push.
     */
    private final String[] tagHistory = new String[10];

    // Activity 生命周期回调
    public final CopyOnWriteArraySet<ActivityCallback> activityCallbacks = new CopyOnWriteArraySet<>();

    // Tag 变化回调
    private final CopyOnWriteArraySet<TagListener> tagListeners = new CopyOnWriteArraySet<>();

    // 默认构造函数
    public ActivityTracker()
    {
        Arrays.fill(tagHistory, "");
    }

    /**
     * 获取缓存的当前 Activity
     */
    public static Activity getCurrentActivity()
    {
        Reference<Activity> reference = INSTANCE.activityRef;
        // Null when nothing was cached yet or the weakly held activity has already been
        // garbage-collected.
        return reference == null ? null : reference.get();
    }

    /**
     * 获取 Activity 类名称的简短名称
     */
    public static String getActivitySimpleName()
    {
        return INSTANCE.activitySimpleName;
    }


    /**
     * 获取 ActivityTracker 单例
     */
    public static ActivityTracker getInstance()
    {
        return INSTANCE;
    }

    /**
     * 获取当前上报的 Tag. 优先获取自定义 Tag,自定义 Tag 为空时获取当前 Activity 名称
     */
    private String resolveTag()
    {
        String customTag = this.customTag;
        return TextUtils.isEmpty(customTag) ? activitySimpleName : customTag;
    }

    public static String getTag()
    {
        return INSTANCE.resolveTag();
    }

    /**
     * 注册 Activity 生命周期变化回调
     */
    public final void addActivityCallback(ActivityCallback activityCallback)
    {
        activityCallbacks.add(activityCallback);
    }

    /**
     * 将给定标签添加入标签栈中
     */
    public final void pushTag(String tag)
    {
        //  如果当前标签和栈顶标签相同, 则忽略.
        int historyIndex = this.tagHistoryIndex;
        // Only the newest entry is compared, so pushing A, B, A stores three entries while pushing
        // A, A stores one.
        if (historyIndex >= 0 && TextUtils.equals(tag, tagHistory[historyIndex]))
        {
            return;
        }

        //  放入标签栈
        this.tagHistoryIndex = ((historyIndex + 1) % 10);
        // The index wraps modulo 10: from 9 the next push goes to slot 0, overwriting the oldest
        // of ten entries.
        tagHistory[this.tagHistoryIndex] = tag;
    }

    public final void notifyTagChanged()
    {
        //  如果当前上报的标签不等于缓存的上次标签, 则刷新标签缓存. 并通知所有的标签监听者.
        String tag = resolveTag();
        if (!TextUtils.equals(tag, lastTag))
        {
            lastTag = tag;
            for (TagListener listener : tagListeners)
            {
                listener.onTagChanged(tag);
            }
        }
    }

    public final void setActivity(Activity activity)
    {
        Reference<Activity> reference = activityRef;

        // Null and the already cached activity are ignored, so repeated calls for one activity
        // neither push a tag nor notify listeners.
        if (activity != null && (reference == null || reference.get() != activity))
        {
            this.activityRef = new WeakReference<>(activity);
            this.activityClassName = activity.getClass().getName();
            this.activitySimpleName = activity.getClass().getSimpleName();

            //  压入标签
            if (TextUtils.isEmpty(this.customTag))
            {
                pushTag(this.activityClassName);
            }
            //  刷新当前激活标签
            notifyTagChanged();
        }
    }

    /**
     * 注册上报标签的修改监听
     */
    public final void addTagListener(TagListener listener)
    {
        tagListeners.add(listener);
    }
}
