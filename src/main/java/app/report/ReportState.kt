package app.report

/** A report screen message; ReportError carries a validation or submit error text. */
sealed class ReportState
