/*
 * Holds preview state flows built from a DraftVideoPreviewData, plus a PlayerSession obtained from
 * PlayerCoordinator for the draft id and video url. The observer field is LifecycleCallback kind
 * 0, which drives the handle and the registered flag. The constructor adds the observer; onCleared
 * removes it, then pauses and releases the session for the same draft id.
 */
package app.drafts2;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.concept2.KoinServiceProvider;

import app.player.session.PlayerCoordinator;
import app.player.session.PlayerSession;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import ok.k0_2;
import ok.z0_2;

/**
 * 草稿视频预览 ViewModel：
 * 跟随进程生命周期暂停/恢复播放，
 * 清理时释放 PlayerSession。
 */
public final class RecorderViewModel extends ViewModel implements zl.a_2 {
    public final DraftVideoPreviewData config;

    public final Lazy managerLazy;
    public final Lazy clientLazy;
    public final Lazy dispatcherLazy;
    public final Lazy sessionLazy;
    public final PlayerSession handle;

    public final z0_2 stateFlow;
    public final k0_2 state;
    public final z0_2 sourceState;
    public final k0_2 source;
    public final k0_2 selected;

    public boolean registered; // 停止时记录的播放状态，启动时据此恢复播放

    /**
     * Created during field initialization, before the constructor body runs, with this view model
     * as its target.
     */
    public final LifecycleCallback observer = new LifecycleCallback(0, this);


    public RecorderViewModel(final DraftVideoPreviewData config) {
        this.config = config;

        // 懒加载依赖
        final LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        sessionLazy = bk.a_2.lazy(mode, new KoinServiceProvider(this, 3));
        managerLazy = bk.a_2.lazy(mode, new KoinServiceProvider(this, 4));
        clientLazy = bk.a_2.lazy(mode, new KoinServiceProvider(this, 5));
        dispatcherLazy = bk.a_2.lazy(mode, new KoinServiceProvider(this, 6));

        // State starts as DraftVideoPreviewUIState(false, null); source starts from the config's
        // descriptionEntity.
        final z0_2 stateFlowMutable = ok.l_2.MutableStateFlow(new DraftVideoPreviewUIState(false, null));
        stateFlow = stateFlowMutable;

        state = new k0_2(stateFlowMutable);

        final z0_2 sourceMutable = ok.l_2.MutableStateFlow(config.descriptionEntity);
        sourceState = sourceMutable;

        source = new k0_2(sourceMutable);

        // This mutable flow is kept only inside the selected wrapper and has no field of its own.
        z0_2 selectedState = ok.l_2.MutableStateFlow(null);
        selected = new k0_2(selectedState);


        // 初始化 PlayerSession
        final PlayerSession playerSession = ((PlayerCoordinator) managerLazy.getValue()).getSession(this.config.draftId, this.config.videoUrl, true);
        this.handle = playerSession;

        // 注册 ProcessLifecycleOwner 监听
        ProcessLifecycleOwner.h.f.addObserver(observer);
    }

    @Override
    public final org.koin.core.Koin c() {
        return t1.c_2.j();
    }

    @Override
    public final void onCleared() {
        // 注销 ProcessLifecycleOwner 监听
        ProcessLifecycleOwner.h.f.removeObserver(observer);

        // The pause comes after the observer is removed, so no later ON_START can call play2 on a
        // session that is about to be released.
        handle.pause2();

        ((PlayerCoordinator) managerLazy.getValue()).releaseSession(this.config.draftId);
    }
}
