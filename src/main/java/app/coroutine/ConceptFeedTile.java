/*
 * Draws a ConceptCard that fills the available size, with a click action built from a coroutine
 * scope, a View, a ValueAnimator and a callback. Unlike the replay callbacks in this package,
 * invoke reads changed flags from p1 and either draws or calls composer.V. The click action is
 * read from the composer with composer.P and stored with composer.l0, and it is rebuilt as a
 * ViewScopeAction only under the checks below.
 */
package app.coroutine;

import android.view.View;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import layout.FillModifier;
import layout.SizeKt;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.animation.ValueAnimator;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.pelvalia.Author;

public final class ConceptFeedTile implements TwoArgCallback {
    public final String title;
    public final Author author;
    public final String subtitle;
    public final List tags;
    public final String label;
    public final List images;
    public final Boolean liked;
    public final long likeCount;
    public final String cover;
    public final Boolean pinned;
    public final CoroutineScope scope;
    public final View view;
    public final ValueAnimator listener;
    public final ZeroArgCallback callback;

    public ConceptFeedTile(String title, Author author, String subtitle, List tags, String label, List images, Boolean liked, long likeCount, String cover, Boolean pinned, CoroutineScope scope, View view, ValueAnimator listener, ZeroArgCallback callback) {
        this.title = title;
        this.author = author;
        this.subtitle = subtitle;
        this.tags = tags;
        this.label = label;
        this.images = images;
        this.liked = liked;
        this.likeCount = likeCount;
        this.cover = cover;
        this.pinned = pinned;
        this.scope = scope;
        this.view = view;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        t_2 composer = (t_2) p0;
        // p1 must be a non-null Integer, because unboxing null throws NullPointerException. With
        // changed 2, composer.S gets 0 and false; with changed 3, it gets 1 and true.
        int changed = (Integer) p1;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.h(scope);
            View view = this.view;
            boolean viewChanged = scopeChanged | composer.h(view);
            ValueAnimator listener = this.listener;
            boolean listenerChanged = viewChanged | composer.h(listener);
            ZeroArgCallback callback = this.callback;
            // The non-short-circuit | makes all four composer.h and composer.f calls run on every
            // pass, always in the order scope, view, listener, callback.
            boolean anyChanged = listenerChanged | composer.f(callback);
            Object value = composer.P();
            // Re-create the click action only when one of its inputs changed.
            if (anyChanged || value == o_2.a) {
                value = new ViewScopeAction(scope, view, listener, callback, 1);
                composer.l0(value);
            }
            ZeroArgCallback action = (ZeroArgCallback) value;
            FillModifier modifier = SizeKt.fillMaxSize;
            // The last argument is a literal 0 rather than a u_2.M value, and the modifier is
            // always SizeKt.fillMaxSize.
            FeedComponents.ConceptCard(this.title, this.author, this.subtitle, this.tags, this.label, this.images, this.liked, this.likeCount, this.cover, this.pinned, action, modifier, composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
