/*
 * A view model for the verification-code login screen. It keeps a LoginVerifyCodeState in a flow
 * that every handler reads and replaces whole, copying each field it does not change. Six code
 * boxes, a focus index and the send and login flags control what the input, delete, refresh and
 * login calls do. The two services are resolved lazily through Koin.
 */
package app.login3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;
import app.concept2.KoinServiceProvider;
import app.coroutine.SuspendWorker;
import app.ui4.MessageUi;
import java.util.ArrayList;
import kotlin.LazyThreadSafetyMode;
import lk.d0_2;
import ok.k0_2;
import ok.l_2;
import ok.z0_2;

public final class StateViewModel extends ViewModel implements zl.a_2 {

    /**
     * Cancelled in onCleared when non-null.
     */
    public kotlinx.coroutines.Job job;

    /**
     * Created SYNCHRONIZED in the constructor, so the Koin lookup runs once, on the first
     * getSharedPrimary call, even across threads.
     */
    public final Object lazyPrimary;

    public final Object lazySecondary;

    public final z0_2 stateHolder;

    /**
     * Built over the same flow as stateHolder, so both reflect one state.
     */
    public final k0_2 stateStore;

    public StateViewModel(String str) {
        // Six empty strings give the six code boxes; for example, the list starts as six entries
        // of "".
        ArrayList arrayList = new ArrayList(6);
        for (int i = 0; i < 6; i++) {
            arrayList.add("");
        }
        // The first state holds the given phone, the six empty boxes and focus index 0; the other
        // arguments are the starting counter, flags and empty values.
        z0_2 stateFlow = l_2.c(new LoginVerifyCodeState(str, arrayList, 0, 60, false, false, false, null, null, false));
        this.stateHolder = stateFlow;
        this.stateStore = new k0_2(stateFlow);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyPrimary = bk.a_2.I(lazyThreadSafetyMode, new KoinServiceProvider(this, 25));
        this.lazySecondary = bk.a_2.I(lazyThreadSafetyMode, new KoinServiceProvider(this, 26));
    }

    @Override // zl.a_2
    public final org.koin.core.Koin c() {
        // The Koin instance comes from MessageUi and feeds both lazy service lookups.
        return MessageUi.getKoin();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // The field is read into a local, so the null check and the cancel use the same reference.
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }

    public final app.config.ApiClientHolder getSharedPrimary() {
        return (app.config.ApiClientHolder) ((kotlin.Lazy) this.lazyPrimary).getValue();
    }

    public final app.login.LoginServiceImpl getSharedSecondary() {
        return (app.login.LoginServiceImpl) ((kotlin.Lazy) this.lazySecondary).getValue();
    }

    /** The new state is built from the state current at the call. */
    public final void setState(kotlin.jvm.functions.Function1<? super LoginVerifyCodeState, LoginVerifyCodeState> update) {
        this.stateHolder.setValue(update.invoke((LoginVerifyCodeState) this.stateHolder.getValue()));
    }

    public final void refresh() {
        LoginVerifyCodeState value = (LoginVerifyCodeState) this.stateHolder.getValue();
        // While a code is being sent, further refresh calls do nothing, so at most one send per
        // sending period starts here.
        if (value.isSendingCode()) {
            return;
        }
        // The worker gets the state value read above as it was at launch.
        d0_2.x(j0_2.g(this), null, new SuspendWorker(this, value, null, 21), 3);
    }

    /** The typed digit goes into box index; a filled box moves the focus on to the next one. */
    public final void handleCodeInput(int index, String input) {
        LoginVerifyCodeState value = (LoginVerifyCodeState) this.stateHolder.getValue();
        // Only the last character is kept, for example "57" becomes "7". An empty input clears the
        // box.
        String digit = input.isEmpty() ? "" : input.substring(input.length() - 1);
        // The list is copied so the previous state's list is not changed. index must be 0 to 5, or
        // set throws IndexOutOfBoundsException.
        ArrayList<String> codes = new ArrayList<>(value.getCodes());
        codes.set(index, digit);
        // Index 2 with "4" moves the focus to 3. Index 5, the last box, stays at 5. An empty digit
        // keeps the focus where it is.
        int next = !digit.isEmpty() && index < codes.size() - 1 ? index + 1 : index;
        // The error message is reset to null on every input; the other fields carry over.
        this.stateHolder.setValue(value.copy(value.getPhone(), codes, next, value.getCountdownSeconds(), value.getCanResend(),
                value.isSendingCode(), value.isLoggingIn(), null, value.getRequestId(), value.isLoginSuccess()));
    }

    /** Deleting clears box index, or, when it is already empty, the box before it, which takes the focus. */
    public final void handleDelete(int index) {
        LoginVerifyCodeState value = (LoginVerifyCodeState) this.stateHolder.getValue();
        ArrayList<String> codes = new ArrayList<>(value.getCodes());
        // For example, index 3 with box 3 empty clears box 2 and focuses it. Index 0 stays 0 even
        // when empty.
        int target = codes.get(index).isEmpty() && index > 0 ? index - 1 : index;
        codes.set(target, "");
        // Unlike input, deleting keeps the current error message.
        this.stateHolder.setValue(value.copy(value.getPhone(), codes, target, value.getCountdownSeconds(), value.getCanResend(),
                value.isSendingCode(), value.isLoggingIn(), value.getErrorMessage(), value.getRequestId(), value.isLoginSuccess()));
    }

    public final void updateCurrentIndex(int index) {
        LoginVerifyCodeState value = (LoginVerifyCodeState) this.stateHolder.getValue();
        // Only the focus index changes; nothing checks that index is within range.
        this.stateHolder.setValue(value.copy(value.getPhone(), value.getCodes(), index, value.getCountdownSeconds(), value.getCanResend(),
                value.isSendingCode(), value.isLoggingIn(), value.getErrorMessage(), value.getRequestId(), value.isLoginSuccess()));
    }

    /** Starts the code login once all boxes are filled and a code was sent, and not while one is running. */
    public final void login() {
        LoginVerifyCodeState value = (LoginVerifyCodeState) this.stateHolder.getValue();
        // A second call while isLoggingIn is set does nothing, which prevents overlapping logins.
        if (value.isReadyToVerify() && !value.isLoggingIn()) {
            VerifyCodeLoginAction action = new VerifyCodeLoginAction(this, value);
            // The lambda ignores the scope argument and runs the action with the given
            // continuation.
            d0_2.x(j0_2.g(this), null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                    (scope, continuation) -> action.invoke(continuation), 3);
        }
    }
}
