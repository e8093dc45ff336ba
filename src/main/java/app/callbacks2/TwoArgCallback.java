package app.callbacks2;

import functions.InitListener;

/**
 * A callback with two untyped arguments that are passed in the declared order.
 */
public interface TwoArgCallback extends InitListener {
    Object invoke(Object arg1, Object arg2);
}
