/*
 * Kotlin Function0 fixed to Object: takes no arguments, returns an Object.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public interface ZeroArgCallback extends Function0<Object> {
    Object invoke();
}
