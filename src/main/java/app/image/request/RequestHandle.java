/*
 * Defines start, await and dispose hooks whose defaults do nothing, with await returning Unit at
 * once.
 */
package app.image.request;

import app.base.Unit;
import app.image.core.OptionsScope;

public interface RequestHandle {
    default Object await(OptionsScope optionsScope) {
        return Unit.INSTANCE;
    }

    default void dispose() {
    }

    default void start() {
    }
}
