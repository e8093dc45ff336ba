package app.comment3

/** What FeedViewModel asks Koin for as its comment source (lazily; nothing of it is read yet). */
interface ReplyItemSpec
