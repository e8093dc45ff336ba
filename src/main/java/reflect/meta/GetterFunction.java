/*
 * A property that is also a zero-argument callback and returns its value through get.
 */
package reflect.meta;

import app.callbacks2.ZeroArgCallback;

public interface GetterFunction extends Property, ZeroArgCallback {
    Object get();
}
