package app.ui.content2

import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.remix2.RemixScreens
import composebridge.composeIn

/**
 * The remix page's scoped slots, picked by kind: 7 the tips sheet's body (RemixTipsContent in
 * the sheet's column), 8 the top bar's tips button label.
 */
class ContentSlotLambdas(private val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as t_2
        when (kind) {
            7 -> RemixScreens.RemixTipsContent(0, c)
            else -> composeIn(c, changed as Int) {
                Text(text = "常见生成问题", color = Color(0xFFDCDCDC), fontSize = 12.sp)
            }
        }
        return Unit
    }
}
