/*
 * Deferred click handler for the remix composer. It captures a view model, a view and a binding
 * when it is built, and when invoked it passes all three to CommentUtils.hideKeyboardAndDismiss.
 * The selector picks a switch branch, but every branch makes that same call with the same fields,
 * so the outcome does not depend on the selector. Every call returns g0_2.a.
 */
package app.remix;

import android.view.View;

import app.comment.CommentUtils;

import kj.g0_2;

import w1.l_2;

public final class ViewClickAction implements zj.a_2<Object>, app.callbacks2.ZeroArgCallback {
    public final int selector;
    public final RemixComposerViewModel owner;
    public final View view;
    public final l_2 binding;

    public ViewClickAction(RemixComposerViewModel viewModel, View view, l_2 behavior, int selector) {
        this.selector = selector;
        this.owner = viewModel;
        this.view = view;
        this.binding = behavior;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1, 2 and any other value all run identical code, so a new selector needs no
        // new case unless its behaviour has to differ.
        switch (this.selector) {
            case 0: {
                RemixComposerViewModel target = this.owner;
                View view = this.view;
                l_2 behavior = this.binding;
                CommentUtils.hideKeyboardAndDismiss(target, view, behavior);
                break;
            }
            case 1: {
                RemixComposerViewModel target2 = this.owner;
                View view2 = this.view;
                l_2 behavior2 = this.binding;
                CommentUtils.hideKeyboardAndDismiss(target2, view2, behavior2);
                break;
            }
            case 2: {
                RemixComposerViewModel target3 = this.owner;
                View view3 = this.view;
                l_2 behavior3 = this.binding;
                CommentUtils.hideKeyboardAndDismiss(target3, view3, behavior3);
                break;
            }
            default: {
                RemixComposerViewModel target4 = this.owner;
                View view4 = this.view;
                l_2 behavior4 = this.binding;
                CommentUtils.hideKeyboardAndDismiss(target4, view4, behavior4);
                break;
            }
        }
        return g0_2.a;
    }
}
