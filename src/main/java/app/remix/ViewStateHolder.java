package app.remix;

import android.view.View;

import app.comment.CommentUtils;

import drafts.DraftHolder;

import w1.l_2;

/**
 * Boolean state adapter over a draft. It reads true while the draft's state value is non-null, and
 * writing false hides the keyboard and dismisses through CommentUtils. Writing true does nothing,
 * so the value read back always comes from the draft and never from what was last written.
 */
public final class ViewStateHolder implements androidx.compose.runtime.z0_2 {
    public final DraftHolder stateHolder;
    public final RemixComposerViewModel owner;
    public final View view;
    public final l_2 binding;

    public ViewStateHolder(DraftHolder stateHolder, RemixComposerViewModel viewModel, View view, l_2 behavior) {
        this.stateHolder = stateHolder;
        this.owner = viewModel;
        this.view = view;
        this.binding = behavior;
    }

    @Override
    public final Object getValue() {
        return this.stateHolder.state.getValue() != null;
    }

    @Override
    public final void setValue(Object object) {
        // The cast throws ClassCastException if object is not a Boolean, and the unboxing throws
        // NullPointerException if it is null.
        if (!((Boolean) object).booleanValue()) {
            RemixComposerViewModel target = this.owner;
            View view = this.view;
            l_2 behavior = this.binding;
            CommentUtils.hideKeyboardAndDismiss(target, view, behavior);
        }
    }

    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
