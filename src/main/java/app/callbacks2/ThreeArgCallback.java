/*
 * Kotlin Function3 fixed to Object for all three arguments and the result.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function3;

public interface ThreeArgCallback extends Function3<Object, Object, Object, Object> {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
