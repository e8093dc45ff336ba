package app.drafts;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Empty four-argument content lambda held by {@link NavGraphComposables}.
 */
public final class NavGraphContentLambda implements Function4 {
    /**
     * Shared stateless instance. invoke ignores all four arguments and always returns Unit, so one
     * object can serve every caller.
     */
    public static final NavGraphContentLambda INSTANCE = new NavGraphContentLambda();
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return Unit.INSTANCE;
    }
}
