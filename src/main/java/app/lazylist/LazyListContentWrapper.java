/*
 * Replayable two-argument composition callback that serves two different composables. The
 * constructor used sets kind: 0 for AnimatedCardLayout with a ProfileViewModel, and 1 for
 * renderConceptBody with a ConceptsListUiState. The same Object fields hold different types
 * depending on kind. invoke casts them back to the types the chosen constructor stored, adds the
 * composer and a flag word derived from changed, and returns Unit. The second invoke argument is
 * ignored.
 */
package app.lazylist;

import app.editor.AccountViewModel;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.home.ConceptsListUiState;

import kotlin.Unit;

import gestures.ScrollState;

import layout.Arrangement;
import layout.ContentPadding;

import r1.p_2;

import units.Density;

public final class LazyListContentWrapper implements app.callbacks2.TwoArgCallback {

    /**
     * Set only by the constructors, so it is always 0 or 1.
     */
    public final int kind;

    /**
     * These slots mean different things per kind. A field's name fits only kind 0; for kind 1,
     * read the constructor's mapping.
     */
    public final Object state;
    public final p_2 modifier;
    public final Object scrollState;
    public final Object flags;
    public final float density;
    public final Object contentPadding;
    public final Object flingBehavior;
    public final boolean reverse;
    public final Object footer;
    public final OneArgCallback header;
    public final int changed;

    /**
     * Kind 0 stores a LazyListStateHolder in scrollState, an Arrangement in flags, a
     * ContentPadding, a ScrollState in flingBehavior and a Density in footer.
     */
    public LazyListContentWrapper(
            ProfileViewModel state,
            p_2 modifier,
            LazyListStateHolder scrollState,
            Arrangement flags,
            float density,
            ContentPadding contentPadding,
            ScrollState flingBehavior,
            boolean reverse,
            Density footer,
            OneArgCallback header,
            int changed
    ) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.flags = flags;
        this.density = density;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.reverse = reverse;
        this.footer = footer;
        this.header = header;
        this.changed = changed;
    }

    /**
     * Kind 1 puts the three ZeroArgCallbacks into flags, contentPadding and flingBehavior, in that
     * order, and the second OneArgCallback into footer. invoke reads them back in the same order,
     * so changing this assignment reorders the callbacks that renderConceptBody gets.
     */
    public LazyListContentWrapper(
            p_2 modifier,
            ConceptsListUiState state,
            boolean reverse,
            float density,
            AccountViewModel scrollState,
            OneArgCallback header,
            ZeroArgCallback flags,
            ZeroArgCallback contentPadding,
            ZeroArgCallback flingBehavior,
            OneArgCallback footer,
            int changed
    ) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.reverse = reverse;
        this.density = density;
        this.scrollState = scrollState;
        this.header = header;
        this.flags = flags;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        t_2 composer;
        switch (kind) {
            case 0: {
                ProfileViewModel profileViewModel = (ProfileViewModel) state;
                LazyListStateHolder lazyListStateHolder = (LazyListStateHolder) scrollState;
                Arrangement arrangement = (Arrangement) flags;
                ContentPadding contentPadding = (ContentPadding) this.contentPadding;
                ScrollState scrollState = (ScrollState) flingBehavior;
                Density footerDensity = (Density) footer;
                composer = (t_2) composerObject;
                // changed gets its lowest bit set before u_2.M; for example, 6 enters as 7.
                int updatedFlags = u_2.M(this.changed | 1);
                grid.ComposeHelpers.AnimatedCardLayout(
                        profileViewModel,
                        modifier,
                        lazyListStateHolder,
                        arrangement,
                        density,
                        contentPadding,
                        scrollState,
                        reverse,
                        footerDensity,
                        header,
                        composer,
                        updatedFlags
                );
                break;
            }

            // Reached by every kind other than 0, which here means only the kind-1 constructor.
            default: {
                ConceptsListUiState conceptsListUiState = (ConceptsListUiState) state;
                AccountViewModel accountViewModel = (AccountViewModel) scrollState;
                ZeroArgCallback firstCallback = (ZeroArgCallback) flags;
                ZeroArgCallback secondCallback = (ZeroArgCallback) contentPadding;
                ZeroArgCallback thirdCallback = (ZeroArgCallback) flingBehavior;
                OneArgCallback footerCallback = (OneArgCallback) footer;
                composer = (t_2) composerObject;
                int updatedFlags2 = u_2.M(this.changed | 1);
                // header needs no cast because its field is already typed OneArgCallback.
                app.ui.concept.ConceptComposablesKt.renderConceptBody(
                        modifier,
                        conceptsListUiState,
                        reverse,
                        density,
                        accountViewModel,
                        header,
                        firstCallback,
                        secondCallback,
                        thirdCallback,
                        footerCallback,
                        composer,
                        updatedFlags2
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
