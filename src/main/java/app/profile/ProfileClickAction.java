/*
 * Zero-argument action bound to a ProfileViewModel, with mode choosing the action. Modes 1 to 3
 * navigate to the follow list with fixed query values and append the viewed user's id only for
 * another user's profile. Modes 4 to 6 and the default open a ProfileEntry, while 7, 9 and 10
 * reload data or launch ProfileLoadJob variants on the view model's scope. Modes 0 and 8 share the
 * user id. Mode 11 alone returns a new ShareController instead of kj.g0_2.a.
 */
package app.profile;

import app.activity.ActivityShareViewModel;
import app.compose.core.NavigationHelper;
import app.feed.viewmodel.FollowFilter;
import app.feed.viewmodel.FollowTab;
import app.share5.ShareController;

public final class ProfileClickAction implements zj.a_2 {
    public final int mode;
    public final ProfileViewModel viewModel;

    public ProfileClickAction(ProfileViewModel profileViewModel, int mode) {
        this.mode = mode;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String empty = "";
        // user stays null unless another user's id passes the check below, in which case the query
        // ends with empty.
        String user = null;
        kotlin.Unit unit = kj.g0_2.a;
        ProfileViewModel viewModel = this.viewModel;

        switch (mode) {
            case 0:
                // Sharing is requested only when viewing another user and userId is non-empty.
                if (!viewModel.isOwnProfile() && viewModel.userId.length() > 0) {
                    ((ShareController) viewModel.shareController.getValue()).request(viewModel.userId);
                }
                return unit;
            case 1:
                {
                    if (!viewModel.isOwnProfile()) {
                        String id = ((ProfileState) viewModel.profileState.getValue()).getUserId();
                        // An id for which ik.m_2.z0 returns true is dropped, leaving user null.
                        if (!ik.m_2.z0(id)) {
                            user = id;
                        }
                    }
                    FollowTab tab = FollowTab.FOLLOWING;
                    FollowFilter filter = FollowFilter.DIMENSION;
                    // On the user's own profile the URL ends in "targetUserId=" with nothing after
                    // it, while for a viewed user with id 42 it ends in "targetUserId=42".
                    NavigationHelper.navigateTo("profile/followlist?tab=FANS&filter=USER&targetUserId=".concat(user != null ? user : empty));
                    return unit;
                }
            case 2:
                {
                    if (!viewModel.isOwnProfile()) {
                        String id = ((ProfileState) viewModel.profileState.getValue()).getUserId();
                        if (!ik.m_2.z0(id)) {
                            user = id;
                        }
                    }
                    FollowTab tab = FollowTab.FOLLOWING;
                    FollowFilter filter = FollowFilter.DIMENSION;
                    NavigationHelper.navigateTo("profile/followlist?tab=FOLLOWING&filter=USER&targetUserId=".concat(user != null ? user : empty));
                    return unit;
                }
            case 3:
                {
                    if (!viewModel.isOwnProfile()) {
                        String id = ((ProfileState) viewModel.profileState.getValue()).getUserId();
                        if (!ik.m_2.z0(id)) {
                            user = id;
                        }
                    }
                    FollowTab tab = FollowTab.FOLLOWING;
                    FollowFilter filter = FollowFilter.DIMENSION;
                    // Mode 3 builds the same URL as mode 2 except for filter=DIMENSION.
                    NavigationHelper.navigateTo("profile/followlist?tab=FOLLOWING&filter=DIMENSION&targetUserId="
                            .concat(user != null ? user : empty));
                    return unit;
                }
            case 4:
                viewModel.open(ProfileEntry.EDIT_PROFILE);
                return unit;
            case 5:
                viewModel.open(ProfileEntry.TASK_CENTER);
                return unit;
            case 6:
                viewModel.open(ProfileEntry.SETTINGS);
                return unit;
            case 7:
                // Mode 7 does nothing without a userId. Otherwise it calls loadProfile with true,
                // and on the user's own profile it also resets the view model and then launches
                // ProfileLoadJob variant 2, in that order.
                if (viewModel.userId.length() != 0) {
                    viewModel.loadProfile(viewModel.userId, true);
                    if (viewModel.isOwnProfile()) {
                        viewModel.reset();
                        lk.d0_2.x(androidx.lifecycle.j0_2.g(viewModel), null, new ProfileLoadJob(viewModel, null, 2), 3);
                    }
                }
                return unit;
            // Mode 8 passes "user" and userId straight to share, without the own-profile or
            // empty-id checks that mode 0 applies.
            case 8:
                ((ActivityShareViewModel) ((kotlin.Lazy) viewModel.shareViewModel).getValue()).share("user", viewModel.userId);
                return unit;
            case 9:
                // Modes 9 and 10 differ only in the variant number, 0 or 1, given to
                // ProfileLoadJob on the view model's scope.
                lk.d0_2.x(androidx.lifecycle.j0_2.g(viewModel), null, new ProfileLoadJob(viewModel, null, 0), 3);
                return unit;
            case 10:
                lk.d0_2.x(androidx.lifecycle.j0_2.g(viewModel), null, new ProfileLoadJob(viewModel, null, 1), 3);
                return unit;
            case 11:
                {
                    // Builds the controller on a background scope derived from the view model's scope.
                    ProfileCallback callback = new ProfileCallback(0, viewModel);
                    // The new scope starts from the view model scope's context with sk.d_2.b added
                    // through plus.
                    kotlin.coroutines.CoroutineContext context = androidx.lifecycle.j0_2.g(viewModel).getCoroutineContext();
                    sk.e_2 dispatcher = lk.n0_2.a;
                    kotlinx.coroutines.CoroutineScope scope = lk.d0_2.c(context.plus(sk.d_2.b));
                    // This branch returns the controller object itself, built with callback
                    // variant 0 on the same view model.
                    return new ShareController(callback, scope);
                }
            default:
                // The default also covers any mode above 11 or below 0.
                viewModel.open(ProfileEntry.SHARE);
                return unit;
        }
    }
}
