package app.account2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.legal.LegalContent
import composebridge.composeIn

/**
 * The cancel-account dialog the account page lays over its dim backdrop (ScreenLambda kind 13): the title 注销账号,
 * how to ask for it, and one button that runs [onConfirm] (FlagSetter 2, which closes it). The tree holds no
 * cancel-account request, so the dialog points the user to the feedback page's contacts.
 */
object CancelAccountDialogs {
    /** The compiled form kind 13 calls: changed flags, composer, the dialog's modifier and its button's action. */
    @JvmStatic
    fun dialog(changed: Int, composer: t_2, modifier: Modifier, onConfirm: Function0<*>) =
        composeIn(composer, changed) { CancelAccountDialog(modifier, onConfirm) }

    @Composable
    private fun CancelAccountDialog(modifier: Modifier, onConfirm: Function0<*>) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
            Column(
                modifier = modifier.fillMaxWidth().background(LegalContent.primaryColor, RoundedCornerShape(16.dp)).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = "注销账号", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                Text(
                    text = "注销账号后，账号信息将无法恢复。如需注销，请通过「反馈与支持」中的方式联系我们。",
                    color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, modifier = Modifier.padding(top = 12.dp, bottom = 20.dp),
                )
                Box(
                    modifier = Modifier.fillMaxWidth().height(44.dp).background(Color.White, RoundedCornerShape(22.dp)).clickable { onConfirm() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "我知道了", color = Color.Black, fontSize = 15.sp)
                }
            }
        }
    }
}
