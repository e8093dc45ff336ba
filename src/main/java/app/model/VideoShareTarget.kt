package app.model

/** What a published video is shared to (Koin hands one out; EmptyCallbacks is the one without members). */
interface VideoShareTarget
