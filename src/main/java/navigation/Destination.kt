package navigation

/** A page's arguments, handed to the page through NavArgs.toRouteArg. */
abstract class Destination
