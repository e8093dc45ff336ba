package app.feed

/** A feed as its current-item mapping reads it (FlowCollectorAdapter 3): its name ("ProfileFeed", ...) and the account store. */
interface DataSource {
    val feedName: String
    val userRepository: Lazy<*>
}
