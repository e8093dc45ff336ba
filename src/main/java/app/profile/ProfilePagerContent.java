/*
 * Replays ProfilePagerScreen.ProfilePager with the captured profile state, pager state, label,
 * enabled flag, page and offset, always with the mask from u_2.M(1). Only the composer argument is
 * read, and the constructor's changed value is not kept.
 */
package app.profile;

public final class ProfilePagerContent implements zj.f_2 {
    public final ProfileState state;
    public final g0.b_2 pagerState;
    public final String label;
    public final boolean enabled;
    public final int page;
    public final float offset;

    public ProfilePagerContent(ProfileState state, g0.b_2 pagerState, String label, boolean enabled, int page, float offset, int changed) {
        this.state = state;
        this.pagerState = pagerState;
        this.label = label;
        this.enabled = enabled;
        this.page = page;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
        int changed = androidx.compose.runtime.u_2.M(1);
        ProfilePagerScreen.ProfilePager(state, pagerState, this.label, enabled, page, offset, composer, changed);
        return kj.g0_2.a;
    }
}
