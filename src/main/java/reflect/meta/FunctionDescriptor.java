/*
 * Adds function modifiers such as external, infix, inline and operator to callable members.
 */
package reflect.meta;

import kj.Function;

public interface FunctionDescriptor extends CallableMember, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
