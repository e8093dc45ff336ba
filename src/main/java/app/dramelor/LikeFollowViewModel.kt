package app.dramelor

/**
 * The like/follow message list's view model (route message/like_follow) as its Kotlin callers name
 * it: the decompiled [ConceptViewModel] (its loader is FeedLoadContinuation kind 0, its row taps
 * SwitchLambda 17 and CoroutineTask 7).
 */
typealias LikeFollowViewModel = ConceptViewModel
