/*
 * Handles a tap at a character offset of an AnnotatedString by finding string annotations that
 * cover that offset. It then calls the user-agreement or privacy-policy action. Mode 0 reads one
 * URL annotation and chooses by its value. Every other mode looks for separate USER_AGREEMENT and
 * PRIVACY_POLICY tags, and the agreement tag is checked first. When p0 returns null for each
 * check, neither action runs.
 */
package app.privacy

import androidx.compose.ui.text.AnnotatedString
import app.callbacks2.OneArgCallback
import app.lambda.n_2

public class LinkClickHandler(
    private val lookup: AnnotatedString,
    private val onUserAgreement: () -> Unit,
    private val onPrivacyPolicy: () -> Unit,
    private val mode: Int
) : OneArgCallback {
    public override fun invoke(p1: Any?) {
        // p1 must be an Int offset; any other value makes the cast throw.
        val offset = p1 as Int
        when (mode) {
            1 -> {
                // Using offset as both start and end selects annotations whose range includes that
                // character.
                val entry = lookup.getStringAnnotations("USER_AGREEMENT", offset, offset)
                // The agreement action wins. The privacy-policy tag is checked only when p0
                // returns null here.
                if (n_2.p0(entry) != null) {
                    onUserAgreement.invoke()
                } else {
                    val entry2 = lookup.getStringAnnotations("PRIVACY_POLICY", offset, offset)
                    if (n_2.p0(entry2) != null) {
                        onPrivacyPolicy.invoke()
                    }
                }
            }
            0 -> {
                // A single "URL" annotation whose value tells which document was tapped.
                val entry = lookup.getStringAnnotations("URL", offset, offset)
                val matched = n_2.p0(entry)
                if (matched != null) {
                    // The annotation's value must be a String, or the cast throws.
                    val type = matched.item as String
                    // Any other value, such as an unrelated link, calls neither action.
                    if (type == "user_agreement") {
                        onUserAgreement.invoke()
                    } else if (type == "privacy_policy") {
                        onPrivacyPolicy.invoke()
                    }
                }
            }
            else -> {
                // Same lookups and order as mode 1.
                val entry1 = lookup.getStringAnnotations("USER_AGREEMENT", offset, offset)
                if (n_2.p0(entry1) != null) {
                    onUserAgreement.invoke()
                } else {
                    val entry2 = lookup.getStringAnnotations("PRIVACY_POLICY", offset, offset)
                    if (n_2.p0(entry2) != null) {
                        onPrivacyPolicy.invoke()
                    }
                }
            }
        }
    }
}
