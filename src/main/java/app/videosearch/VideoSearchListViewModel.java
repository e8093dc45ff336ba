package app.videosearch;

import android.util.Log;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.compose.core.NavArgs;
import app.compose.core.NavigationHelper;
import app.concept.editor.ServiceLocator;
import app.profile.ActionSuspendLambda;
import app.ui3.AppComposeKt;
import app.taskargs.TaskArgs;

import com.evbevio.sharedapi.FeedDetail;

import ik.m_2;
import ik.t_2;

import java.util.Collection;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

import ok.k0_2;
import ok.l_2;
import ok.z0_2;

import videofeed.apimodels.FeedSearchCond;
import videofeed.apimodels.FeedSearchRequest;

/**
 * Paged video search by keyword. State is published through uiState, and at most one fetch is in
 * flight at a time: a new search cancels the one still running.
 */
public final class VideoSearchListViewModel extends ViewModel implements zl.a_2 {
    public final Object lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 22));

    public final z0_2<SearchListUiState> uiState = l_2.c(new SearchListUiState(EmptyList.INSTANCE, false, false, null));
    public final k0_2<SearchListUiState> uiStateFlow = new k0_2<>(uiState);

    public String keyword = "";
    public int page = 1;
    public final int pageSize;
    public String cursor;
    public String nextCursor;
    public kotlinx.coroutines.Job searchJob;

    public VideoSearchListViewModel() {
        this.pageSize = 20;
    }

    public final void fetchVideos(boolean refresh) {
        z0_2 mutableStateFlow = this.uiState;
        // A load-more made while a request is loading is ignored; a refresh for a new search still runs.
        if (!refresh && ((SearchListUiState) mutableStateFlow.getValue()).isLoading) {
            return;
        }
        // A new search cancels the running fetch, so the old keyword's results never land after it.
        if (refresh && this.searchJob != null) {
            this.searchJob.cancel(null);
        }
        if (this.keyword.length() == 0) {
            // Mask 8 keeps only the last state field. The list is emptied, both flags are set
            // false, and no request is sent.
            SearchListUiState emptyState = SearchListUiState.copy((SearchListUiState) mutableStateFlow.getValue(), EmptyList.INSTANCE, false, false, null, 8);
            mutableStateFlow.k(null, emptyState);
            return;
        }
        // Mask 5 keeps the items and the third field, sets the second to true and the last to
        // null. This is set before launching, so reentrant load-more calls return early.
        SearchListUiState newState = SearchListUiState.copy((SearchListUiState) mutableStateFlow.getValue(), null, true, false, null, 5);
        mutableStateFlow.k(null, newState);
        // A refresh always asks for page 1, and a load-more uses the stored page.
        int page = refresh ? 1 : this.page;
        String pageToken = this.cursor;
        String continuation = this.nextCursor;
        String keyword = this.keyword;
        FeedSearchCond searchCond = new FeedSearchCond(keyword);
        FeedSearchRequest feedSearchRequest = new FeedSearchRequest(page, this.pageSize, pageToken, continuation, searchCond);
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        this.searchJob = lk.d0_2.x(ViewModelKt.getViewModelScope(this), null, new ActionSuspendLambda(this, feedSearchRequest, refresh, null, 4), 3);
    }

    @Override
    public final org.koin.core.Koin c() {
        return t1.c_2.j();
    }

    public void dispatch(AppComposeKt action) {
        if (action instanceof SearchAction2) {
            String str = ((SearchAction2) action).getKeyword();
            Log.d("VideoSearchListVM", "performSearch called with keyword: ".concat(str));
            String str2 = t_2.i0(m_2.b1(str).toString(), " ", "");
            // Repeating the current keyword while items are shown does nothing. An empty list
            // still allows a retry with the same keyword.
            if (str2.equals(this.keyword) && !((Collection) ((SearchListUiState) this.uiState.getValue()).items).isEmpty()) {
                Log.d("VideoSearchListVM", "Skipping search - same keyword and has items");
                return;
            }
            this.keyword = str2;
            Log.d("VideoSearchListVM", "Starting search for: ".concat(str2));
            // A new search resets all paging state before fetching page 1.
            this.cursor = null;
            this.nextCursor = null;
            this.page = 1;
            fetchVideos(true);
            return;
        }
        if (action.equals(SearchAction.loadMore)) {
            // Load-more runs only when idle and more results are reported.
            if (!((SearchListUiState) this.uiState.getValue()).isLoading && ((SearchListUiState) this.uiState.getValue()).hasMore) {
                fetchVideos(false);
            }
            return;
        }
        if (action.equals(SearchAction.clearError)) {
            z0_2 mutableStateFlow = this.uiState;
            // Mask 7 keeps items and both flags and replaces only the last field, with null.
            mutableStateFlow.k(null, SearchListUiState.copy((SearchListUiState) mutableStateFlow.getValue(), null, false, false, null, 7));
            return;
        }
        if (!(action instanceof OpenVideoAction)) {
            // Any action type not handled above throws.
            throw new d0_2(0);
        }
        FeedDetail item = ((OpenVideoAction) action).getItem();
        TaskArgs args = new TaskArgs(item);
        NavigationHelper.navigateTo(m_2.X0("video_feed/search_video_feed?_pendingNavParam={_pendingNavParam}", "?") + "?" + NavArgs.INSTANCE.toRouteArg(args));
    }

}
