package app.actions

/** Receives the profile share sheet's "more" actions that the screen handles: report and dismiss. */
interface ProfileMenuListener {
    fun onReportClick()

    fun onDismiss()
}
