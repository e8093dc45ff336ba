/*
 * Placement callback for measured lazy-list items, with two roles chosen by the constructor. Kind
 * 0 builds a kind-1 action over the same items, owner and density, runs it while
 * scope.inPlacementPass is true, clears the flag and then reads the owner's placementInvalidator.
 * Kind 1 places every placeable of every item at the item's offset plus the owner's visualOffset.
 * Both return Unit.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.layout.g0_2;

import checks.StateChecks;

import kotlin.Unit;

import geometry.OffsetMath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import placement.Placeable;
import placement.PlacementScope;

public final class LazyListPlacementAction implements app.callbacks2.OneArgCallback {

    /**
     * 0 is the outer pass wrapper and 1 the positioner; the two constructors differ only in
     * argument order.
     */
    public final int kind;

    public final LazyListMeasuredItemState owner;
    public final ArrayList items;
    public final g0_2 density;

    public LazyListPlacementAction(
            LazyListMeasuredItemState owner,
            ArrayList items,
            g0_2 density
    ) {
        this.kind = 0;
        this.owner = owner;
        this.items = items;
        this.density = density;
    }

    public LazyListPlacementAction(
            ArrayList items,
            LazyListMeasuredItemState owner,
            g0_2 density
    ) {
        this.kind = 1;
        this.items = items;
        this.owner = owner;
        this.density = density;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        switch (this.kind) {
            case 0:
                return invokeSpansKind((PlacementScope) scopeObject);

            default:
                return invokeSpanPositioner((PlacementScope) scopeObject);
        }
    }

    private Object invokeSpansKind(PlacementScope scope) {
        LazyListPlacementAction childAction =
                new LazyListPlacementAction(this.items, this.owner, this.density);

        // The flag is true only while the positioner runs and is set back to false straight after.
        scope.inPlacementPass = true;
        childAction.invoke(scope);
        scope.inPlacementPass = false;

        this.owner.state.placementInvalidator.getValue();

        return Unit.INSTANCE;
    }

    public Object invokeSpanPositioner(PlacementScope scope) {
        PlacementScope scope2 = scope;

        ArrayList arrayList = this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            LazyListMeasuredItem item = (LazyListMeasuredItem) arrayList.get(i);

            this.density.b.Y();
            boolean isVertical = item.isVertical;
            // Each item must have been positioned before placement; a main-axis layout size still
            // at Integer.MIN_VALUE fails through StateChecks.throwIllegalState.
            if (item.mainAxisLayoutSize == Integer.MIN_VALUE) {
                StateChecks.throwIllegalState("position() should be called first");
            }
            List placeables = item.placeables;
            int placeablesSize = ((Collection) placeables).size();
            for (int j = 0; j < placeablesSize; j++) {
                Placeable placeable = (Placeable) placeables.get(j);
                long offset;
                if (isVertical) {
                    int height = placeable.height;
                } else {
                    int width = placeable.width;
                }

                // Every placeable of an item uses the same item offset, shifted by the owner's
                // visualOffset, and is placed with placeRelative.
                offset = item.offset;
                item.animator.getAnimation(j, item.key);
                PlacementScope.placeRelative(scope2, placeable, OffsetMath.plus(offset, this.owner.visualOffset));
            }
        }
        return Unit.INSTANCE;
    }
}
