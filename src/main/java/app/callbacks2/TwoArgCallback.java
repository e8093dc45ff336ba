/*
 * Kotlin Function2 fixed to Object for both arguments and the result.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function2;

public interface TwoArgCallback extends Function2<Object, Object, Object> {
    Object invoke(Object arg1, Object arg2);
}
