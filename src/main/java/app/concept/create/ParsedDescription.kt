package app.concept.create

/**
 * The done click of the create form's name sheet (CreateInfoDialogContent, kind 0): the edit is
 * taken ([first]), then the sheet closes ([second]). Written from its caller.
 */
class ParsedDescription(
    @JvmField val first: Function0<*>,
    @JvmField val second: Function0<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
