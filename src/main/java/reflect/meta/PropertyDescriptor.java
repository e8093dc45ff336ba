/*
 * A property readable from a receiver that also exposes its delegate and getter and can be called
 * with one argument.
 */
package reflect.meta;

import app.callbacks2.OneArgCallback;

public interface PropertyDescriptor extends Property, OneArgCallback {
    Object get(Object obj);

    Object getDelegate(Object obj);

    GetterAccessor getGetter();
}
