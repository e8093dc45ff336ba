/*
 * Draws a FeedComponents.FeedItem for a concept after reading a View from composer.j and
 * registering a ViewEffect for it through u_2.f. Like ConceptFeedTile, invoke reads changed flags
 * from p1 and calls composer.V instead when composer.S returns false. Two values are cached in the
 * composer: the ViewEffect, and a click action built from the view, the constant 18 and the
 * ConceptStateReset. Each is rebuilt only when its checks report true or the stored value is
 * o_2.a.
 */
package app.coroutine;

import android.view.View;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.pelvalia.Author;

public final class ConceptViewContent implements TwoArgCallback {
    public final ConceptStateReset state;
    public final String title;
    public final Author owner;
    public final String subtitle;
    public final List tags;
    public final String label;
    public final List images;
    public final Boolean liked;
    public final long likeCount;
    public final String cover;
    public final Boolean pinned;

    public ConceptViewContent(ConceptStateReset state, String title, Author owner, String subtitle, List tags, String label, List images, Boolean liked, long likeCount, String cover, Boolean pinned) {
        this.state = state;
        this.title = title;
        this.owner = owner;
        this.subtitle = subtitle;
        this.tags = tags;
        this.label = label;
        this.images = images;
        this.liked = liked;
        this.likeCount = likeCount;
        this.cover = cover;
        this.pinned = pinned;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        t_2 composer = (t_2) p0;
        // p1 must be a non-null Integer; changed 3 passes 1 and true to composer.S, and changed 2
        // passes 0 and false.
        int changed = (Integer) p1;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            boolean viewChanged = composer.h(view);
            Object effect = composer.P();
            h_2 empty = o_2.a;
            if (viewChanged || effect == empty) {
                effect = new ViewEffect(view, null, 0);
                composer.l0(effect);
            }
            // The view is also the first value given to u_2.f, paired with the cached ViewEffect.
            u_2.f(composer, view, (TwoArgCallback) effect);
            boolean viewChangedAgain = composer.h(view);
            ConceptStateReset state = this.state;
            // composer.h(view) is called a second time for the action's check, and | keeps the
            // composer.f(state) call from being skipped.
            boolean anyChanged = viewChangedAgain | composer.f(state);
            Object action = composer.P();
            if (anyChanged || action == empty) {
                action = new io.ktor.websocket.a_2(view, 18, state);
                composer.l0(action);
            }
            FeedComponents.FeedItem((ZeroArgCallback) action, 0.0F, this.title, this.owner, this.subtitle, this.tags, this.label, this.images, this.liked, this.likeCount, this.cover, this.pinned, composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
