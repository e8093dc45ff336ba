/*
 * Joins a member container, an annotated element and a classifier into one type.
 */
package reflect.meta;

public interface ReflectiveMember extends MemberContainer, AnnotatedElement, Classifier {
}
