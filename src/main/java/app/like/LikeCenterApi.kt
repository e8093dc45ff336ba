package app.like

/**
 * The like-center service, registered under the name "likeCenter".
 * No caller reads a member of it yet.
 */
class LikeCenterApi
