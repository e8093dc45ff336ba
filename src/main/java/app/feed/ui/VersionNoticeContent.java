/*
 * Renders a work detail panel: each invoke with a composer and an Integer changed value forwards
 * the eight stored values to WorkListScreens.drawWorkDetailPanel.
 */
package app.feed.ui;

import app.callbacks2.TwoArgCallback;

public final class VersionNoticeContent implements TwoArgCallback {
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final Integer iconRes;
    public final float alpha;
    public final r1.p_2 modifier;
    public final MyFeedListViewModel colors;
    public final int changedFlags;

    public VersionNoticeContent(String text, boolean enabled, boolean selected, Integer iconRes, float alpha, r1.p_2 modifier, MyFeedListViewModel colors, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.iconRes = iconRes;
        this.alpha = alpha;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Throws ClassCastException for a composer of another type. The next line rejects a
        // non-Integer or null changed value before anything is drawn.
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerObj;
        ((Integer) changedObj).getClass();
        // OR-ing with 1 sets the lowest bit before M, so 6 becomes 7 and 7 stays 7.
        int flags = androidx.compose.runtime.u_2.M(changedFlags | 1);
        WorkListScreens.drawWorkDetailPanel(text, enabled, this.selected, iconRes, alpha, modifier, colors, composer, flags);
        return kj.g0_2.a;
    }
}
