/*
 * Measures one lane-based lazy item at a time for a LazyListMeasuredItemState. measureItem looks
 * up the item's key and content type and clamps the packed lane range to the lanes in owner.sizes.
 * It takes the cross-axis extent of those lanes from owner.sizes and owner.positions and pins that
 * extent in the child constraints. It then measures the item through the inherited l and wraps the
 * result with the state's spacing, padding and animator.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.layout.g0_2;
import androidx.compose.foundation.lazy.layout.i0_2;

import app.auth.ItemsOwner;

import geometry.ConstraintsFactory;
import geometry.InlineErrors;

import java.util.List;

public final class LazyListItemMeasurer extends i0_2 {

   public final LazyListMeasuredItemState state;
   public final boolean vertical;
   public final LazyListItemsContent itemsState;
   public final g0_2 itemProvider;
   public final ItemsOwner owner;

   public LazyListItemMeasurer(LazyListMeasuredItemState measuredItemState, boolean vertical, LazyListItemsContent itemsContent, g0_2 item, ItemsOwner owner) {
      super(0);
      this.state = measuredItemState;
      this.vertical = vertical;
      this.itemsState = itemsContent;
      this.itemProvider = item;
      this.owner = owner;
   }

   // The packed long holds the first lane in its high half and the end lane in its low half.
   public final LazyListMeasuredItem measureItem(int i, long j) {
      LazyListItemsContent items = this.itemsState;
      Object key = items.getKey(i);
      Object type = items.intervalContent.getContentType(i);
      ItemsOwner measureOwner = this.owner;
      // owner.sizes must hold at least one lane; otherwise the lane index becomes -1.
      int[] sizes = (int[]) measureOwner.sizes;
      int size = sizes.length;
      int startLane = (int) (j >> 32);
      // The start lane is capped at the last lane; for example, 3 lanes and a start of 5 give lane
      // 2.
      int lane = size - 1;
      if (startLane <= lane) {
         lane = startLane;
      }
      // span is end minus the unclamped start, capped to the lanes left after lane. With 3 lanes,
      // start 2 and end 4, span is 2 and is capped to 1.
      int span = (int) (j & 4294967295L) - startLane;
      int maxSpan = size - lane;
      if (span > maxSpan) {
         span = maxSpan;
      }
      int crossAxisSize;
      if (span == 1) {
         crossAxisSize = sizes[lane];
      } else {
         // A multi-lane extent runs from the first lane's position to the end of the last lane.
         // With positions {0,110,220}, sizes 100 each, lane 0 and span 2, it is 110 + 100 - 0 =
         // 210.
         int[] positions = (int[]) measureOwner.positions;
         int startPosition = positions[lane];
         int lastLane = lane + span - 1;
         crossAxisSize = positions[lastLane] + sizes[lastLane] - startPosition;
      }
      long childConstraints;
      // Vertical lists pin the width exactly and leave the height unbounded; horizontal lists do
      // the reverse. A negative extent is rejected first.
      if (this.vertical) {
         if (crossAxisSize < 0) {
            InlineErrors.throwIllegalArgument("width must be >= 0");
         }

         childConstraints = ConstraintsFactory.create(crossAxisSize, crossAxisSize, 0, Integer.MAX_VALUE);
      } else {
         if (crossAxisSize < 0) {
            InlineErrors.throwIllegalArgument("height must be >= 0");
         }
         childConstraints = ConstraintsFactory.create(0, Integer.MAX_VALUE, crossAxisSize, crossAxisSize);
      }
      List list = l(this.itemProvider, i, childConstraints);
      LazyListMeasuredItemState itemState = this.state;
      return new LazyListMeasuredItem(i, key, list, itemState.isVertical, itemState.mainAxisSpacing, lane, span, itemState.beforeContentPadding, itemState.afterContentPadding, type, itemState.state.itemAnimator, childConstraints);
   }
}
