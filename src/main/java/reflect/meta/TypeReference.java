/*
 * An annotated type with its arguments, its classifier and whether it is marked nullable.
 */
package reflect.meta;

import java.util.List;

public interface TypeReference extends AnnotatedElement {
    List getArguments();

    Classifier getClassifier();

    boolean isMarkedNullable();
}
