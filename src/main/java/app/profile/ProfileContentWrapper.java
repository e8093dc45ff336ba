/*
 * Re-runs TabBarKt.FilterScreen with the user id, owner flag, padding, following flag and view
 * model it captured, forwarding the composer it is given and ignoring its second argument.
 */
package app.profile;

// Recomposition lambda that calls TabBarKt.FilterScreen again with the captured arguments.
public final class ProfileContentWrapper implements zj.f_2 {
    public final String userId;
    public final boolean isOwner;
    public final int padding;
    public final boolean isFollowing;
    public final ProfileViewModel viewModel;
    /**
     * Changed flags from the original call; invoke sets bit 0 before passing them through u_2.M,
     * while defaults is passed unchanged.
     */
    public final int changed;
    public final int defaults;

    public ProfileContentWrapper(String userId, boolean isOwner, int padding, boolean isFollowing, ProfileViewModel viewModel, int changed, int defaults) {
        this.userId = userId;
        this.isOwner = isOwner;
        this.padding = padding;
        this.isFollowing = isFollowing;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
        TabBarKt.FilterScreen(userId, isOwner, padding, isFollowing, viewModel,
                composer, androidx.compose.runtime.u_2.M(changed | 1), defaults);
        return kj.g0_2.a;
    }
}
