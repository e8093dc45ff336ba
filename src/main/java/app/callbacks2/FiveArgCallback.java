package app.callbacks2;

import functions.InitListener;

/**
 * A callback with five untyped arguments that are passed in the declared order.
 */
public interface FiveArgCallback extends InitListener {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
