/*
 * Holds the persona editor's state. A state flow is seeded with a SelroZaViewState of empty
 * strings and an empty list and exposed through a read-only wrapper. Four separate holders cover
 * the dialog, pending entry, saving and error values, and a repository is created lazily.
 * getContext returns the application Koin instance, and ServiceProvider receives this view model
 * when the repository is first built.
 */
package app.persona;

import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;
import androidx.lifecycle.o0_2;

import app.context.ContextProvider;
import app.ui4.MessageUi;
import org.koin.core.Koin;
import app.creation.ServiceProvider;
import app.lambda.EmptyList;
import app.util.AppUtils;

import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.CoroutineContext;

import flow.FlowFactory;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;


public final class PersonaViewModel extends o0_2 implements ContextProvider {
    /**
     * This is the writable source; stateFlow wraps this same flow for readers.
     */
    public final MutableStateFlow _stateFlow;
    public final ReadOnlyStateFlow<SelroZaViewState> stateFlow;
    public final z0_2 showDialog$delegate;
    public final z0_2 pendingEntry$delegate;
    public final z0_2 isSaving$delegate;
    public final z0_2 errorMessage$delegate;
    public final Object repository$delegate;

    public PersonaViewModel() {
        super();
        // Every string argument starts empty and the list starts as EmptyList.INSTANCE; the
        // constructor loads nothing.
        MutableStateFlow mutableFlow = FlowFactory.mutableStateFlow(new SelroZaViewState("", "", EmptyList.INSTANCE, ""));
        this._stateFlow = mutableFlow;
        this.stateFlow = new ReadOnlyStateFlow(mutableFlow);
        // Start values: showDialog false, pendingEntry null, isSaving false, errorMessage null.
        this.showDialog$delegate = u_2.D(false);
        this.pendingEntry$delegate = u_2.D(null);
        this.isSaving$delegate = u_2.D(false);
        this.errorMessage$delegate = u_2.D(null);
        // Requests SYNCHRONIZED mode from AppUtils.createLazy and hands the provider this view
        // model. The constructor never reads the lazy value, so ServiceProvider does no work at
        // construction.
        this.repository$delegate = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 6));
    }

    @Override
    public Koin getContext() {
        return MessageUi.getKoin();
    }
}
