package navigation

/**
 * The base of the arguments a page is opened with through NavArgs' pending store (PublishVideo,
 * RemixPage).
 */
abstract class Destination
