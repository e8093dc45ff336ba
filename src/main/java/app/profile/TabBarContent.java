/*
 * Composable entry for a ProfileViewModel: mode 0 renders ProfileContent.ProfileTopBar and any
 * other mode ProfileContent.ProfileBody, each with the fixed mask from u_2.M(1). The changed
 * argument to invoke is not read.
 */
package app.profile;

import androidx.compose.runtime.u_2;

public final class TabBarContent implements zj.f_2 {
    public final int mode;
    public final ProfileViewModel state;

    public TabBarContent(ProfileViewModel profileViewModel, int changed, int mode) {
        this.mode = mode;
        this.state = profileViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                ProfileContent.ProfileTopBar(this.state, (androidx.compose.runtime.t_2) composer, u_2.M(1));
                return kj.g0_2.a;
            default:
                ProfileContent.ProfileBody(this.state, (androidx.compose.runtime.t_2) composer, u_2.M(1));
                return kj.g0_2.a;
        }
    }
}
