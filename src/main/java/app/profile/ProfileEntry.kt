package app.profile

/** The entries of the profile page's header and menu that ProfileViewModel.open handles. */
enum class ProfileEntry {
    EDIT_PROFILE,
    TASK_CENTER,
    SETTINGS,
    SHARE,
    VIP_SUB,
    VIP_BENEFIT,
}
