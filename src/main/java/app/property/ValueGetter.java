/*
 * Returns the value of a property for a given receiver object, with the property passed as a p_2.
 */
package app.property;

import reflect.meta.p_2;

public interface ValueGetter {
   Object getValue(Object thisRef, p_2 property);
}
