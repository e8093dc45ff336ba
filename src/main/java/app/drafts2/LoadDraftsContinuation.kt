/*
 * Acts as the suspending body DraftsViewModel launches, where kind picks the work. Kind 0 resets
 * paging, fetches the first page and writes the result or an error into owner.mutableUiState. Any
 * other kind collects DraftManager.itemsState for as long as it runs.
 */
package app.drafts2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadDraftsContinuation(private val owner: DraftsViewModel,
    private val kind: Int // 0 for loadDrafts (suspend), 1 for observeSummary()
) : suspend (CoroutineScope) -> Unit {
    /** As DraftsViewModel launches it: (owner, completion, kind). */
    constructor(owner: DraftsViewModel, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    /**
     * The scope is unused, and the call delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when (kind) {
            0 -> loadDrafts()
            else -> observeSummary()
        }
    }

    /**
     * 加载草稿列表
     */
    private suspend fun loadDrafts()  {
        val fl= this.owner.mutableUiState
        // Paging is reset before the request: the cursor is cleared, there is no next page number,
        // hasMore is true and any old error is dropped.
        fl.value = fl.value.copy(isLoading = true, errorMessage = null, hasMore = true, cursor = "", nextPageNo = null)
        // A null page marks the load as failed.
        val page = this.owner.getDraftManager().loadDraftItems(1, 30)
        if (page != null) {
            // Only the paging fields and the loading flag are written here. page.items is not
            // stored in the state by this method.
            fl.value = fl.value.copy(
                isLoading = false,
                hasMore = page.hasMore,
                cursor = page.cursor,
                nextPageNo = page.nextPageNo,
                )
            Log.d("DraftsVM", "loadDrafts 完成 - items=${page.items.size}, hasMore=${page.hasMore}")
        } else {
            // On failure, the reset paging values from before the request stay in place.
            fl.value = fl.value.copy(isLoading = false, errorMessage = "加载失败")
            Log.e("DraftsVM", "loadDrafts 失败")
        }
    }
    private suspend fun observeSummary()  {
        // Each list DraftManager holds becomes the screen state's items (FlowEmitter 13); the
        // collection lasts as long as the view model.
        this.owner.getDraftManager().itemsState.collect(app.ui.FlowEmitter(13, this.owner))
    }
}
