/*
 * Bundles four zero-argument callbacks into one class: invoke switches on kind and reads target,
 * argument and index with a different meaning in each branch, so the constructor used must match
 * the kind. Kind 0 calls setBlocked(userId, true) on a ProfileViewModel and then fires the
 * listener registered under index in a CallbackRegistry. Kind 1 writes an error code for a stream
 * on a connection. Kind 2 delegates to EnumDescriptor.d. Any other kind runs one of two Actions.
 */
package app.profile;

import app.common.Action;

import java.io.IOException;

import kotlinx.serialization.internal.EnumDescriptor;

// Holds several zero-argument lambdas; kind selects which body runs.
public final class ActionLambda implements zj.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final int index;

    /**
     * General constructor; index comes before kind here, unlike the field order.
     */
    public ActionLambda(int index, int kind, Object target, Object argument) {
        this.kind = kind;
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind 0, so target must be a ProfileViewModel and argument a CallbackRegistry, or the
     * casts in invoke fail.
     */
    public ActionLambda(ProfileViewModel target, CallbackRegistry arg, int index) {
        this.kind = 0;
        this.target = target;
        this.argument = arg;
        this.index = index;
    }

    /**
     * Fixes kind 1; index serves as the stream id.
     */
    public ActionLambda(il.o_2 target, int index, il.b_2 errorCode) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.argument = errorCode;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ProfileViewModel profileViewModel = (ProfileViewModel) target;
                CallbackRegistry registry = (CallbackRegistry) argument;
                int i = index;
                // An empty userId skips the blocking and reload steps, but the registered listener
                // below still runs.
                if (profileViewModel.userId.length() != 0) {
                    profileViewModel.setBlocked(profileViewModel.userId, true);
                    if (profileViewModel.isCurrentUser()) {
                        profileViewModel.refresh();
                        lk.d0_2.x(androidx.lifecycle.j0_2.g(profileViewModel), null, new ProfileActionSuspend(profileViewModel, null, 2), 3);
                    }
                }
                // Lookup is by boxed index; with no listener under that key, nothing is refreshed.
                RefreshTarget refreshTarget = (RefreshTarget) registry.listeners.get(Integer.valueOf(i));
                if (refreshTarget != null) {
                    refreshTarget.onRefresh.invoke();
                }
                return kj.g0_2.a;
            case 1:
                il.o_2 connection = (il.o_2) target;
                int streamId = index;
                il.b_2 errorCode = (il.b_2) argument;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.w.w(streamId, errorCode);
                } catch (IOException exception) {
                    il.b_2 protocolError = il.b_2.PROTOCOL_ERROR;
                    connection.a(protocolError, protocolError, exception);
                }
                return kj.g0_2.a;
            case 2:
                String name = (String) target;
                return EnumDescriptor.d(index, name, (EnumDescriptor) argument);
            default:
                Action first = (Action) target;
                Action second = (Action) argument;
                int which = index;
                // Index 1 runs second; every other index, such as 0 or 2, runs first.
                if (which != 0) {
                    if (which != 1) {
                        first.perform();
                    } else {
                        second.perform();
                    }
                } else {
                    first.perform();
                }
                return kj.g0_2.a;
        }
    }
}
