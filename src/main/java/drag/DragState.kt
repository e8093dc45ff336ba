package drag

/**
 * The concept pager's feed controller (helpers.ComposeHelpers' ConceptPagerScreen calls it FeedController).
 * ContentLambda kind 3 keys its page callback on it and hands it to ProgressAnimLambda 25; nothing reads a
 * member of it there.
 */
interface DragState
