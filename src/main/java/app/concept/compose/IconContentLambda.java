/*
 * Stores the values for one CommentUtils.PullRefreshIndicator call and makes that call when invoke
 * runs, casting the first argument to the composer type and returning Unit.
 */
package app.concept.compose;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.comment.CommentUtils;

public final class IconContentLambda implements TwoArgCallback {
    public final boolean enabled;

    public final float size;

    public final boolean selected;

    public final float elevation;

    public final float iconSize;

    public final float radius;

    public final long background;

    public final r1.p_2 painter;

    public IconContentLambda(boolean enabled, float size, r1.p_2 painter, float iconSize, boolean selected, float elevation, float radius, long background, int flags) {

        super();

        this.enabled = enabled;

        this.size = size;

        this.painter = painter;

        this.iconSize = iconSize;

        this.selected = selected;

        this.elevation = elevation;

        this.radius = radius;

        this.background = background;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        // The arguments follow the constructor's order, with painter third and background last,
        // and u_2.M always receives the constant 1, so every call passes the same flag value
        // whatever composer is supplied.
        CommentUtils.PullRefreshIndicator(enabled, size, painter, iconSize, selected, elevation, radius, background, (androidx.compose.runtime.t_2)composer, androidx.compose.runtime.u_2.M(1));

        return Unit.INSTANCE;

    }
}
