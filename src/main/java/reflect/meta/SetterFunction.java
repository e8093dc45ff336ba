/*
 * Combines a property setter with a two-argument callback, adding no members.
 */
package reflect.meta;

import app.callbacks2.TwoArgCallback;

public interface SetterFunction extends PropertySetter, TwoArgCallback {
}
