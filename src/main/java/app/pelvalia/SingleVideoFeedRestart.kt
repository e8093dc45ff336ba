package app.pelvalia

import androidx.compose.runtime.t_2

/** The feed page's recompose restart: composes MonetizedDelegateLazy again with the same arguments. */
class SingleVideoFeedRestart(
    private val modifier: r1.p_2,
    private val source: String,
    private val viewModel: SingleVideoFeedViewModel?,
    private val isActive: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (t_2, Int) -> Unit {
    override fun invoke(composer: t_2, force: Int) {
        MonetizedDelegateLazy(modifier, source, viewModel, isActive, composer, changed or 1, defaults)
    }
}
