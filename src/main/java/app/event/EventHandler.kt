package app.event

/**
 * The push service as Koin serves it (PushNotificationService).
 */
interface EventHandler
