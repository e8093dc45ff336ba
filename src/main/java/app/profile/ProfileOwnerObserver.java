/*
 * Suspend lambda with five bodies chosen by state. Each run goes through invoke, which calls
 * create to get a fresh copy carrying isOwner and ownerState and then calls invokeSuspend on that
 * copy. ownerState holds a different type per state: a ProfileState for 0, a Boolean for 1 and 3,
 * a SelectionTarget for 2, and a zj.d_2 callback or null for any other value. The state a caller
 * passes must match what that object holds.
 */
package app.profile;

import android.util.Log;

import androidx.compose.runtime.z0_2;

import app.privacy.SelectionTarget;

// Coroutine lambdas that react to state changes; state selects which body runs.
public final class ProfileOwnerObserver extends qj.i_2 implements zj.f_2 {
    public final int state;
    /**
     * Not final because create assigns it after construction for state 3, whose flag comes from
     * the invoke argument rather than a captured value.
     */
    public boolean isOwner;
    public final z0_2 ownerState;

    public ProfileOwnerObserver(boolean isOwner, z0_2 ownerState,
                                oj.c_2 completion, int state) {
        super(2, completion);
        this.state = state;
        this.isOwner = isOwner;
        this.ownerState = ownerState;
    }

    /**
     * Leaves isOwner at false; create then sets it from the value passed in.
     */
    public ProfileOwnerObserver(z0_2 ownerState, oj.c_2 completion) {
        super(2, completion);
        this.state = 3;
        this.ownerState = ownerState;
    }

    @Override
    public final oj.c_2 create(Object value, oj.c_2 completion) {
        oj.c_2 observer = null;
        switch (state) {
            case 0:
                observer = new ProfileOwnerObserver(isOwner, ownerState, completion, 0);
                break;
            case 1:
                observer = new ProfileOwnerObserver(isOwner, ownerState, completion, 1);
                break;
            case 2:
                observer = new ProfileOwnerObserver(isOwner, ownerState, completion, 2);
                break;
            case 3:
                // For state 3 the incoming value is a Boolean, not a scope, and it becomes the
                // copy's isOwner.
                observer = new ProfileOwnerObserver(ownerState, completion);
                ((ProfileOwnerObserver) observer).isOwner = ((Boolean) value).booleanValue();
                break;
            default:
                // Any state above 3 becomes 4 in the copy, which runs the same default body.
                observer = new ProfileOwnerObserver(isOwner, ownerState, completion, 4);
                break;
        }
        return observer;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (state) {
            case 0:
                return ((ProfileOwnerObserver) create((lk.a0_2) value, (oj.c_2) completion))
                        .invokeSuspend(kj.g0_2.a);
            case 1:
                return ((ProfileOwnerObserver) create((lk.a0_2) value, (oj.c_2) completion))
                        .invokeSuspend(kj.g0_2.a);
            case 2:
                return ((ProfileOwnerObserver) create((lk.a0_2) value, (oj.c_2) completion))
                        .invokeSuspend(kj.g0_2.a);
            case 3:
                // Unboxes and reboxes the argument, so a non-Boolean value fails here with a
                // ClassCastException.
                boolean owner = ((Boolean) value).booleanValue();
                return ((ProfileOwnerObserver) create(Boolean.valueOf(owner), (oj.c_2) completion))
                        .invokeSuspend(kj.g0_2.a);
            default:
                return ((ProfileOwnerObserver) create((lk.a0_2) value, (oj.c_2) completion))
                        .invokeSuspend(kj.g0_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kj.g0_2 unit = null;
        switch (state) {
            case 0:
                pj.a_2 singletons = pj.a_2.COROUTINE_SUSPENDED;
                // Every body calls dm.a_2.T on the incoming result before doing its work.
                dm.a_2.T(result);
                boolean owner = isOwner;
                int tab = TabBarKt.DEFAULT_TAB_INDEX;
                // Logs only; this body writes nothing to ownerState.
                Log.d("ProfileView",
                        "\ud83c\udfaf [ProfileView] isOwner 变化: " + owner + ", userId=" +
                        ((ProfileState) ownerState.getValue()).userId);
                unit = kj.g0_2.a;
                break;

            case 1:
                pj.a_2 singletons2 = pj.a_2.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                owner = isOwner;
                // Example: an isOwner of true stores Boolean.TRUE into ownerState.
                ownerState.setValue(Boolean.valueOf(owner));
                unit = kj.g0_2.a;
                break;

            case 2:
                pj.a_2 singletons3 = pj.a_2.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                // An owner gets SelectionTarget.First; anyone else gets SelectionTarget.None.
                if (isOwner) {
                    ownerState.setValue(SelectionTarget.First);
                } else {
                    ownerState.setValue(SelectionTarget.None);
                }
                unit = kj.g0_2.a;
                break;

            case 3:
                // The flag is read before T runs; it came from the invoke argument through create.
                boolean owner2 = isOwner;
                pj.a_2 singletons4 = pj.a_2.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                ownerState.setValue(Boolean.valueOf(owner2));
                unit = kj.g0_2.a;
                break;

            default:
                pj.a_2 singletons5 = pj.a_2.COROUTINE_SUSPENDED;
                dm.a_2.T(result);
                Object callback = ownerState.getValue();
                // A null callback is skipped; otherwise it is called with the boxed flag.
                if (callback != null) {
                    ((zj.d_2) callback).invoke(Boolean.valueOf(isOwner));
                }
                unit = kj.g0_2.a;
                break;
        }
        return unit;
    }
}
