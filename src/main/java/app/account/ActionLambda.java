/*
 * Adapts a one-argument callback to a share action. Each invocation casts its argument to
 * ConceptType and passes it to ShareCapability.handleShare together with the stored owner and
 * state, then returns Unit. Both kind branches make the same call.
 */
package app.account;

import app.ui.x_2;

import app.share4.ConceptType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {

    public final int kind;

    public final ShareCapability owner;

    public final x_2 state;

    public ActionLambda(ShareCapability owner, x_2 state, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object conceptType) {
        switch (this.kind) {
            case 0:
                ShareCapability.handleShare(this.owner, (ConceptType) conceptType, this.state);
                break;
            default:
                ShareCapability.handleShare(this.owner, (ConceptType) conceptType, this.state);
                break;
        }
        return Unit.INSTANCE;
    }

}
