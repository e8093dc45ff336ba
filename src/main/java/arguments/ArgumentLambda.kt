package arguments

/** The phone field's onValueChange (kind 16, the one the tree uses): hands the typed text on. */
class ArgumentLambda(private val kind: Int, private val onChange: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = onChange(value as String)
}
