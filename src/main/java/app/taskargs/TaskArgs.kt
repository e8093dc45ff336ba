package app.taskargs

import com.evbevio.sharedapi.FeedDetail

/**
 * The pending argument of the single-video feed route (NavDestinationContent kind 20,
 * `video_feed/search_video_feed`): the feed a search result opens.
 */
class TaskArgs(val value: FeedDetail)
