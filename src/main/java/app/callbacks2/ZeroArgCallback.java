package app.callbacks2;

import functions.InitListener;

/**
 * A callback that takes no arguments and may return any object, including null.
 */
public interface ZeroArgCallback extends InitListener {
    Object invoke();
}
