package app.pager

/** Where a feed page stands in the pager (LambdaDispatcher 4): near enough to preload, loaded, or recycled. */
enum class PageStage { PRELOAD, LOAD, RECYCLE }
