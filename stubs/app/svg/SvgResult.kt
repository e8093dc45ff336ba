// Stands in for the Shiply SDK's task executor interface (renamed app.svg.SvgResult): execute runs a task of the given priority off the caller's thread; the host hands one in (q2.m_2).
package app.svg

interface SvgResult {
    fun execute(priority: Int, task: Runnable)
}
