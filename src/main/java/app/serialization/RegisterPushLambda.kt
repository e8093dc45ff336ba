/*
 * A suspend function object that saves the captured registration id to push storage under a fixed
 * key, then uploads it, in that order.
 */
package app.serialization

import kotlinx.coroutines.CoroutineScope

class RegisterPushLambda(
    private val pushManager: PushNotificationService,
    private val registrationId: String,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // 保存registrationId到本地
        this.pushManager.storage.writeString(
            "push.registrationId",
            this.registrationId,
        )

        // 上传registrationId
        this.pushManager.uploadRegistrationId(this.registrationId)
        // Unit is returned because the function type declares Any? as its result.
        return Unit
    }

}
