// Stands in for androidx.activity.FullyDrawnReporter's posted report (renamed host.DrawReporter; its
// runnable and counters are private there, so plain): report runs the reportFullyDrawn callback once
// no reporter is left.
package host

class DrawReporter(@JvmField val reportFullyDrawn: Runnable) {
    @JvmField
    var reporterCount: Int = 0

    @JvmField
    var reported: Boolean = false

    companion object {
        @JvmStatic
        fun report(reporter: DrawReporter) {
            synchronized(reporter) {
                if (reporter.reporterCount == 0 && !reporter.reported) {
                    reporter.reported = true
                    reporter.reportFullyDrawn.run()
                }
            }
        }
    }
}
