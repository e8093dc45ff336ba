/*
 * Replays ProfileContent.ProfileInfo with the captured profile, the two boolean flags, text and
 * the getName callback, always with the mask from u_2.M(1). Only the composer is read from the
 * invoke arguments, so the second argument has no effect.
 */
package app.profile;

public final class ProfileInfoBlock implements zj.f_2 {
    public final UserProfile state;
    public final boolean enabled;
    public final boolean mask;
    public final int text;
    public final zj.a_2 getName;

    public ProfileInfoBlock(UserProfile state, boolean enabled, boolean mask, int text, zj.a_2 getName, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.mask = mask;
        this.text = text;
        this.getName = getName;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
        int changed = androidx.compose.runtime.u_2.M(0x1);
        ProfileContent.ProfileInfo(this.state, this.enabled, mask, text, getName, composer, changed);
        return kj.g0_2.a;
    }
}
