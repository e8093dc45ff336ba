/*
 * Builds the settings page from the view model's version flow and menu items and from the shared
 * login state. Row taps are routed by index into SettingsRoutes. The back, logout and version-tap
 * actions are remembered, so the same callback objects serve across recompositions. A second
 * overload with nullable arguments is the entry from a composer and flags, and falls back to the
 * default modifier and view model.
 */
package app.settings

import app.component.BackHeader
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.core.NavigationHelper
import app.feed2.IndexedAction
import app.callbacks2.ZeroArgCallback
import app.legal.LegalContent
import app.login2.LoginRepository
import kotlinx.coroutines.launch
import app.ui.TaskRunner
import composebridge.composeIn

/**
 * The settings page (route profile/settings, NavDestinationContent kind 12): a back header, the
 * view model's four menu rows (账号, 反馈与支持, 条款与政策, 关于我们), each opening its page, and
 * the version text, whose fourth tap opens the debug page (TaskRunner kind 9); logged in, 退出登录
 * (SettingsComposables2.LogoutButton) above it.
 */
@Composable
fun SettingsScreen(modifier: Modifier = Modifier, viewModel: SettingsViewModel = viewModel()) {
    // Collected as state so a new version string redraws the footer; null shows empty text.
    val versionText by viewModel.versionTextFlow.collectAsState()
    Column(modifier = modifier.fillMaxSize().background(LegalContent.primaryColor)) {
        // IndexedAction(viewModel) is kind 12: back on the main looper.
        val onBack = remember(viewModel) { IndexedAction(viewModel) }
        // A header tap runs the remembered back action.
        BackHeader("设置") { onBack() }
        Column(modifier = Modifier.padding(horizontal = 25.dp)) {
            // Rows pair with routes by index, so the second item opens profile/settings/feedback;
            // menuItems must keep the routes' order and have at most four entries, or a tap on a
            // fifth item throws.
            viewModel.menuItems.forEachIndexed { index, item ->
                val row = item as SettingsRow
                Row(
                    modifier = Modifier.fillMaxWidth().height(52.dp)
                        .clickable { NavigationHelper.navigateTo(SettingsRoutes.rows[index]) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painter = painterResource(row.iconResId), contentDescription = null, modifier = Modifier.size(22.dp))
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = row.title, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
                    if (row.showChevron) {
                        Icon(imageVector = t1.c_2.i(), contentDescription = null, modifier = Modifier.size(17.dp), tint = Color.White)
                    }
                }
                // A 1dp divider follows every row, the last one included.
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(LegalContent.borderStroke))
            }
        }
        // The weighted spacer pushes logout and the version text to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Logged in, 退出登录 clears the stored login and goes back to the page that opened settings.
        val login by LoginRepository.loginState.collectAsState()
        if (login.isLoggedIn) {
            // The scope ends with the composition, so a logout job still running when the button
            // leaves is cancelled.
            val scope = rememberCoroutineScope()
            // Keyed on scope, so the callback is rebuilt only when the scope changes.
            val onLogout = remember(scope) {
                ZeroArgCallback {
                    // The reset finishes before the pop in one coroutine; with no stored
                    // controller the pop is skipped.
                    scope.launch {
                        LoginRepository.resetLoginState()
                        NavigationHelper.navControllerRef?.get()?.popBackStack()
                    }
                }
            }
            // Called in its compiled form with the current composer wrapped and flags 0.
            SettingsComposables2.LogoutButton(onLogout, t_2.wrap(currentComposer), 0)
        }
        // Remembered per view model, so every tap reaches the same runner object.
        val onVersionTap = remember(viewModel) { TaskRunner(9, viewModel) }
        Text(
            text = versionText?.toString() ?: "",
            color = Color.White.copy(alpha = 0.4f),
            fontSize = 12.sp,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 32.dp).clickable { onVersionTap() },
        )
    }
}

/** The pages of the settings rows, in the view model's row order. */
object SettingsRoutes {
    /**
     * Same order as the menu rows: account, feedback, legal, about.
     */
    val rows = listOf("profile/settings/account", "profile/settings/feedback", "profile/settings/legal", "profile/settings/about")
}

/** The compiled form NavDestinationContent calls: modifier and view model are null there. */
fun SettingsScreen(modifier: Modifier?, viewModel: SettingsViewModel?, composer: t_2, changed: Int) {
    // A null view model lets viewModel() supply the default, and a null modifier becomes Modifier.
    composeIn(composer, changed) {
        if (viewModel != null) SettingsScreen(modifier ?: Modifier, viewModel) else SettingsScreen(modifier ?: Modifier)
    }
}
