/*
 * Describes a callable member through reflection: it can be called by position or with a parameter
 * map, and it exposes its signature and modifiers.
 */
package reflect.meta;

import java.util.List;
import java.util.Map;

public interface CallableMember extends AnnotatedElement {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    TypeReference getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
