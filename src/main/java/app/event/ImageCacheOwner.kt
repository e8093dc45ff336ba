package app.event

/**
 * The login store as Koin serves it (LoginRepository).
 */
interface ImageCacheOwner
