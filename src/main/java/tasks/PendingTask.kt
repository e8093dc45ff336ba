package tasks

/**
 * A task posted to a view model's handler (CropLambda kind 15 removes it again when its effect
 * leaves); [block] is what it runs.
 */
class PendingTask(@JvmField val block: () -> Unit) : Runnable {
    override fun run() = block()
}
