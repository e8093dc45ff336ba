// Stands in for the QQ Open SDK's usage reporter under the renamed name report.EventReporter: the same stand-in as report.ReportManager.
package report

typealias EventReporter = ReportManager
