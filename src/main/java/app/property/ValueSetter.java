/*
 * Adds writing a value to the getter, for the same receiver and p_2 property pair.
 */
package app.property;

import reflect.meta.p_2;

public interface ValueSetter extends ValueGetter {
   void setValue(Object thisRef, p_2 property, Object value);
}
