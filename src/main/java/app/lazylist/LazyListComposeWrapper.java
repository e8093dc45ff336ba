/*
 * Stores every argument of a vertical lazy-list composable call so that the call can be replayed
 * as a two-argument composition callback. invoke casts its first argument to the composer and
 * ignores the second. It then derives the two flag words and passes all stored values to
 * ProfileFlags.reportPullEvents before returning Unit. The fields are set once in the constructor
 * and never change.
 */
package app.lazylist;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import kotlin.Unit;

import gestures.LayoutDirection;
import gestures.ScrollState;

import layout.Arrangement;

import r1.p_2;

import units.Density;

public final class LazyListComposeWrapper implements TwoArgCallback {

    public final LazyListStateHolder state;
    public final LazyListItemProvider itemProvider;
    public final p_2 modifier;
    public final Arrangement shape;
    public final ScrollState fling;
    public final boolean reverse;
    public final Density layoutDensity;
    public final float density;
    public final float spacing;
    public final OneArgCallback content;
    public final int flagsA;
    public final int flagsB;

    public LazyListComposeWrapper(
            LazyListStateHolder state,
            LazyListItemProvider itemProvider,
            p_2 modifier,
            Arrangement shape,
            ScrollState fling,
            boolean reverse,
            Density layoutDensity,
            float density,
            float spacing,
            OneArgCallback content,
            int flagsA,
            int flagsB
    ) {
        LayoutDirection orientation = LayoutDirection.Vertical;
        this.state = state;
        this.itemProvider = itemProvider;
        this.modifier = modifier;
        this.shape = shape;
        this.fling = fling;
        this.reverse = reverse;
        this.layoutDensity = layoutDensity;
        this.density = density;
        this.spacing = spacing;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        LayoutDirection orientation = LayoutDirection.Vertical;
        t_2 composer = (t_2) composerObject;

        // Only flagsA gets its lowest bit set before u_2.M. For example, a flagsA of 4 enters as
        // 5.
        int updatedFlags = u_2.M(this.flagsA | 1);

        // flagsB goes through u_2.M without that bit, so a value of 4 enters as 4.
        int updatedFlagsB = u_2.M(
                this.flagsB
        );

        // Arguments follow the constructor's order, with the composer and the two flag words
        // appended; reordering fields here shifts what reportPullEvents receives.
        app.ui.grid.ProfileFlags.reportPullEvents(
                state,
                itemProvider,
                modifier,
                shape,
                fling,
                reverse,
                layoutDensity,
                density,
                spacing,
                content,
                composer,
                updatedFlags,
                updatedFlagsB
        );

        return Unit.INSTANCE;
    }
}
