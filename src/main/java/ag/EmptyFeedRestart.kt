package ag

import androidx.compose.runtime.t_2
import app.pelvalia.PaddingValue

/** The end screen's recompose restart: composes PaddingValue again ([kind] is the R8 group index, 5). */
class EmptyFeedRestart(
    private val onClick: () -> Any?,
    private val modifier: r1.p_2?,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (t_2, Int) -> Unit {
    override fun invoke(composer: t_2, force: Int) {
        PaddingValue(changed or 1, composer, modifier, onClick)
    }
}
