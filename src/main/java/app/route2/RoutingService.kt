package app.route2

import app.feed7.NoOpBooleanCallback

/**
 * The route of the comment drawer (a Koin single, ConfigurationBlock's SwitchLambda 3). The drawer's
 * host sets [handler] (the drawer's shown state) while it is composed; StateResetDisposable puts an
 * inert one back when it leaves.
 */
class RoutingService {
    @JvmField var handler: Function1<Any?, Any?> = NoOpBooleanCallback.INSTANCE

    /** Hides the drawer, so a navigation from inside it lands on the page behind. */
    fun closeDrawer() {
        handler.invoke(false)
    }
}
