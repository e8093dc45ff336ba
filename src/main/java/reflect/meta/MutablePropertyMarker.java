/*
 * Combines a property with a two-argument callback, adding no members.
 */
package reflect.meta;

import app.callbacks2.TwoArgCallback;

public interface MutablePropertyMarker extends Property, TwoArgCallback {
}
