/*
 * View model for the drafts list that resolves its services lazily through Koin. It holds three
 * pieces of screen state, each as a mutable flow paired with a k0_2 built from it: the list UI
 * state, the draft waiting for delete confirmation, and whether the delete dialog shows.
 * DraftsActions reads and changes pendingDraft and deleteDialogVisible.
 */
package app.drafts2;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.concept2.KoinServiceProvider;

import app.draft.DraftManager;
import app.draft.DraftsUiState;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import ok.k0_2;
import ok.z0_2;

// 草稿箱视图模型
public final class DraftsViewModel extends ViewModel implements zl.a_2 {
    public final Lazy draftManagerLazy;
    public final Lazy settingsLazy;
    public final Lazy apiClient;

    public final z0_2<DraftsUiState> mutableUiState;
    public final k0_2 uiState;

    public final z0_2 pendingDraft;
    public final k0_2 pendingDraftState;
    public final z0_2 deleteDialogVisible;
    public final k0_2 deleteDialogState;
    public final Lazy context;

    public DraftsViewModel() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Each lazy gets SYNCHRONIZED mode and a KoinServiceProvider index from 7 to 10, so its
        // service is looked up on first getValue, not here.
        this.draftManagerLazy = bk.a_2.lazy(mode, new KoinServiceProvider(this, 7));
        this.settingsLazy = bk.a_2.lazy(mode, new KoinServiceProvider(this, 8));
        this.apiClient = bk.a_2.lazy(mode, new KoinServiceProvider(this, 9));

        z0_2 uiUi = ok.l_2.MutableStateFlow(new DraftsUiState(lj.s_2.a, false, null, true, "", null));
        this.mutableUiState = uiUi;
        this.uiState = new k0_2(uiUi);

        // Starts null, so the confirm action in DraftsActions does nothing until a draft is stored
        // here.
        z0_2 pendingDrafts = ok.l_2.MutableStateFlow(null);
        this.pendingDraft = pendingDrafts;
        this.pendingDraftState = new k0_2(pendingDrafts);

        Boolean bool = false;
        z0_2 deleteDialog = ok.l_2.MutableStateFlow(bool);
        this.deleteDialogVisible = deleteDialog;
        this.deleteDialogState = new k0_2(deleteDialog);

        this.context = bk.a_2.lazy(mode, new KoinServiceProvider(this, 10));

        Log.d("DraftsVM", "开始订阅 DraftManager 的状态变化");
        // Comes last so every field, including the context lazy, is assigned before the
        // continuation started here can read it.
        lk.d0_2.x(ViewModelKt.getViewModelScope(this), null, new LoadDraftsContinuation(this, null, 1), 3);
    }

    @Override
    public final org.koin.core.Koin c() {
        return t1.c_2.j();
    }

    public final DraftManager getDraftManager() {
        return (DraftManager) draftManagerLazy.getValue();
    }
}
