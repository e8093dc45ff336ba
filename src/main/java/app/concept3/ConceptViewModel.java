/*
 * Keeps a paged search result list in state, which starts empty with page 1 and a page size of 20.
 * startLoading launches a ConceptSearchJob in the view model's scope. applyResults either replaces
 * the items or appends a page, then records the query and the page. The constructor wires events
 * through DispatchLambda and two TimedFlow wrappers into a CoroutineTaskRunner bound to this view
 * model.
 */
package app.concept3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Collection;
import java.util.List;

import app.concept2.KoinServiceProvider;
import app.config.ApiClientHolder;
import app.dispatch4.DispatchLambda;
import app.flow.TimedFlow;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ConceptViewModel extends ViewModel implements KoinComponent {
    public final ok.k0_2 stateFlow;

    public final ok.o0_2 events = ok.l_2.b(1, 4, null);

    public String searchText = "";

    public String query;

    public final ok.z0_2 state;

    public final int pageSize;

    public int page = 1;

    public kotlinx.coroutines.Job searchJob;

    /**
     * SYNCHRONIZED mode means the provider runs at most once, even if several threads read
     * koinLazy for the first time at once.
     */
    public final kotlin.Lazy<ApiClientHolder> koinLazy = (kotlin.Lazy) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceProvider(this, 11));

    public ConceptViewModel() {

        pageSize = 20;

        state = ok.l_2.c(new SelroZaListUiState(EmptyList.INSTANCE, false, false));

        // state must be assigned first because stateFlow wraps it; swapping the two lines would
        // wrap null.
        stateFlow = new ok.k0_2(state);

        // Feeds the transformed events flow into the handler for as long as the view model lives
        DispatchLambda transform = new DispatchLambda(27);

        ok.k eventFlow = new ok.k(transform, events, null);

        TimedFlow innerFlow = new TimedFlow(4, eventFlow);

        kotlinx.coroutines.flow.Flow queryFlow = ok.l_2.j(new TimedFlow(3, innerFlow));

        CoroutineTaskRunner onEvent = new CoroutineTaskRunner(0, this, null, null);

        ok.l_2.p(new ok.u_2(queryFlow, onEvent, 1), ViewModelKt.getViewModelScope(this));

    }

    public static final void applyResults(ConceptViewModel vModel, List list, String query, boolean endReached, int page, boolean replace) {

        ok.z0_2 state = vModel.state;

        // With replace false, 20 current items plus a page of 20 give 40; with replace true, the
        // page alone becomes the list.
        List merged = replace ? list : CollectionsKt.plus((Collection)((SelroZaListUiState)state.getValue()).items, (Iterable)list);

        vModel.query = query;

        vModel.page = page;

        SelroZaListUiState selroZaListUiState = new SelroZaListUiState(merged, false, endReached);

        state.k(null, selroZaListUiState);

        if (endReached) {

            vModel.page = page;

        }

    }

    // The list state as ConceptSearchJob reads it.
    public final ok.z0_2<SelroZaListUiState> getUiState() {

        return state;

    }

    @Override
    public final Koin getKoin() {

        return t1.c_2.j();

    }

    public final void startLoading(boolean refresh) {

        ok.z0_2 state = this.state;

        // A load-more is ignored while a load is running, so two quick calls launch only one job; a
        // refresh for a new keyword cancels the running job, so the old keyword's page never lands after it.
        if (refresh || !((SelroZaListUiState)state.getValue()).isLoading) {

            if (refresh && this.searchJob != null) {

                this.searchJob.cancel(null);

            }

            // The text is read once here, so later edits to searchText do not change the query of
            // the job being launched.
            String searchText = this.searchText;

            SelroZaListUiState selroZaListUiState = SelroZaListUiState.copy((SelroZaListUiState)state.getValue(), true, 5);

            state.k(null, selroZaListUiState);

            // The job is kept in searchJob so that the next refresh can cancel it.
            this.searchJob = lk.d0_2.x(ViewModelKt.getViewModelScope(this), null, new ConceptSearchJob(searchText, refresh, this, null), 3);

        }

    }

}
