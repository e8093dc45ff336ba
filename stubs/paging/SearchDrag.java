// Stands in for the private pager helpers of foundation's PagerSnapLayoutInfoProvider under the
// renamed name paging.SearchDrag: isForward = isScrollingForward (1.7.6 reads the drag, not the
// velocity), scrollOffset = dragGestureDelta; reached by reflection, as they are private there.
package paging;

import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt;
import androidx.compose.foundation.pager.PagerState;
import java.lang.reflect.Method;
import pager.PagerController;

public final class SearchDrag {
    private SearchDrag() {
    }

    public static boolean isForward(PagerController pager, float velocity) {
        return (Boolean) call("isScrollingForward", pager.real);
    }

    public static float scrollOffset(PagerController pager) {
        return (Float) call("dragGestureDelta", pager.real);
    }

    private static Object call(String name, PagerState state) {
        try {
            Method method = PagerSnapLayoutInfoProviderKt.class.getDeclaredMethod(name, PagerState.class);
            method.setAccessible(true);
            return method.invoke(null, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
