package app.callbacks2;

import functions.InitListener;

/**
 * A callback with four untyped arguments that are passed in the declared order.
 */
public interface FourArgCallback extends InitListener {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
