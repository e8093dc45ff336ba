package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.dimmedColor
import app.channel.mutedColor
import app.dramelor.SwitchTask
import com.evbevio.sharedapi.FeedDetail
import composebridge.composeIn

/**
 * One row of a searched works list (CropLambda 14, [kind] 5): the work's title over its
 * description, in the search page's colours; a tap opens the work (SwitchTask 9: OpenVideoAction on
 * [controller]). [controller] and [state] are the list's view model and state, as captured.
 */
class ConceptRowContent(
    @JvmField val items: List<*>,
    @JvmField val controller: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val work = items[(index as Number).toInt()] as FeedDetail
        composeIn(composer as t_2, changed as Int) {
            Column(Modifier.fillMaxWidth().clickable(onClick = SwitchTask(controller!!, 9, work)).padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(work.title.ifEmpty { work.desc }, color = mutedColor)
                if (work.title.isNotEmpty() && work.desc.isNotEmpty()) Text(work.desc, color = dimmedColor)
            }
        }
        return Unit
    }
}
