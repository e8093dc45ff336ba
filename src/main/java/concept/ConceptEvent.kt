package concept

/** An event on FeedEventBus.events. */
abstract class ConceptEvent
