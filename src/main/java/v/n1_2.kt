package v

import app.serialization.PushNotificationService
import app.serialization.RegisterPushLambda
import kotlinx.coroutines.launch

/**
 * One-argument callbacks R8 merged into one class (R8 name v.n1_2); [kind] picks the body. Kind 3 is
 * the push registration callback ReportLambdaHost installs (UiHelpers.cache in JPushReceiver's
 * version): a new registration id is cached and uploaded (RegisterPushLambda) through the
 * PushNotificationService [target], in its scope.
 */
class n1_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Unit {
    override fun invoke(registrationId: Any?) {
        val service = target as PushNotificationService
        service.scope.launch { RegisterPushLambda(service, registrationId as String, 0).invoke(this) }
    }
}
