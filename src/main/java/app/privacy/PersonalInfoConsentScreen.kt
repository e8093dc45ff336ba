package app.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import app.webview.WebViewUrls
import com.evbevio.sharedapi.AppConfig
import kotlinx.coroutines.launch

/**
 * Start route "main/personal_info_consent", taken while the user has not agreed yet: the consent
 * dialog stays up until the user agrees, which stores the agreement, runs the AfterAgree start
 * tasks and goes on to "main". The links open the documents in the in-app web page.
 */
@Composable
fun PersonalInfoConsentScreen(navController: NavController) {
    val scope = rememberCoroutineScope()
    ConsentDialogHost(
        visible = true,
        onDismiss = {
            scope.launch {
                PrivacyAgreementManager.confirmAgreement()
                navController.navigate("main") {
                    popUpTo("main/personal_info_consent") { inclusive = true }
                }
            }
        },
        onUserAgreementTap = {
            navController.navigate(WebViewUrls.buildWebViewUrl(AppConfig.userAgreementURL, "用户协议"))
        },
        onPrivacyPolicyTap = {
            navController.navigate(WebViewUrls.buildWebViewUrl(AppConfig.privacyPolicyURL, "隐私政策"))
        },
    )
}
