package app.callback

/**
 * Receiver of push events registered with PushNotificationService.instance.
 */
interface PushCallback
