package app.privacy

/**
 * A two-way choice held in a state (StateSetterAction kinds 22 and 23 set First or Second).
 */
enum class ParsedDescription {
    First,
    Second,
}
