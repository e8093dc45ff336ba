/*
 * A report reason; causeIdText is causeId as text, computed once at construction.
 */
package app.report

data class ReportReason(
    val causeId: Int,
    val title: String
) {
    val causeIdText: String = causeId.toString()
}
