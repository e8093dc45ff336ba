package app.account2

import app.component.BackHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comment.list.ScreenLambda
import app.compose.core.NavigationHelper
import app.legal.LegalContent
import composebridge.composeIn
import n7.k

/**
 * The account page (route profile/settings/account, NavDestinationContent kind 13): a back header
 * "账号", the view model's rows (nickname, UID), each its label with the value on the right, and the 注销账号 row,
 * which opens the cancel-account dialog over a dim backdrop.
 */
@Composable
fun AccountSettingsScreen(modifier: Modifier = Modifier, viewModel: PageViewModel = viewModel()) {
    val items by viewModel.items.collectAsState()
    val dialogVisible by viewModel.visible.collectAsState()
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(LegalContent.primaryColor)) {
            BackHeader("账号") { NavigationHelper.navControllerRef?.get()?.let { k(it, 11)() } }
            Column(modifier = Modifier.padding(horizontal = 25.dp)) {
                for (item in items as List<*>) {
                    val row = item as ProfileItem
                    Row(modifier = Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = row.label, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
                        Text(text = row.value, color = Color.White.copy(alpha = 0.6f), fontSize = 16.sp)
                    }
                    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(LegalContent.borderStroke))
                }
            }
            // The row SwitchedComposableLambda 28 restarts; FlagSetter 0 opens the cancel-account dialog.
            AccountSettingsComposables.AccountDeleteRow(FlagSetter(viewModel, 0), t_2.wrap(currentComposer), 0)
        }
        // The dim backdrop with the cancel-account dialog (ScreenLambda kind 13) while the view model's flag is up.
        if (dialogVisible == true) CancelAccountOverlay(viewModel)
    }
}

@Composable
private fun CancelAccountOverlay(viewModel: PageViewModel) {
    ScreenLambda(13, viewModel).invoke(null, t_2.wrap(currentComposer), 0)
}

/** The compiled form NavDestinationContent calls: modifier and view model are null there. */
fun AccountSettingsScreen(modifier: Modifier?, viewModel: PageViewModel?, composer: t_2, changed: Int) {
    composeIn(composer, changed) {
        if (viewModel != null) AccountSettingsScreen(modifier ?: Modifier, viewModel) else AccountSettingsScreen(modifier ?: Modifier)
    }
}
