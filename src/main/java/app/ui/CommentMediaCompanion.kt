package app.ui

import android.content.Context
import app.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings screen's coroutine that TaskDispatcher 18 launches: shows the installed version in
 * [SettingsViewModel.versionText] ("1.0.0" when the package has no version name or cannot be read).
 */
class CommentMediaCompanion(
    private val viewModel: SettingsViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        viewModel.versionText.k(null, "\u5f53\u524d\u7248\u672c\uff1aV " + (versionName ?: "1.0.0"))
    }
}
