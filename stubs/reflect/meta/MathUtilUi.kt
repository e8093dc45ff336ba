// Kotlin body of MathUtil.render (an app composable the merged class held; written from its restart lambda).
@file:JvmName("MathUtilUi")

package reflect.meta

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import composebridge.composeIn

fun render(onClick: Function0<*>, composer: t_2, changed: Int) = composeIn(composer, changed) {
    Text("重试", modifier = Modifier.clickable { onClick() }, color = Color.White, fontSize = 14.sp)
}
