package app.event

/**
 * An app event sent through EventBuffers.eventFlow.
 */
interface Event
