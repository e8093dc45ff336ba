package ui

/** The phone field's keyboard action (kind 11, the one the tree uses): Done runs [action]. */
class ComposeCallback(private val kind: Int, private val action: () -> Unit) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = action()
}
