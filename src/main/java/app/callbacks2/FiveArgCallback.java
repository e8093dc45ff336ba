/*
 * Kotlin Function5 fixed to Object for all five arguments and the result.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function5;

public interface FiveArgCallback extends Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
