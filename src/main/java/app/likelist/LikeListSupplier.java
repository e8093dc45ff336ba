/*
 * Chooses one of three actions on a LikeListViewModel by the kind fixed at construction. Kind 0
 * lists the comment source's current items. Kind 1 reports the UI state's hasMore flag. Any other
 * kind logs a line and launches a collector coroutine in the view model scope.
 */
package app.likelist;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.async.BuildersKt2;
import app.base.Unit;
import app.callbacks2.ZeroArgCallback;
import app.feed5.PagedDataSource;
import app.lambda.CollectionsKt;
import app.lambda.EmptyList;

import java.util.List;

public final class LikeListSupplier implements ZeroArgCallback {
    public final int kind;
    public final LikeListViewModel viewModel;

    public LikeListSupplier(LikeListViewModel likeListViewModel, int i) {
        this.kind = i;
        this.viewModel = likeListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case  0: {
                PagedDataSource commentSource = this.viewModel.commentSource;
                List list = null;
                if (commentSource != null) {
                    list = CollectionsKt.toList((List) commentSource.getItems().getValue());
                }
                // With no source, an empty list is returned instead of null.
                return list == null ? EmptyList.INSTANCE : list;
            }
            case  1:
                return ((LikeListUiState) this.viewModel._uiState.getValue()).getHasMore();
            default:
                Log.d("LikeListVM", "\ud83d\udd04 [LikeListVM] \u89e6\u53d1\u4e0b\u62c9\u5237\u65b0");
                LikeListViewModel likeListViewModel2 = this.viewModel;
                // LikeListCollectorCoroutine gets argument 4 and runs in viewModelScope, so it
                // ends when the view model is cleared; this call returns without waiting.
                BuildersKt2.launch(ViewModelKt.getViewModelScope(likeListViewModel2), null, new LikeListCollectorCoroutine(likeListViewModel2, 4), 3);
                return Unit.INSTANCE;
        }
    }
}
