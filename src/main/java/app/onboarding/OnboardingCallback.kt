/*
 * A callback whose result depends on kind. Kind 0 returns the owner's page count. Any other value
 * touches owner.loginService and, if a nav controller is still held, runs a follow-guard
 * navigation on the main thread, then returns Unit.
 */
package app.onboarding

import android.os.Handler
import android.os.Looper
import app.compose.FollowGuardAction
import app.compose.core.NavigationHelper

class OnboardingCallback(
    private val owner: IntroViewModel,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.pages.size
            else -> {
                // 确保登录服务已创建
                owner.loginService
                val navController = NavigationHelper.navControllerRef?.get()
                if (navController != null) {
                    val action = FollowGuardAction(navController, "login/onboarding-guide-choice", false)
                    // The action runs inline when already on the main looper. Otherwise it is
                    // posted, so invoke returns before the navigation happens.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        action.invoke()
                    } else {
                        Handler(Looper.getMainLooper()).post { action.invoke() }
                    }
                }
                Unit
            }
        }
    }
}
