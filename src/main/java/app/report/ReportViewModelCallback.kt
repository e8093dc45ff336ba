/*
 * Applies one view-model update chosen by index: 0 removes a picked image by id, and any other
 * index sets the report text.
 */
package app.report

class ReportViewModelCallback(val viewModel: ReportViewModel, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.index) {
            0 -> {
                val imageItem = p1 as ReportImageItem
                val imagesFlow = this.viewModel.imagesFlow
                // Removes the item with the same id, retrying until the update is applied.
                do {
                    // current is read again on each pass, so filtered is rebuilt from the latest
                    // list before a retry.
                    val current = imagesFlow.value
                    val list = current as Iterable<*>
                    val filtered = ArrayList<ReportImageItem>()
                    for (result in list) {
                        val bundle2 = result as ReportImageItem
                        // Ids a, b, c minus b leave a, c; an id not in the list leaves the same
                        // entries.
                        if (bundle2.id == imageItem.id) continue
                        filtered.add(result)
                    }
                } while (!imagesFlow.i(current, filtered))
                return Unit
            }
            else -> {
                val input = p1 as String
                this.viewModel.textFlow.k(null, input)
                return Unit
            }
        }
    }
}
