/*
 * Holds five layout values and a flag word so that CardLayoutKt.BorderLayout can be called later
 * through the TwoArgCallback interface; invoke passes the saved values and the composer it
 * receives, and always returns Unit.
 */
package app.concept.compose;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.cards.CardLayoutKt;

public final class BorderContentLambda implements TwoArgCallback {
    public final float horizontalPadding;

    public final float verticalPadding;

    public final float spacing;

    public final long color;

    public final float alpha;

    public final int flags;

    public BorderContentLambda(float horizontalPadding, float verticalPadding, float spacing, long color, float alpha, int flags) {

        super();

        this.horizontalPadding = horizontalPadding;

        this.verticalPadding = verticalPadding;

        this.spacing = spacing;

        this.color = color;

        this.alpha = alpha;

        this.flags = flags;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        int changedFlags = this.flags;

        // Bit 0 is forced on before the stored flags go to u_2.M, so flags of 6 arrive as 7 and
        // flags of 0 arrive as 1.
        CardLayoutKt.BorderLayout(horizontalPadding, verticalPadding, spacing, color, alpha, (androidx.compose.runtime.t_2)composer, androidx.compose.runtime.u_2.M(changedFlags | 1));

        return Unit.INSTANCE;

    }
}
