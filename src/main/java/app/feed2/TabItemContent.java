/*
 * Forwards a composer call to MessageUi.renderMessageEntry, passing the stored tab, selected flag,
 * two long values, selection callback and NoticeViewModel. This lets one tab entry be drawn as a
 * two-argument function.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabItemContent implements Function2 {
    public final long endColor;
    public final zj.d_2 onSelect;
    public final boolean selected;
    public final long startColor;
    public final NoticeViewModel viewModel;
    public final app.ui4.MessageUi tab;

    /**
     * Arguments are stored in the same order as they are later passed to renderMessageEntry.
     */
    public TabItemContent(app.ui4.MessageUi messageUi2, boolean z, long j, long j2, zj.d_2 onSelect, NoticeViewModel noticeViewModel, int i) {
        this.tab = messageUi2;
        this.selected = z;
        this.startColor = j;
        this.endColor = j2;
        this.onSelect = onSelect;
        this.viewModel = noticeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        ((Integer) obj2).getClass();
        // Always passes u_2.M(1). The second argument is checked to be an Integer, but its value
        // is otherwise ignored.
        MessageUi.renderMessageEntry(this.tab, this.selected, this.startColor, this.endColor, this.onSelect, this.viewModel, composer, u_2.M(1));
        return Unit.INSTANCE;
    }
}
