package app.counter

/**
 * How a known count is written into a counter: Merge keeps the larger of the two, IfEmpty writes
 * only while no value is set.
 */
enum class CounterMode { Merge, IfEmpty }
