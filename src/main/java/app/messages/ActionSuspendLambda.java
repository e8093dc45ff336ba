package app.messages;

import android.content.Context;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import androidx.lifecycle.ViewModelKt;

import app.counter.CounterMode;
import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.comment.list.ConceptSelectionViewModel;
import app.comment.list.ConceptTab;
import app.comment.list.LoadMore;
import app.comment.list.SelectTabTask;
import app.feed5.LikedFeedDataSource;
import dm.ComposeHelpers;
import app.concept3.CoroutineTaskRunner;
import app.concept3.SelroZaListUiState;
import app.dramelor.ConceptViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.contributors.screen.FeedViewModel;
import app.coroutine.AuthorViewModel;
import coroutines.BuildersKt2;
import kotlinx.coroutines.Job;
import app.diskcache.DiskCache;
import app.drafts2.DraftsViewModel;
import app.drafts2.LoadDraftsContinuation;
import app.pelvalia.BaseFeedViewModel;
import app.feed.AnalyticsCoroutine;
import app.feed.AnalyticsViewModel;
import app.feed.actions.NoneSelection;
import app.feed.actions.SearchViewModel;
import app.feed2.MessageListState;
import app.feed2.NoticeViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import okio.Okio;
import kotlin.Unit;
import app.likelist.LikeListCollectorCoroutine;
import app.likelist.LikeListViewModel;
import app.login3.StateViewModel;
import androidx.navigation.NavController;
import app.onboarding.CharacterCreateViewModel;
import app.onboarding.ImageGenViewModel;
import app.onboarding.IntroViewModel;
import app.panel.PanelViewModel;
import app.contributor.MainViewModel;
import app.remix2.RemixPageViewModel;
import app.render.RenderState;
import app.routing.DestinationListener;
import app.startup.IntroTask;
import kotlin.coroutines.Continuation;
import app.textinput.DraftSaveState;
import app.textinput.SliderState;
import app.toggle.ToggleCount;
import app.toggle.ToggleEntry;
import app.toggle.ToggleRepository;
import app.paging.PagingHolder;
import app.ui.ProgressTracker;
import app.ui.SwitchingContinuation;
import app.videosearch.SearchAction;
import app.videosearch.VideoSearchListViewModel;

import java.io.IOException;

// Shared coroutine body for several screens; caseIndex selects the action that runs on L$0.
public final class ActionSuspendLambda extends SuspendLambda implements TwoArgCallback {
    public final int caseIndex;
    public final Object L$0;

    public ActionSuspendLambda(Object obj, Continuation cVar, int i) {
        super(2, cVar);
        this.caseIndex = i;
        L$0 = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        return new ActionSuspendLambda(L$0, cVar, caseIndex);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = 1;
        switch (caseIndex) {
            case 0:

                ComposeHelpers.throwOnFailure(obj);
                MessageRepository messageRepository = (MessageRepository) L$0;
                messageRepository.startPolling();
                return Unit.INSTANCE;
            case 1:

                ComposeHelpers.throwOnFailure(obj);
                ProgressTracker progressTracker = (ProgressTracker) L$0;
                progressTracker.start();
                return Unit.INSTANCE;
            case 2:

                ComposeHelpers.throwOnFailure(obj);
                AnalyticsViewModel analyticsViewModel = (AnalyticsViewModel) L$0;
                Job job = analyticsViewModel.getJob();
                final int i4 = 0;
                if (job != null) {
                    job.cancel(null);
                }
                analyticsViewModel.setJob(BuildersKt2.launch(ViewModelKt.getViewModelScope(analyticsViewModel), null, new AnalyticsCoroutine(analyticsViewModel, i4), 3));
                return Unit.INSTANCE;
            case 3:

                ComposeHelpers.throwOnFailure(obj);
                ConceptViewModel conceptViewModel = (ConceptViewModel) L$0;
                if (!conceptViewModel.refreshing) {
                    conceptViewModel.refreshing = true;
                    conceptViewModel.load(true);

                    conceptViewModel.markRead(null);
                }
                return Unit.INSTANCE;
            case 4:

                ComposeHelpers.throwOnFailure(obj);
                ConceptSelectionViewModel conceptSelectionViewModel = (ConceptSelectionViewModel) L$0;
                ConceptTab initialTab = ConceptTab.RECOMMEND;
                BuildersKt2.launch(ViewModelKt.getViewModelScope(conceptSelectionViewModel), null, new SelectTabTask(initialTab, conceptSelectionViewModel, null, i), 3);
                return Unit.INSTANCE;
            case 5:
                ComposeHelpers.throwOnFailure(obj);
                OneArgCallback onAction = (OneArgCallback) L$0;
                onAction.invoke(new LoadMore(ConceptTab.RECOMMEND));
                return Unit.INSTANCE;
            case 6:
                ComposeHelpers.throwOnFailure(obj);
                NoticeViewModel noticeViewModel = (NoticeViewModel) L$0;
                ok.k0_2 readOnlyStateFlow = noticeViewModel.stateFlowView;
                if (!noticeViewModel.isRefreshing) {
                    noticeViewModel.isRefreshing = true;
                    noticeViewModel.refreshNotices(true);
                } else if (((MessageListState) readOnlyStateFlow.getValue()).getSystemUnread() + ((MessageListState) readOnlyStateFlow.getValue()).getLikeFollowUnread() > 0) {
                    noticeViewModel.refreshNotices(true);
                }
                return Unit.INSTANCE;
            case 7:
                ComposeHelpers.throwOnFailure(obj);
                SearchViewModel searchViewModel = (SearchViewModel) L$0;
                searchViewModel.onAction(NoneSelection.DEFAULT);
                return Unit.INSTANCE;
            case 8:
                ComposeHelpers.throwOnFailure(obj);
                FeedViewModel feedViewModel = (FeedViewModel) L$0;
                if (!feedViewModel.getRefreshing()) {
                    feedViewModel.setRefreshing(true);
                    feedViewModel.setLoading(true);

                    feedViewModel.loadFeedDetail(null);
                }
                return Unit.INSTANCE;
            case 9:
                ComposeHelpers.throwOnFailure(obj);
                VideoSearchListViewModel videoSearchListViewModel = (VideoSearchListViewModel) L$0;
                videoSearchListViewModel.dispatch(SearchAction.loadMore);
                return Unit.INSTANCE;
            case 10:
                ComposeHelpers.throwOnFailure(obj);
                DiskCache diskCache = (DiskCache) L$0;
                synchronized (diskCache.lock) {
                    if (!diskCache.initialized || diskCache.closed) {
                        return Unit.INSTANCE;
                    }
                    // Trim first, then rebuild the journal once 2000 operations have piled up.
                    try {
                        diskCache.trimToSize();
                    } catch (IOException e) {
                        diskCache.trimFailed = true;
                    }
                    try {
                        if (!(diskCache.operationCount >= 2000)) {
                            i = 0;
                        }
                        if (i != 0) {
                            diskCache.rebuildJournal();
                        }
                    } catch (IOException e2) {
                        diskCache.rebuildFailed = true;
                        diskCache.journalWriter = Okio.buffer(Okio.blackhole());
                    }
                }
                return Unit.INSTANCE;
            case 11:
                ComposeHelpers.throwOnFailure(obj);
                NavController navController = (NavController) L$0;
                DestinationListener listener = new DestinationListener();
                navController.getClass();
                // R8 had inlined the library's addOnDestinationChangedListener here (the listener also
                // hears the current destination at once).
                navController.addOnDestinationChangedListener(listener);
                return Unit.INSTANCE;
            case 12:
                ComposeHelpers.throwOnFailure(obj);
                L$0.getClass();
                return Unit.INSTANCE;
            case 13:
                ComposeHelpers.throwOnFailure(obj);
                StateViewModel stateViewModel = (StateViewModel) L$0;
                stateViewModel.refresh();
                return Unit.INSTANCE;
            case 14:
                ComposeHelpers.throwOnFailure(obj);
                BaseFeedViewModel baseFeedViewModel = (BaseFeedViewModel) L$0;
                baseFeedViewModel.onFirstAppear();
                return Unit.INSTANCE;
            case 15:
                ComposeHelpers.throwOnFailure(obj);
                ImageGenViewModel imageGenViewModel = (ImageGenViewModel) L$0;
                if (!imageGenViewModel.getHasSubmitted()) {
                    imageGenViewModel.setHasSubmitted(true);
                    BuildersKt2.launch(ViewModelKt.getViewModelScope(imageGenViewModel), null, new SwitchingContinuation(imageGenViewModel, null, 21), 3);
                }
                return Unit.INSTANCE;
            case 16:
                ComposeHelpers.throwOnFailure(obj);
                CharacterCreateViewModel characterCreateViewModel = (CharacterCreateViewModel) L$0;
                if (!characterCreateViewModel.loading) {
                    characterCreateViewModel.loading = true;
                    BuildersKt2.launch(ViewModelKt.getViewModelScope(characterCreateViewModel), null, new SwitchingContinuation(characterCreateViewModel, null, 22), 3);
                }
                return Unit.INSTANCE;
            case 17:
                ComposeHelpers.throwOnFailure(obj);
                IntroViewModel introViewModel = (IntroViewModel) L$0;
                BuildersKt2.launch(ViewModelKt.getViewModelScope(introViewModel), null, new IntroTask(introViewModel, null, 2), 3);
                return Unit.INSTANCE;
            case 18:
                ComposeHelpers.throwOnFailure(obj);
                DraftsViewModel draftsViewModel = (DraftsViewModel) L$0;
                Log.d("DraftsVM", "loadDrafts \u5f00\u59cb");
                BuildersKt2.launch(ViewModelKt.getViewModelScope(draftsViewModel), null, new LoadDraftsContinuation(draftsViewModel, null, 0), 3);
                return Unit.INSTANCE;
            case 19:
                ComposeHelpers.throwOnFailure(obj);
                app.coroutine.ConceptViewModel conceptViewModel3 = (app.coroutine.ConceptViewModel) L$0;
                ((ToggleRepository) conceptViewModel3.conceptCacheLazy.getValue()).getOrCreate(conceptViewModel3.concept.getConceptId(), new ToggleCount(Boolean.FALSE, 0L), CounterMode.IfEmpty);
                return Unit.INSTANCE;
            case 20:

                ComposeHelpers.throwOnFailure(obj);
                AuthorViewModel authorViewModel = (AuthorViewModel) L$0;
                if ((((ToggleEntry) authorViewModel.getCountFlow().getValue()).isSelected().getValue()) == null) {
                    BuildersKt2.launch(ViewModelKt.getViewModelScope(authorViewModel), null, new SwitchingContinuation(authorViewModel, null, 23), 3);
                }
                return Unit.INSTANCE;
            case 21:
                ComposeHelpers.throwOnFailure(obj);
                app.concept3.ConceptViewModel selroZaListViewModel = (app.concept3.ConceptViewModel) L$0;
                ok.z0_2 loreState = selroZaListViewModel.state;
                if (!((SelroZaListUiState) loreState.getValue()).isLoading && ((SelroZaListUiState) loreState.getValue()).hasMore) {
                    selroZaListViewModel.startLoading(false);
                }
                return Unit.INSTANCE;
            case 22:
                ComposeHelpers.throwOnFailure(obj);
                MainViewModel rankingViewModel = (MainViewModel) L$0;
                rankingViewModel.fetchPage(true);
                return Unit.INSTANCE;
            case 23:

                ComposeHelpers.throwOnFailure(obj);
                PagingHolder listSizeTracker = (PagingHolder) L$0;
                int i5 = listSizeTracker.lastSize;
                listSizeTracker.current().getItems().size();
                listSizeTracker.lastSize = listSizeTracker.current().getItems().size();
                return Unit.INSTANCE;
            case 24:
                ComposeHelpers.throwOnFailure(obj);
                PanelViewModel panelViewModel = (PanelViewModel) L$0;
                panelViewModel.refresh();
                return Unit.INSTANCE;
            case 25:
                ComposeHelpers.throwOnFailure(obj);
                RemixPageViewModel remixPageViewModel = (RemixPageViewModel) L$0;
                MutableStateFlow mutableStateFlow = remixPageViewModel.canSendState;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(bool);
                return Unit.INSTANCE;
            case 26:
                ComposeHelpers.throwOnFailure(obj);
                DraftSaveState draftSaveState = (DraftSaveState) L$0;
                Context context = draftSaveState.context;
                SliderState sliderState = draftSaveState.sliderState;
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                int ordinal = sliderState.ordinal();
                String widgetType;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new androidx.fragment.app.d0_2(0);
                    }
                    widgetType = "textview";
                } else {
                    widgetType = "edittext";
                }
                TextClassifier session = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                draftSaveState.textClassifier = session;
                return session;
            case 27:
                ComposeHelpers.throwOnFailure(obj);
                RenderState.update((RenderState) L$0);
                return Unit.INSTANCE;
            default:
                ComposeHelpers.throwOnFailure(obj);
                LikeListViewModel likeListViewModel = (LikeListViewModel) L$0;
                if (!likeListViewModel.isRefreshing) {
                    likeListViewModel.isRefreshing = true;
                    Log.d("LikeListVM", "\uD83C\uDFD7\uFE0F [LikeListVM] 初始化");

                    LikedFeedDataSource commentSource = new LikedFeedDataSource();
                    likeListViewModel.commentSource = commentSource;

                    BuildersKt2.launch(ViewModelKt.getViewModelScope(likeListViewModel), null, new CoroutineTaskRunner(15, likeListViewModel, null, null), 3);

                    Job job2 = likeListViewModel.refreshJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    likeListViewModel.refreshJob = BuildersKt2.launch(ViewModelKt.getViewModelScope(likeListViewModel), null, new LikeListCollectorCoroutine(likeListViewModel, 6), 3);
                    likeListViewModel.silentRefresh();

                }
                return Unit.INSTANCE;
        }
    }
}
