package app.authfilter

/**
 * A filter's choices as their [labels], the [selected] one's index, and what choosing one does.
 */
class AuthFilter(val labels: List<String>, val selected: Int, val onSelect: (Int) -> Unit)
