// Stands in for a back callback as activity-compose's back handler holds it (renamed back.BackCallback):
// updateEnabled(enabled).
package back

interface BackCallback {
    fun updateEnabled(enabled: Boolean)
}
