@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.animation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.graphics.Color
import app.remix2.RemixScreens
import composebridge.composeIn

/**
 * The remix page's composable slots (RemixScreens), picked by kind: 18 the tips sheet's drag
 * handle, 19 the top bar's back icon, 20 the submit button's icon; 21 restarts RemixTipsContent
 * with the changed flags it was composed with.
 */
class ComposableCache(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {

    constructor(kind: Int) : this(0, kind)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as t_2
        when (kind) {
            18 -> composeIn(c, changed as Int) { BottomSheetDefaults.DragHandle() }
            19 -> composeIn(c, changed as Int) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
            }
            20 -> composeIn(c, changed as Int) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "发送", tint = Color.Black)
            }
            else -> RemixScreens.RemixTipsContent(u_2.M(this.changed or 1), c)
        }
        return Unit
    }
}
