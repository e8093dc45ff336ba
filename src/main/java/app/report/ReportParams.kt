/*
 * Identifies what a report targets, with an optional scene.
 */
package app.report

data class ReportParams(val scene: String?, val targetId: String)
