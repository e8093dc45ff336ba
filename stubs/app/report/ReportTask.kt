// Stands in for the Shiply SDK's base of the tasks that work on one object (renamed app.report.ReportTask).
package app.report

abstract class ReportTask(@JvmField val payload: Any?) : Runnable
