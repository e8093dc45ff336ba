/*
 * Declares an InitListener callback whose invokeAnimated takes five values, the second a Boolean,
 * plus a Compose Composer and Integer flags.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import functions.InitListener;

public interface AnimatedCallback extends InitListener {
    Object invokeAnimated(
            Object arg1,
            Boolean arg2,
            Object arg3,
            Object arg4,
            Object arg5,
            Composer composer,
            Integer flags
    );
}
