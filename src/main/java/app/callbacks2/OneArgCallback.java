package app.callbacks2;

import functions.InitListener;

/**
 * A callback with one argument whose type is checked only by the caller.
 */
public interface OneArgCallback extends InitListener {
    Object invoke(Object arg1);
}
