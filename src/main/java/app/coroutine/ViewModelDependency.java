package app.coroutine;

import app.callbacks2.ZeroArgCallback;
import app.concept.sync.ProfileService;
import app.context.ContextProvider;
import app.follow.concept.FollowConceptService;
import app.login2.LoginRepository;
import app.route2.RoutingService;
import app.selroza.service.SelroZaServiceImpl;

/**
 * ConceptViewModel's lazy services, resolved from the owner's Koin: 0 the login repository (the
 * current user), 1 the concept follow service, 2 the profile service; 3 the routing service and 4 the
 * SelroZa service (ConceptActionCallback's navigation to the concept detail).
 */
public final class ViewModelDependency implements ZeroArgCallback {
    public final ContextProvider owner;
    public final int kind;

    public ViewModelDependency(ContextProvider owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return owner.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null);
            case 1:
                return owner.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FollowConceptService.class), null, null);
            case 3:
                return owner.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RoutingService.class), null, null);
            case 4:
                return owner.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelroZaServiceImpl.class), null, null);
            default:
                return owner.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileService.class), null, null);
        }
    }
}
