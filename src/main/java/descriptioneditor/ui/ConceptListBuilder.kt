/*
 * Handles two jobs for UploadViewModel, selected by branch. Branch 0 turns an upload progress
 * report into a new upload state. Any other branch fills a lazy list with the view model's current
 * items.
 */
package descriptioneditor.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.concept3.DispatchFunction
import app.contributor.ListItemRenderer
import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor
import app.upload.UploadProgress

class ConceptListBuilder(
    private val viewModel: UploadViewModel,
    private val branch: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any {
        when (branch) {
            0 -> {
                val progress = p as UploadProgress
                // Progress is clamped before it is stored, so 130 becomes 100 and -5 becomes 0.
                // The isUploading and isReady flags are copied from the current state unchanged.
                val percentage = progress.percentage.coerceIn(0, 100)
                val state = viewModel.getCurrentUploadState()
                viewModel.uploadState.value = UploadState(percentage, state.isUploading, state.isReady)
            }

            else -> {
                val items = p as LazyListScope
                val currentItems = viewModel.getCurrentItems()
                val dispatchFunction = DispatchFunction(25)
                val size = currentItems.size
                val itemCallback = CallbackAdapter(dispatchFunction, 29, currentItems)
                val itemAccessor = ListItemAccessor(25, currentItems)
                // The list is read once, so count, keys and row content all refer to the same
                // snapshot.
                val renderer = ListItemRenderer(2, currentItems)
                items.items(
                    size,
                    itemCallback,
                    itemAccessor,
                    l1.e_2(renderer, 802480018, true)
                )
            }
        }
        return Unit
    }
}
