package app.report

/**
 * The report page's submit state: ReportIdle, ReportSuccess, or ReportError with a validation or
 * submit error text. Abstract rather than sealed, as ReportSuccess is a Java class.
 */
abstract class ReportState
