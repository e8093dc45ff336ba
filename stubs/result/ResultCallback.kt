// Stands in for a navigation-event callback as activity-compose's back handler holds it (renamed
// result.ResultCallback): updateEnabled(enabled).
package result

interface ResultCallback {
    fun updateEnabled(enabled: Boolean)
}
