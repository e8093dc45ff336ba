// Stands in for androidx.profileinstaller's DiagnosticsCallback as R8 renamed it (app.oaid.InstallListener).
package app.oaid

interface InstallListener {
    fun onDiagnosticReceived()

    fun onResultReceived(code: Int, data: Any?)
}
