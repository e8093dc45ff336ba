/*
 * Collects flow values into a ProfileViewModel in one of two ways chosen by kind. Kind 0 copies
 * each emitted Boolean into isAutoRefreshEnabled. Any other kind treats emissions as LoginState,
 * and only logged-in states have an effect. For those, the view model takes the new userId,
 * recomputes isCurrentUser, writes both into a copy of its profile state, clears the blocked flag
 * for that user and refreshes.
 */
package app.profile;

import android.util.Log;

import app.event.LoginState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ok.z0_2;

public final class LoginStateCollector implements FlowCollector {

    public final int kind;

    public final ProfileViewModel viewModel;

    public LoginStateCollector(ProfileViewModel profileViewModel, int i2) {
        this.kind = i2;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Unboxing assumes non-null Booleans; a null emission throws NullPointerException.
                this.viewModel.isAutoRefreshEnabled = ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            default:
                LoginState loginState = (LoginState) obj;
                // Logged-out emissions are ignored, so the view model keeps its previous userId
                // and profile state.
                if (loginState.isLoggedIn) {
                    ProfileViewModel profileViewModel = this.viewModel;
                    String str = loginState.userId;
                    profileViewModel.userId = str;
                    boolean isCurrentUser = profileViewModel.isCurrentUser();
                    Log.d("ProfileVM", "🔄 loginDataState 变化 - userId=" + profileViewModel.userId + ", isCurrentUser=" + isCurrentUser);
                    // The new profile state is built from the current value of userProfileState,
                    // so fields not passed here carry over from it.
                    z0_2 mutableStateFlow = profileViewModel.userProfileState;
                    mutableStateFlow.k(null, ProfileState.copy$default((ProfileState) mutableStateFlow.getValue(), profileViewModel.userId, null, false, false, null, null, isCurrentUser, false, 766));
                    profileViewModel.setBlocked(profileViewModel.userId, false);
                    // refresh() runs last, after userId, the profile state and the blocked flag
                    // have all been updated for the new user.
                    profileViewModel.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
