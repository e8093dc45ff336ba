package app.follow.concept;

import ai.audit.Repository;

import app.config.ApiClientHolder;
import app.toggle.ToggleRepository;

import coroutines.BuildersKt2;
import coroutines.DispatcherHolder;
import coroutines.ParentJob;
import coroutines.internal.ContextScope;

import counter2.Countdown;

import dispatch.DefaultDispatcher;
import dispatch.IoDispatcher;

import dm.ComposeHelpers;

public final class RepositoryImpl implements Repository {

    public final ToggleRepository cache;

    /**
     * Each repository gets its own job; the cache's coroutines run in a scope built from that job
     * plus the IO dispatcher.
     */
    public RepositoryImpl(ApiClientHolder client, Countdown anchor) {
        ParentJob servicesController = BuildersKt2.createJob();

        // Reading the default dispatcher makes sure the dispatcher holder is initialised.
        DefaultDispatcher dispatcher = DispatcherHolder.DEFAULT;
        ContextScope scope = BuildersKt2.createScope(
                ComposeHelpers.plusContext(servicesController, IoDispatcher.INSTANCE));
        // The cache is built last because it needs both the service and the finished scope.
        this.cache = new ToggleRepository(new FollowConceptService(client, anchor), scope);
    }
}
