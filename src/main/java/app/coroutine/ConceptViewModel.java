/*
 * Holds one ConceptSimple and resolves its collaborators through lazies. Three lazies use
 * SYNCHRONIZED mode, and routingService and selroZaService come from ViewModelDependency variants
 * 0 to 4. The toggle repository comes from ConceptActionCallback, and loadLazy from
 * ConceptLoadAction. The constructor forces the repository at once to seed the concept's toggle
 * entry, and isCreator compares the logged-in user with the concept's creator id.
 */
package app.coroutine;

import org.koin.core.Koin;
import app.ui4.MessageUi;

import com.evbevio.sharedapi.ConceptSimple;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import common.Helpers;

import app.context.ContextProvider;
import app.counter.CounterMode;
import app.login2.LoginRepository;
import app.toggle.ToggleCount;
import app.toggle.ToggleRepository;

public final class ConceptViewModel extends androidx.lifecycle.o0_2 implements ContextProvider {
    public final ConceptSimple concept;
    public final Object stateLazy;
    public final Object sessionLazy;
    public final Object profileLazy;
    public final Lazy conceptCacheLazy;
    public final Lazy loadLazy;
    /**
     * Java runs these initializers before the constructor body, so both objects capture this
     * before concept and the other lazies are assigned.
     */
    public final Lazy routingService = Helpers.lazy(new ViewModelDependency(this, 3));
    public final Lazy selroZaService = Helpers.lazy(new ViewModelDependency(this, 4));

    public ConceptViewModel(ConceptSimple conceptSimple, Boolean bl, long l) {
        this.concept = conceptSimple;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.stateLazy = Helpers.lazyWithMode(mode, new ViewModelDependency(this, 0));
        this.sessionLazy = Helpers.lazyWithMode(mode, new ViewModelDependency(this, 1));
        this.profileLazy = Helpers.lazyWithMode(mode, new ViewModelDependency(this, 2));
        this.conceptCacheLazy = Helpers.lazy(new ConceptActionCallback(this, 0));
        this.loadLazy = Helpers.lazy(new ConceptLoadAction(bl, l, this));
        // Seed the cache with the initial toggle state if nothing is stored yet.
        ToggleCount toggleCount2 = new ToggleCount(bl, l);
        ((ToggleRepository) this.conceptCacheLazy.getValue()).getOrCreate(conceptSimple.getConceptId(), toggleCount2, CounterMode.IfEmpty);
    }

    /** The follow toggle repository and this concept's entry, as ConceptActionCallback names them. */
    public final Lazy getToggleRepository() {
        return conceptCacheLazy;
    }

    /**
     * Returns loadLazy, whose value comes from ConceptLoadAction's getOrCreate call.
     */
    public final Lazy getToggleEntry() {
        return loadLazy;
    }

    @Override
    public final Koin getContext() {
        return MessageUi.getKoin();
    }

    public final boolean isCreator() {
        String userId = ((LoginRepository) ((Lazy) this.stateLazy).getValue()).currentUser().getUserId();
        String creatorId = this.concept.getCreatorId();
        // True only when the creator id is non-null and non-empty, the user id is non-empty, and
        // the two are equal. A null creator id gives false before the user id's length is checked.
        return creatorId != null && creatorId.length() != 0 && userId.length() > 0 && userId.equals(creatorId);
    }
}
