package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.settings.AboutScreenKt
import app.settings.LicenseFooterKt
import app.settings.SettingsComposables
import androidx.compose.ui.graphics.Color
import composebridge.composeIn

/**
 * R8's merge of the settings pages' small composable lambdas, chosen by [kind]: 20, 21 and 27
 * restart the divider of the license footer, the about page's logo and the debug list's divider
 * with the flags they were first drawn with; 22 to 25 are the back icon of the about, license,
 * feedback and debug-info headers (ComposableLambdas). Kinds 6 to 8 and 26 (held by
 * ProfileComposables and ComposableLambdas) are shown by no caller and draw nothing.
 */
class ShareSheetContent private constructor(private val changed: Int, private val kind: Int, unused: Unit?) : (Any?, Any?) -> Any? {

    /** A content lambda. */
    constructor(kind: Int) : this(0, kind, null)

    /** A restart lambda, given the caller's changed flags. */
    constructor(changed: Int, kind: Int) : this(changed, kind, null)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as t_2
        when (kind) {
            20 -> LicenseFooterKt.drawDivider(u_2.M(changed or 1), composer)
            21 -> AboutScreenKt.drawLogo(u_2.M(changed or 1), composer)
            27 -> SettingsComposables.Divider(u_2.M(changed or 1), composer)
            // The same white back arrow as the legal page's header (LegalContent.termsHeader).
            22, 23, 24, 25 -> composeIn(composer, changedArg as Int) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        }
        return Unit
    }
}
