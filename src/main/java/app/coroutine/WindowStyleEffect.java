/*
 * Suspend block that styles the Android Window behind a view: it checks whether the view's direct
 * parent is an r3.v_2 and, if so, takes its window, sets the soft-input mode, removes background
 * dimming and, for some ids, makes the status and navigation bars transparent. Ids 0 and 2 do only
 * the first group of steps; ids 1 and 3 add the system-bar steps. create copies the block for a
 * new completion, and invoke builds that copy and runs invokeSuspend on it at once, so the work
 * happens in that call with no suspension point. Without a suitable parent, every step is skipped
 * and kj.g0_2.a is still returned.
 */
package app.coroutine;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

public final class WindowStyleEffect extends qj.i_2 implements zj.f_2 {
    public final int id;
    /**
     * The view whose direct parent is checked for a window; it must be non-null, as getParent is
     * called on it without a check.
     */
    public final View view;

    public WindowStyleEffect(View view, oj.c_2 completion, int id) {
        super(2, completion);
        this.id = id;
        this.view = view;
    }

    @Override
    public final oj.c_2 create(Object value, oj.c_2 completion) {
        switch (id) {
            case 0:
                return new WindowStyleEffect(view, completion, 0);
            case 1:
                return new WindowStyleEffect(view, completion, 1);
            case 2:
                return new WindowStyleEffect(view, completion, 2);
            default:
                return new WindowStyleEffect(view, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        int id = this.id;
        lk.a0_2 scope = (lk.a0_2) scopeObj;
        oj.c_2 completion = (oj.c_2) completionObj;
        switch (id) {
            case 0:
                {
                    // A fresh copy runs invokeSuspend directly and its result is discarded, so
                    // invoke always returns kj.g0_2.a whether or not a window was found.
                    WindowStyleEffect effect = (WindowStyleEffect) create(scope, completion);
                    kj.g0_2 unit = kj.g0_2.a;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    WindowStyleEffect effect = (WindowStyleEffect) create(scope, completion);
                    kj.g0_2 unit = kj.g0_2.a;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    WindowStyleEffect effect = (WindowStyleEffect) create(scope, completion);
                    kj.g0_2 unit = kj.g0_2.a;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    WindowStyleEffect effect = (WindowStyleEffect) create(scope, completion);
                    kj.g0_2 unit = kj.g0_2.a;
                    effect.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = this.id;
        kj.g0_2 unit = kj.g0_2.a;
        // adjust-resize with the keyboard hidden; from API 30 on adjust-nothing with the keyboard hidden
        int softInputMode = 18;
        View view = this.view;
        Window window = null;
        // Branches differ only in whether the system-bar steps run, so a change to one shared step
        // must be repeated in all four branches.
        switch (id) {
            case 0:
                {
                    pj.a_2 suspended = pj.a_2.COROUTINE_SUSPENDED;
                    dm.a_2.T(result);
                    ViewParent parent = view.getParent();
                    r3.v_2 windowProvider;
                    // Only the direct parent is checked; a parent that is not an r3.v_2 leaves
                    // window null and skips every change below.
                    if (parent instanceof r3.v_2) {
                        windowProvider = (r3.v_2) parent;
                    } else {
                        windowProvider = null;
                    }
                    if (windowProvider != null) {
                        window = windowProvider.getWindow_2();
                    }
                    if (window != null) {
                        window.setSoftInputMode(Build.VERSION.SDK_INT >= 30 ? 50 : softInputMode);
                        // no dimming behind the window
                        window.clearFlags(2);
                        window.setDimAmount(0.0F);
                    }
                    return unit;
                }
            case 1:
                {
                    pj.a_2 suspended = pj.a_2.COROUTINE_SUSPENDED;
                    dm.a_2.T(result);
                    ViewParent parent = view.getParent();
                    r3.v_2 windowProvider;
                    if (parent instanceof r3.v_2) {
                        windowProvider = (r3.v_2) parent;
                    } else {
                        windowProvider = null;
                    }
                    if (windowProvider != null) {
                        window = windowProvider.getWindow_2();
                    }
                    if (window != null) {
                        window.setSoftInputMode(Build.VERSION.SDK_INT >= 30 ? 50 : softInputMode);
                        window.clearFlags(2);
                        window.setDimAmount(0.0F);
                        // draw behind transparent system bars
                        bk.a_2.O(window, false);
                        window.addFlags(Integer.MIN_VALUE);
                        // Colors of 0 are fully transparent ARGB values, so content drawn behind
                        // the bars shows through.
                        window.setNavigationBarColor(0);
                        window.setStatusBarColor(0);
                    }
                    return unit;
                }
            // Same steps as id 0; only ids 1 and 3 touch the system bars.
            case 2:
                {
                    pj.a_2 suspended = pj.a_2.COROUTINE_SUSPENDED;
                    dm.a_2.T(result);
                    ViewParent parent = view.getParent();
                    r3.v_2 windowProvider;
                    if (parent instanceof r3.v_2) {
                        windowProvider = (r3.v_2) parent;
                    } else {
                        windowProvider = null;
                    }
                    if (windowProvider != null) {
                        window = windowProvider.getWindow_2();
                    }
                    if (window != null) {
                        window.setSoftInputMode(Build.VERSION.SDK_INT >= 30 ? 50 : softInputMode);
                        window.clearFlags(2);
                        window.setDimAmount(0.0F);
                    }
                    return unit;
                }
            // Same steps as id 1; this branch is also reached by any id other than 0, 1 and 2.
            default:
                {
                    pj.a_2 suspended = pj.a_2.COROUTINE_SUSPENDED;
                    dm.a_2.T(result);
                    ViewParent parent = view.getParent();
                    r3.v_2 windowProvider;
                    if (parent instanceof r3.v_2) {
                        windowProvider = (r3.v_2) parent;
                    } else {
                        windowProvider = null;
                    }
                    if (windowProvider != null) {
                        window = windowProvider.getWindow_2();
                    }
                    if (window != null) {
                        window.setSoftInputMode(Build.VERSION.SDK_INT >= 30 ? 50 : softInputMode);
                        window.clearFlags(2);
                        window.setDimAmount(0.0F);
                        bk.a_2.O(window, false);
                        window.addFlags(Integer.MIN_VALUE);
                        window.setNavigationBarColor(0);
                        window.setStatusBarColor(0);
                    }
                    return unit;
                }
        }
    }
}
