/*
 * Kotlin Function1 fixed to Object for the single argument and the result.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

public interface OneArgCallback extends Function1<Object, Object> {
    Object invoke(Object arg1);
}
