/*
 * Zero-argument callback whose variant picks one action on the shared DraftsViewModel. Variant 4
 * starts deletion of the pending draft, variants 1 and 3 pass null to pendingDraft.j, and variants
 * 0 and 2 pass true or false to deleteDialogVisible.k. Any other variant starts a draft load
 * through LoadDraftsContinuation. Coroutine work is handed to lk.d0_2.x together with the view
 * model's viewModelScope, and each path returns Unit.
 */
package app.drafts2;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.drafts.DraftCoroutine;

import app.draft.DraftItem;

import apimodels.ProviderFactory;

import kj.Unit;

import ok.z0_2;

import app.callbacks2.ZeroArgCallback;

public final class DraftsActions implements ZeroArgCallback {
    public final int variant;
    public final DraftsViewModel viewModel;

    public DraftsActions(final DraftsViewModel viewModel, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 4: {      // 用户确认删除
                final DraftsViewModel viewModel = this.viewModel;
                // If no draft is pending, the confirm action does nothing and leaves pendingDraft
                // untouched.
                final DraftItem draft = (DraftItem) viewModel.pendingDraft.getValue();
                String id;
                if (draft != null) {
                    id = draft.getId();

                    Log.d("DraftsVM", "confirmDelete - id=" + id);
                    final ProviderFactory onDeleted = new ProviderFactory(21);
                    Log.d("DraftsVM", "deleteDraft 开始，id=" + id);
                    // 调用删除方法
                    lk.d0_2.x(ViewModelKt.getViewModelScope(viewModel), null, new DraftCoroutine(viewModel, id, onDeleted, null, 1), 3);
                    // Runs after the id has been read and given to DraftCoroutine, so the
                    // coroutine keeps that id even though pendingDraft is then given null.
                    viewModel.pendingDraft.j(null);
                }

                return Unit.INSTANCE;
            }
            case 3: {      // 用户取消删除
                z0_2 pendingDraft = this.viewModel.pendingDraft;
                pendingDraft.j(null);
                break;
            }
            case 2: {      // 关闭确认对话框
                final z0_2 deleteDialogVisible = this.viewModel.deleteDialogVisible;
                final Boolean value = false;
                deleteDialogVisible.k(null, value);
                break;
            }
            case 1: {      // 清除待删除草稿
                final z0_2 pendingDraft = this.viewModel.pendingDraft;
                pendingDraft.j(null);
                break;
            }
            case 0: {      // 显示对话框
                final z0_2 deleteDialogVisible2 = this.viewModel.deleteDialogVisible;
                final Boolean value2 = true;
                deleteDialogVisible2.k(null, value2);
                break;
            }
            default: {
                Log.d("DraftsVM", "refreshDrafts 开始");
                Log.d("DraftsVM", "loadDrafts 开始");
                final DraftsViewModel viewModel = this.viewModel;
                // Every variant outside 0 to 4 reaches this load path; it passes 0 as the
                // continuation's last argument, where the view model constructor passes 1.
                lk.d0_2.x(ViewModelKt.getViewModelScope(viewModel), null, new LoadDraftsContinuation(viewModel, null, 0), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
