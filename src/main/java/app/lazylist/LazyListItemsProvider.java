/*
 * Answers q_2's queries about a lazy list from the LazyListStateHolder's layout info and scroll
 * position. Each query reads the holder when it is called; nothing is cached here. The viewport
 * estimate divides the main-axis viewport size by the average visible item size plus spacing.
 */
package app.lazylist;

import collections.ListUtils;

import gestures.LayoutDirection;

import java.util.Collection;
import java.util.List;

public final class LazyListItemsProvider implements androidx.compose.foundation.lazy.layout.q_2 {

    public final LazyListStateHolder state;

    public LazyListItemsProvider(LazyListStateHolder state) {
        this.state = state;
    }

    @Override
    public final int a() {
        return state.getLayoutInfo().totalItemsCount;
    }

    @Override
    public final int b() {
        // Relies on visibleItemsInfo being non-empty.
        return ((LazyListMeasuredItem) ListUtils.lastElement(((List) state.getLayoutInfo().visibleItemsInfo))).index;
    }

    // Estimates how many items fit into the viewport from the average visible item size.
    @Override
    public final int c() {
        LazyListStateHolder holder = state;
        boolean empty = ((List) holder.getLayoutInfo().visibleItemsInfo).isEmpty();
        int averageItemSize = 0;
        // With no visible items the estimate is 0, while the fallback below returns 1.
        if (empty) {
            return 0;
        }
        LayoutInfo layoutInfo = holder.getLayoutInfo();
        LayoutInfo emptyLayoutInfo = LayoutInfoDefaults.EMPTY;
        LayoutDirection orientation = layoutInfo.orientation;
        long viewportSize = layoutInfo.viewportSize;
        // Vertical lists take the main-axis size from the low 32 bits of the packed size,
        // horizontal lists from the high 32 bits.
        int viewportMainAxisSize = (int) (orientation == LayoutDirection.Vertical ? viewportSize & 0xffffffffL : viewportSize >> 32);
        LayoutInfo currentLayoutInfo = holder.getLayoutInfo();
        Object visibleItems = currentLayoutInfo.visibleItemsInfo;
        if (!((List) visibleItems).isEmpty()) {
            int size = ((Collection) visibleItems).size();
            int totalSize = 0;
            for (int index = 0; index < size; index++) {
                LazyListMeasuredItem itemInfo = (LazyListMeasuredItem) ((List) visibleItems).get(index);
                totalSize += (int) (currentLayoutInfo.orientation == LayoutDirection.Vertical ? itemInfo.size & 0xffffffffL : itemInfo.size >> 32);
            }
            // For example, item sizes 100, 120 and 140 with spacing 10 give 360 / 3 + 10 = 130.
            averageItemSize = totalSize / ((List) visibleItems).size() + currentLayoutInfo.mainAxisItemSpacing;
        }
        if (averageItemSize != 0) {
            // With a 400 viewport and an average of 130, 3 items fit. A quotient below 1, or an
            // average of 0, yields 1.
            int visibleCount = viewportMainAxisSize / averageItemSize;
            if (visibleCount >= 1) {
                return visibleCount;
            }
        }
        return 1;
    }

    @Override
    public final boolean d() {
        return !((Collection) state.getLayoutInfo().visibleItemsInfo).isEmpty();
    }

    @Override
    public final int e() {
        return state.scrollPosition.getIndex();
    }
}
