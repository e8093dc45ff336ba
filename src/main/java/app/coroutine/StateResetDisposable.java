/*
 * Disposable that, when disposed, puts a fixed callback back into RoutingService.handler chosen by
 * id: BooleanConsumer.FIRST for 0, BooleanConsumer.SECOND for 1 and NoOpBooleanCallback.INSTANCE
 * for any other id.
 */
package app.coroutine;

import app.feed7.NoOpBooleanCallback;

import app.route2.RoutingService;

public final class StateResetDisposable implements androidx.compose.runtime.i0_2 {
    public final int id;
    public final RoutingService service;

    public StateResetDisposable(RoutingService service, int id) {
        this.id = id;
        this.service = service;
    }

    @Override
    public final void dispose() {
        switch (this.id) {
            case 0:
                {
                    RoutingService service = this.service;
                    // The instanceof test fails only for a null service, in which case dispose
                    // returns without assigning anything.
                    if (service instanceof RoutingService) {
                        service.handler = BooleanConsumer.FIRST;
                    }
                    return;
                }
            case 1:
                {
                    RoutingService service = this.service;
                    if (service instanceof RoutingService) {
                        service.handler = BooleanConsumer.SECOND;
                    }
                    return;
                }
            default:
                {
                    RoutingService service = this.service;
                    if (service instanceof RoutingService) {
                        service.handler = NoOpBooleanCallback.INSTANCE;
                    }
                    return;
                }
        }
    }
}
