package app.status

import androidx.compose.runtime.t_2
import app.notice.NoticeView

/**
 * A status message (nothing found, a failure) in place of a page's content, drawn as the notice
 * is (ComposeLambda kind 20 restarts it in compiled form).
 */
object StatusView {
    fun Show(message: String, composer: t_2, changed: Int) = NoticeView().Show(message, composer, changed)
}
