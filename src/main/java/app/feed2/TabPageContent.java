/*
 * Draws one row per call for an indexed list. It takes the MessageUi at the given index from tabs,
 * draws it with MessageUi.renderMessageEntry, and then draws a divider. The selected flag comes
 * from the item's isEntrance. The two unread values from the stored MessageListState fill the next
 * two arguments.
 */
package app.feed2;

import androidx.compose.runtime.t_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TabPageContent implements Function4 {
    public final zj.d_2 onSelect;
    public final List tabs;
    public final NoticeViewModel viewModel;
    public final MessageListState style;

    public TabPageContent(List list, MessageListState messageListState, zj.d_2 onSelect, NoticeViewModel noticeViewModel) {
        this.tabs = list;
        this.style = messageListState;
        this.onSelect = onSelect;
        this.viewModel = noticeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        d0.b_2 lazyItemScope = (d0.b_2) obj;
        int intValue = ((Number) obj2).intValue();
        t_2 composer = (t_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The mask is filled as elsewhere: 4 or 2 from composer.f(scope), then 32 or 16 from
        // composer.d(index), each only if its two bits are clear. Mask 128 with both results false
        // ends at 146, and S then gets false.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // When S returns false, V is called and neither the entry nor the divider is drawn.
        if (composer.S(intValue2 & 1, (intValue2 & 147) != 146)) {
            // An index outside tabs throws from List.get, and an element that is not a MessageUi
            // throws ClassCastException.
            app.ui4.MessageUi messageUi2 = (app.ui4.MessageUi) this.tabs.get(intValue);
            composer.b0(337833021);
            MessageListState messageListState = this.style;
            MessageUi.renderMessageEntry(messageUi2, messageUi2.isEntrance(), messageListState.getSystemUnread(), messageListState.getLikeFollowUnread(), this.onSelect, this.viewModel, composer, 0);
            // The divider color is a fixed value from y1.w_2.d. It is recomputed on every call
            // rather than stored.
            long dividerColor = y1.w_2.d(4280426534L);
            // The divider's modifier comes from b0.c_2.B applied to r1.m_2.b with 16 and 2, and
            // a1.x4_2.d receives flags 390.
            a1.x4_2.d(b0.c_2.B(r1.m_2.b, 16, 0.0f, 2), 0.0f, dividerColor, composer, 390, 2);
            composer.p(false);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
