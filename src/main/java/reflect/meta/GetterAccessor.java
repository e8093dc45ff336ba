/*
 * Combines a function marker with a one-argument callback, adding no members.
 */
package reflect.meta;

import app.callbacks2.OneArgCallback;

public interface GetterAccessor extends FunctionMarker, OneArgCallback {
}
