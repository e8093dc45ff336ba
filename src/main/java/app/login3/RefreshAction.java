/*
 * A login button action for the phone login screen. kind 0 and 1 call onLoginClicked directly. Any
 * other kind first rewrites the view model's state, then runs validatePhone, and continues to
 * onLoginClicked only on success. The same view model, FlagHolder and mutable state are passed
 * through each time.
 */
package app.login3;

import androidx.compose.runtime.b3_2;
import app.media2.FlagHolder;
import kj.Unit;
import ok.z0_2;

public final class RefreshAction implements zj.a_2 {

    /**
     * 0 and 1 behave the same; every other value takes the validating path.
     */
    public final int kind;

    public final LoginPhoneViewModel controller;

    public final FlagHolder navigator;

    /**
     * Passed unchanged to onLoginClicked and not read here.
     */
    public final b3_2 state;

    public RefreshAction(LoginPhoneViewModel loginPhoneViewModel, FlagHolder flagHolder, b3_2 mutableState, int i) {
        this.kind = i;
        this.controller = loginPhoneViewModel;
        this.navigator = flagHolder;
        this.state = mutableState;
    }

    @Override // zj.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoginScreenKt.onLoginClicked(this.controller, this.navigator, this.state);
                return Unit.a;
            case 1:
                LoginScreenKt.onLoginClicked(this.controller, this.navigator, this.state);
                return Unit.a;
            default:
                LoginPhoneViewModel loginPhoneViewModel = this.controller;
                z0_2 stateFlow = loginPhoneViewModel.state;
                // The state is written before validation, so the update happens even when
                // validatePhone fails. The phone number and its error are kept.
                LoginPhoneState current = (LoginPhoneState) stateFlow.getValue();
                // The copy keeps the phone number and its error, and sets its last two arguments
                // to true and false.
                stateFlow.k(null, current.copy(current.getPhoneNumber(), current.getPhoneError(), true, false));
                // If this returns false, the action ends without login and still returns Unit.
                if (loginPhoneViewModel.validatePhone()) {
                    LoginScreenKt.onLoginClicked(loginPhoneViewModel, this.navigator, this.state);
                }
                return Unit.a;
        }
    }
}
