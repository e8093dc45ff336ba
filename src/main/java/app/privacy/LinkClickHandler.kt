package app.privacy

import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import app.dispatch2.ContentHolder
import app.lambda.n_2

public class LinkClickHandler(
    private val lookup: ContentHolder,
    private val onUserAgreement: ZeroArgCallback,
    private val onPrivacyPolicy: ZeroArgCallback,
    private val mode: Int
) : OneArgCallback {
    /**
     * p1 must be an Int character offset or the cast throws. Only annotations covering exactly
     * that offset are matched.
     */
    public override fun invoke(p1: Any?) {
        val offset = p1 as Int
        when (mode) {
            // Mode 1 and every mode other than 0 behave the same. The user agreement is checked
            // first, so if both annotations cover the offset, only onUserAgreement runs.
            1 -> {
                val entry = lookup.getAnnotations(offset, offset, "USER_AGREEMENT")
                if (n_2.p0(entry) != null) {
                    onUserAgreement.invoke()
                } else {
                    val entry2 = lookup.getAnnotations(offset, offset, "PRIVACY_POLICY")
                    if (n_2.p0(entry2) != null) {
                        onPrivacyPolicy.invoke()
                    }
                }
            }
            0 -> {
                // A single "URL" annotation whose value tells which document was tapped.
                val entry = lookup.getAnnotations(offset, offset, "URL")
                // When nothing matches the offset, the tap does nothing.
                val matched = n_2.p0(entry)
                if (matched != null) {
                    val type = matched.item as String
                    // Values other than the two known document types are ignored.
                    if (type == "user_agreement") {
                        onUserAgreement.invoke()
                    } else if (type == "privacy_policy") {
                        onPrivacyPolicy.invoke()
                    }
                }
            }
            else -> {
                val entry1 = lookup.getAnnotations(offset, offset, "USER_AGREEMENT")
                if (n_2.p0(entry1) != null) {
                    onUserAgreement.invoke()
                } else {
                    val entry2 = lookup.getAnnotations(offset, offset, "PRIVACY_POLICY")
                    if (n_2.p0(entry2) != null) {
                        onPrivacyPolicy.invoke()
                    }
                }
            }
        }
    }
}
