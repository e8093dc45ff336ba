/*
 * A shared stateless three-argument function that ignores its arguments and returns Unit, giving
 * dialogs empty content.
 */
package app.drafts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Empty content lambda for Dialog composables.
 */
public final class DialogContentLambda implements Function3 {
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }
}
