package concept

/** An event on the profile's event bus; the profile view logs each one it receives. */
abstract class ProfileEvent
