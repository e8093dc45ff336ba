package app.render

/**
 * What the search field's focus callback (LambdaDispatcher kind 12) launches when it gains focus
 * with an empty query; ActionSuspendLambda kind 27 runs [update] on it. The action is the creator's.
 */
class RenderState(private val onUpdate: () -> Unit) {
    companion object {
        @JvmStatic
        fun update(state: RenderState) = state.onUpdate()
    }
}
