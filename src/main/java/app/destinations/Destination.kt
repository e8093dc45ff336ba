package app.destinations

/**
 * The service that app.feed.ui.KoinServiceProvider kind 12 resolves from Koin.
 * No caller reads a member of it yet.
 */
class Destination
