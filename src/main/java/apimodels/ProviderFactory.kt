package apimodels

import app.profile.CallbackRegistry

/**
 * R8's merge of small no-argument lambdas, chosen by [kind]: 15 makes the default value of
 * ProfileLocals.profileLocal (an empty CallbackRegistry, for a profile page shown without its
 * host); the others (16 the profile top bar's first action, 21 a publish page's back and a
 * deleted draft's follow-up) are empty callbacks.
 */
class ProviderFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> CallbackRegistry()
        else -> Unit
    }
}
