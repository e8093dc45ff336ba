/*
 * A property descriptor that also exposes a setter function.
 */
package reflect.meta;

public interface MutablePropertyDescriptor extends PropertyDescriptor, Property {
    SetterFunction getSetter();
}
