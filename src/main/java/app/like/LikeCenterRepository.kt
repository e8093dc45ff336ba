package app.like

/**
 * The like-center repository, registered under the name "likeCenter".
 * No caller reads a member of it yet.
 */
class LikeCenterRepository
