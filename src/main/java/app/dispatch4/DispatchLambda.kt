package app.dispatch4

/**
 * The R8 group of one-argument lambdas under app.dispatch4, chosen by [kind]. Kind 27 is the concept
 * search's debounce timeout (concept3.ConceptViewModel's events flow): a keyword is searched once
 * 300 ms pass without a newer one.
 */
class DispatchLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        27 -> 300L
        else -> throw IllegalStateException("kind $kind")
    }
}
