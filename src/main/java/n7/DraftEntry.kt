package n7

/** A draft being generated, as the drafts store lists it and marks it done (MultiBodySuspendLambda 12). */
interface DraftEntry
