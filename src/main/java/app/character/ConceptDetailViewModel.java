/*
 * Holds the UI state for a concept's detail page and the actions its buttons trigger. The state
 * lives in one mutable flow seeded from the ConceptDetail passed in, and is exposed unchanged
 * through a read-only wrapper. handleBack pops the current navigation stack. handleEdit reads the
 * detail from the current state and asks a lazily created SelroZaServiceImpl to show its create
 * info. getContext supplies the Koin container.
 */
package app.character;

import org.koin.core.Koin;

import app.compose.core.NavigationHelper;
import app.context.ContextProvider;

import androidx.lifecycle.o0_2;

import app.selroza.service.SelroZaServiceImpl;

import app.ui4.MessageUi;

import app.util.AppUtils;

import com.evbevio.sharedapi.ConceptDetail;

import inject.LazyInstance;

import kotlin.LazyThreadSafetyMode;

import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

public final class ConceptDetailViewModel extends o0_2 implements ContextProvider {
    /**
     * Created on the first handleEdit that finds a detail; SYNCHRONIZED mode runs the initializer
     * at most once even across threads.
     */
    public final kotlin.Lazy<SelroZaServiceImpl> lazyContent;
    public final kotlin.Lazy<app.login2.LoginRepository> lazyDetail;
    public final MutableStateFlow<CharacterProfileUiState> detailFlow;
    public final ReadOnlyStateFlow<CharacterProfileUiState> contentFlow;

    public ConceptDetailViewModel(final ConceptDetail conceptDetail) {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyDetail = AppUtils.createLazy(lazyThreadSafetyMode, new LazyInstance(this, 3));
        this.lazyContent = AppUtils.createLazy(lazyThreadSafetyMode, new LazyInstance(this, 4));
        // The initial state wraps the constructor's detail.
        this.detailFlow = FlowFactory.stateFlowOf(new CharacterProfileUiState(conceptDetail));
        // Wraps the same flow, so readers see every value set on detailFlow but cannot set one
        // themselves.
        this.contentFlow = new ReadOnlyStateFlow<>(this.detailFlow);
    }

    /** The top bar's back arrow: back to the page the detail was opened from. */
    public final void handleBack() {
        androidx.navigation.NavHostController navController = NavigationHelper.INSTANCE.currentNavController();
        // Without a current controller the back arrow does nothing.
        if (navController != null) {
            navController.popBackStack();
        }
    }

    /** The creator's settings button: opens the concept's edit page. */
    public final void handleEdit() {
        ConceptDetail detail = this.detailFlow.getValue().getConceptDetail();
        // With no detail in the current state, the settings button does nothing and the service is
        // never created.
        if (detail != null) {
            this.lazyContent.getValue().showCreateInfo(detail.getConceptId());
        }
    }

    @Override // app.context.ContextProvider
    public final Koin getContext() {
        return MessageUi.getKoin();
    }
}
