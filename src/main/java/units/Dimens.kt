package units

import androidx.compose.runtime.t_2
import app.concept.ui.ConceptDialogsKt

/** The app's sp that ignores the user's font scale (as app.concept.ui.dpToEm), in compiled form. */
object Dimens {
    /** [value] / fontScale in sp, as the TextUnit's raw Long: ConceptDialogsKt.fontSize under this name. */
    @JvmStatic
    fun scaledSp(value: Float, composer: t_2): Long = ConceptDialogsKt.fontSize(value, composer)
}
