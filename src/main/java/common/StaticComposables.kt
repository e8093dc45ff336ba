package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/**
 * Bodies of list items that capture nothing (R8 group of common), as (item scope, composer,
 * changed), by [kind]: 6 the footer while more items load, 7 the footer once nothing more loads
 * (FeedComposables.refreshingIndicator / idleIndicator).
 */
class StaticComposables(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as t_2, changed as Int) {
            Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.Center) {
                when (kind) {
                    6 -> CircularProgressIndicator(Modifier.size(20.dp), color = Color(0xFFB5FF00), strokeWidth = 2.dp)
                    7 -> Text("没有更多了", color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp)
                }
            }
        }
        return Unit
    }
}
