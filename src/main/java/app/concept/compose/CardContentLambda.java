/*
 * Holds the arguments for one CardLayoutKt.CardLayout call and replays them when invoke runs with
 * a composer, returning Unit. The field named spacing supplies the change flags and modifierFlags
 * supplies the trailing argument, so both integers must be passed in the constructor's order, not
 * the field order.
 */
package app.concept.compose;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.cards.CardLayoutKt;

public final class CardContentLambda implements TwoArgCallback {
    public final float width;

    public final float height;

    public final float elevation;

    public final int count;

    public final float padding;

    public final int modifierFlags;

    public final TextSegment style;

    public final long cornerRadius;

    public final r1.p_2 icon;

    public final int spacing;

    /**
     * Parameter order differs from the order the fields are declared in: style comes first, and
     * cornerRadius, a long, sits between height and elevation.
     */
    public CardContentLambda(TextSegment style, float width, float height, long cornerRadius, float elevation, int count, float padding, r1.p_2 icon, int spacing, int modifierFlags) {

        super();

        this.style = style;

        this.width = width;

        this.height = height;

        this.cornerRadius = cornerRadius;

        this.elevation = elevation;

        this.count = count;

        this.padding = padding;

        this.icon = icon;

        this.spacing = spacing;

        this.modifierFlags = modifierFlags;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        int changedFlags = this.spacing;

        int defaultFlags = modifierFlags;

        // spacing gains bit 0 before u_2.M, so 8 becomes 9 and an odd value passes unchanged;
        // modifierFlags goes through as given.
        CardLayoutKt.CardLayout(style, width, height, cornerRadius, elevation, count, padding, icon, (androidx.compose.runtime.t_2)composer, androidx.compose.runtime.u_2.M(changedFlags | 1), defaultFlags);

        return Unit.INSTANCE;

    }
}
