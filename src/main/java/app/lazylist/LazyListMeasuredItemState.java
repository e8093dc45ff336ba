/*
 * Holds the inputs of one lazy layout measurement: state holder, items, constraints, orientation,
 * paddings, spacings, visual offset, coroutine scope and layout info. The constructor creates a
 * LazyListItemMeasurer that points back to this object, and the measurer reads isVertical,
 * spacing, padding and the animator from it when measureItem runs. It also records the lane count
 * from owner.sizes. calculateItemSpan produces the packed lane range that measureItem takes.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.layout.g0_2;

import app.auth.ItemsOwner;

import async.CoroutineScope;

import errors.RequestError;

import java.util.List;

import platform.LayoutOrientation;

public final class LazyListMeasuredItemState {

   public final LazyListStateHolder state;
   public final Object items;
   public final LazyListItemsContent itemsContent;
   public final ItemsOwner itemsOwner;
   public final long constraints;
   public final boolean isVertical;
   public final g0_2 measureScope;
   public final int crossAxisSpacing;
   public final long visualOffset;
   public final int beforeContentPadding;
   public final int afterContentPadding;
   public final int mainAxisSpacing;
   public final CoroutineScope coroutineScope;
   public final boolean reverseLayout;
   public final LayoutInfo layoutInfo;
   public final LazyListItemMeasurer itemMeasurer;
   public final RequestError requestError;
   public final int slotCount;

   public LazyListMeasuredItemState(LazyListStateHolder stateHolder, List items, LazyListItemsContent itemsContent, ItemsOwner owner, long constraints, boolean isVertical, g0_2 measureScope, int crossAxisSpacing, long visualOffset, int beforeContentPadding, int afterContentPadding, int mainAxisSpacing, CoroutineScope coroutineScope, boolean reverseLayout, LayoutInfo layoutInfo, LayoutOrientation orientation) {
      this.state = stateHolder;
      this.items = items;
      this.itemsContent = itemsContent;
      this.itemsOwner = owner;
      this.constraints = constraints;
      this.isVertical = isVertical;
      this.measureScope = measureScope;
      this.crossAxisSpacing = crossAxisSpacing;
      this.visualOffset = visualOffset;
      this.beforeContentPadding = beforeContentPadding;
      this.afterContentPadding = afterContentPadding;
      this.mainAxisSpacing = mainAxisSpacing;
      this.coroutineScope = coroutineScope;
      this.reverseLayout = reverseLayout;
      this.layoutInfo = layoutInfo;
      // The measurer only stores this reference here; it reads these fields later, after
      // construction completes.
      this.itemMeasurer = new LazyListItemMeasurer(this, isVertical, itemsContent, measureScope, owner);
      this.requestError = stateHolder.requestError;
      // The lane count, which calculateItemSpan uses as the span of a full-span item.
      this.slotCount = ((int[]) owner.sizes).length;
   }

   public final List getItems() {
      return (List) this.items;
   }

   // Packs the first lane into the high half and the end lane into the low half.
   public final long calculateItemSpan(LazyListItemsContent content, int i, int i2) {
      // A full-span item covers every lane starting at lane 0; any other item takes one lane
      // starting at i2.
      boolean fullSpan = content.intervalContent.intervals.isFullSpan(i);
      int span = fullSpan ? this.slotCount : 1;
      if (fullSpan) {
         i2 = 0;
      }
      // With 3 lanes and i2 = 1, a normal item packs high 1 and low 2, while a full-span item
      // packs high 0 and low 3.
      return (long) i2 << 32 | span + i2 & 4294967295L;
   }
}
