package app.profile

/** The profile page's callbacks; kind 0 runs after a share of the profile and reloads it (share count). */
class ProfileCallback(private val kind: Int, private val viewModel: ProfileViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 0) viewModel.loadUserData()
    }
}
