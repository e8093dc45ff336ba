package app.home.ui

/** Where a home page's load-more trigger stands, kept per page by PageTracker. */
enum class LoadState { Idle, ThresholdReached, Triggered }
