/*
 * A no-argument callback on a ConceptViewModel. Kind 0 always sets refreshing to true, while any
 * other kind clears it only once initialLoad is set and loading is false.
 */
package app.dramelor;

import app.callbacks2.ZeroArgCallback;

import kotlin.Unit;

public final class ProfileEditDismissAction implements ZeroArgCallback {
    public final int kind;
    public final ConceptViewModel editor;

    public ProfileEditDismissAction(ConceptViewModel conceptViewModel, int kind) {
        this.kind = kind;
        this.editor = conceptViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.editor.setRefreshing(true);
                break;
            default:
                ConceptViewModel conceptViewModel = this.editor;
                // If the initial load has not finished, or a load is still running, the refreshing
                // flag is left unchanged.
                if (conceptViewModel.initialLoad && !conceptViewModel.loading) {
                    conceptViewModel.setRefreshing(false);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
