package app.callbacks2;

import functions.InitListener;

/**
 * A callback with three untyped arguments that are passed in the declared order.
 */
public interface ThreeArgCallback extends InitListener {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
