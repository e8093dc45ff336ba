/*
 * Handles a click on a search ConceptEntry through services held by ConceptViewModel. Variant 0
 * selects the concept by handing its id, name and cover URL to the ConceptSelector read from
 * feedRepository. Every other variant opens the entry's detailKey through the DetailNavigator read
 * from profileRepository.
 */
package app.dramelor;

import app.navigation.DetailNavigator;
import app.searchscreen.ConceptEntry;
import app.selection.ConceptSelector;

import com.evbevio.sharedapi.ConceptSimple;

import kj.g0_2;

public final class ConceptSimpleAction implements zj.a_2 {
    public final int variant;
    public final ConceptViewModel viewModel;
    public final ConceptEntry entry;

    public ConceptSimpleAction(ConceptViewModel viewModel, ConceptEntry entry, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Only conceptId, conceptName and coverUrl come from the entry; every other
                    // slot is null, and the fixed 2006 is passed alongside.
                    ConceptEntry current;
                    ((ConceptSelector) ((kj.h_2) viewModel.feedRepository).getValue())
                            .select(new ConceptSimple((current = this.entry).conceptId, null, null, current.conceptName, null, current.coverUrl, null, null, null, null,
                            null, 2006, null));
                    break;
                }
            default:
                ((DetailNavigator) ((kj.h_2) viewModel.profileRepository).getValue()).open(this.entry.detailKey);
                break;
        }
        return g0_2.a;
    }
}
