/*
 * Marks a function descriptor without adding any members.
 */
package reflect.meta;

public interface FunctionMarker extends FunctionDescriptor {
}
