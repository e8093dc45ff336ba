package app.report

/** Nothing to show: the report page's state before a submit and after an error was shown. */
object ReportIdle : ReportState() {
    override fun toString(): String = "Idle"
}
