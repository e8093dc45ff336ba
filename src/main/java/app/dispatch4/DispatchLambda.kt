package app.dispatch4

/**
 * The R8 group of one-argument lambdas under app.dispatch4, chosen by [kind]. Kind 27 is the concept
 * search's debounce timeout (concept3.ConceptViewModel's events flow): a keyword is searched once
 * 300 ms pass without a newer one. Kinds 21 and 22 are the layer blocks of the last intro page's top and
 * bottom side icons (onboarding IntroPageContent); the tree holds no body of them, so each icon is
 * drawn on a layer of its own as it is.
 */
class DispatchLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        21, 22 -> { p1 as androidx.compose.ui.graphics.GraphicsLayerScope; Unit }
        27 -> 300L
        else -> throw IllegalStateException("kind $kind")
    }
}
