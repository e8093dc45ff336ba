/*
 * Kotlin Function4 fixed to Object for all four arguments and the result.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function4;

public interface FourArgCallback extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
