/*
 * Wires a ToggleRepository for follow state. The constructor builds a FollowConceptService from
 * the client and anchor, and gives the repository a coroutine scope that runs on the IO dispatcher
 * under a new job.
 */
package app.follow.concept;

import ai.audit.Repository;

import app.config.ApiClientHolder;
import app.toggle.ToggleRepository;

import coroutines.BuildersKt2;
import coroutines.DispatcherHolder;

import counter2.Countdown;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import dm.ComposeHelpers;

public final class RepositoryImpl implements Repository {

    public final ToggleRepository cache;

    public RepositoryImpl(ApiClientHolder client, Countdown anchor) {
        CompletableJob servicesController = BuildersKt2.createJob();

        // Reading the default dispatcher makes sure the dispatcher holder is initialised.
        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
        CoroutineScope scope = BuildersKt2.createScope(
                ComposeHelpers.plusContext(servicesController, Dispatchers.getIO()));
        // The scope is kept only by the repository; this class stores nothing else.
        this.cache = new ToggleRepository(new FollowConceptService(client, anchor), scope);
    }
}
