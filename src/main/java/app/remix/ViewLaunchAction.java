/*
 * Click action for the remix composer that starts deferred work. invoke packs the captured view
 * model, title, view, binding, state holder and follow-up action into a new SuspendTask, then
 * hands it to d0_2.x together with the stored scope.
 */
package app.remix;

import android.view.View;

import androidx.compose.runtime.MutableState;

import kj.g0_2;

import kotlinx.coroutines.CoroutineScope;
import lk.d0_2;

import w1.l_2;

public final class ViewLaunchAction implements zj.a_2 {
    public final CoroutineScope scope;
    public final RemixComposerViewModel owner;
    public final String title;
    public final View view;
    public final l_2 binding;
    public final MutableState stateHolder;
    public final zj.a_2 action;

    public ViewLaunchAction(CoroutineScope scope, RemixComposerViewModel viewModel, String title,
                     View view, l_2 behavior, MutableState stateHolder,
                     zj.a_2 action) {
        this.scope = scope;
        this.owner = viewModel;
        this.title = title;
        this.view = view;
        this.binding = behavior;
        this.stateHolder = stateHolder;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // A fresh SuspendTask is built on every invoke, so no task object is shared between
        // repeated clicks.
        SuspendTask task = new SuspendTask(this.owner, this.title, this.view, this.binding, this.stateHolder, this.action, null);
        d0_2.x(this.scope, null, task, 3);
        return g0_2.a;
    }
}
