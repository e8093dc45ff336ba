/*
 * Error state for a report, whose toString prints Error(message=...).
 */
package app.report

data class ReportError(val message: String) : ReportState() {
    override fun toString(): String = "Error(message=$message)"
}
