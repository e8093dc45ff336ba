// Stands in for appcompat's R.styleable (renamed styleable.ActionBarStyleable): actionBar = ActionBar.
package styleable

object ActionBarStyleable {
    @JvmField
    val actionBar: IntArray = androidx.appcompat.R.styleable.ActionBar
}
