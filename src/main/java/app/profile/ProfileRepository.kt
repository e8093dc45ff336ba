package app.profile

/** The profile repository the home shell resolves from Koin and hands to Analytics.start. */
class ProfileRepository
