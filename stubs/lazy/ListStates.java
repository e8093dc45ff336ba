// Stands in for foundation's LazyListStateKt under the renamed name lazy.ListStates:
// remember(index, offset, defaults, composer) = rememberLazyListState(index, offset).
package lazy;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.t_2;

public final class ListStates {
    private ListStates() {
    }

    public static LazyListState remember(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, int defaults, t_2 composer) {
        LazyListState state = LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset,
                composer.real, 0, defaults);
        composer.sync();
        return state;
    }
}
