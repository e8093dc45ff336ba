/*
 * Stores the arguments of one composable call in four untyped slots (first, second, third,
 * payload) plus an int mask, so one two-argument callback class can call that composable again
 * with the same inputs. The constructors only decide which parameter lands in which slot; kinds 1,
 * 5 and 9 are fixed by their constructors and the rest come from the caller. invoke switches on
 * kind, casts the slots back to the types that kind's target expects, and forwards them with a
 * mask derived from the stored flags. A slot holding the wrong type for its kind fails with
 * ClassCastException only when invoke runs.
 */
package app.ui;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.compose.ConceptListUi;
import app.compose.ConceptListUiState;
import app.composition.ComposableCache;
import app.concept.create.CharacterEditorKt;
import app.concept2.ConceptViewModel;
import app.concept2.SelroZaDetailUiState;
import app.concept2.SelroZaScreen;
import app.concepts.ConceptFollowViewModel;
import app.content.ContentSpec;
import app.content.ItemModel;
import app.core.ContinuationFn;
import app.core.Unit;
import app.coroutine.FeedComponents;
import app.editor.AccountViewModel;
import app.lifecycle.LifecycleEffects;
import app.media.MediaUtils;
import app.modifier.Modifier2;
import app.onboarding.AiEditSheetKt;
import app.privacy.ConsentDialogsKt;
import app.ranking.RankingItem;
import app.search.SearchPageScreen;
import app.search.SearchPageUiState;
import app.theme.TagEditorComposables;
import app.ui3.AppComposeKt;
import app.widgets.ItemComposables;
import com.evbevio.sharedapi.ConceptDetail;
import com.evbevio.sharedapi.ConceptSimple;
import java.util.List;

// Restart lambda shared by several composables; kind selects which one is invoked again.
public final class ComposableLambdaFactory implements TwoArgCallback {
    /**
     * Values 1 to 14 each have their own case; 0 leaves the switch and reaches saveDraftAction;
     * any other value takes the default branch and calls ObserveLifecycle.
     */
    public final int kind;
    /**
     * Slot types depend on kind: for example first is an ItemModel for kind 1, a String for kinds
     * 3, 6, 9 and 12, a List for kind 10, and a ZeroArgCallback for kinds 0, 4, 8, 11, 13 and 14.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object payload;
    /**
     * Change mask of the original call; most cases pass u_2.M(flags | 1), so flags 6 goes in as
     * u_2.M(7).
     */
    public final int flags;

    /**
     * Kind 1 layout for ItemRow: payload holds the leading ComposableCache and third the trailing
     * one, while second holds the ProgressTracker.
     */
    public ComposableLambdaFactory(ItemModel itemModel, ComposableCache composableCache, ProgressTracker progressTracker, ComposableCache trailingCache, int flags) {
        this.kind = 1;
        this.first = itemModel;
        this.payload = composableCache;
        this.second = progressTracker;
        this.third = trailingCache;
        this.flags = flags;
    }

    /**
     * Kind 5: the ComposableCache in payload is itself the target and receives first, second and
     * third in that order.
     */
    public ComposableLambdaFactory(ComposableCache composableCache, Object first, Object second, Object third, int flags) {
        this.kind = 5;
        this.payload = composableCache;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * The Modifier2 always goes to second, the slot every modifier-taking case reads it from; the
     * caller must pick a kind whose case casts first, third and payload to the types passed here.
     */
    public ComposableLambdaFactory(Modifier2 modifier2, Object first, Object third, Object payload, int flags, int kind) {
        this.kind = kind;
        this.second = modifier2;
        this.first = first;
        this.third = third;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Payload is typed as a ContinuationFn only at construction; invoke casts payload to whatever
     * the chosen kind expects, and no case casts it back to ContinuationFn.
     */
    public ComposableLambdaFactory(Object first, Object second, Object third, ContinuationFn payload, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * first is typed as a ZeroArgCallback here, matching the cases that read first as an action
     * (0, 4, 8, 11, 13, 14).
     */
    public ComposableLambdaFactory(Object second, Object third, Object payload, ZeroArgCallback first, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.payload = payload;
        this.first = first;
        this.flags = flags;
    }

    public ComposableLambdaFactory(Object first, Object third, ContinuationFn payload, Modifier2 modifier2, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.payload = payload;
        this.second = modifier2;
        this.flags = flags;
    }

    /**
     * Layout shared by cases 4, 11 and 14: payload a OneArgCallback, first a ZeroArgCallback,
     * second the Modifier2, and third the case's main value.
     */
    public ComposableLambdaFactory(Object third, OneArgCallback payload, ZeroArgCallback first, Modifier2 modifier2, int flags, int kind) {
        this.kind = kind;
        this.third = third;
        this.payload = payload;
        this.first = first;
        this.second = modifier2;
        this.flags = flags;
    }

    /**
     * Kind 9 puts the callback in third and the view model in payload, the reverse of the layouts
     * above that keep a OneArgCallback in payload.
     */
    public ComposableLambdaFactory(String query, OneArgCallback onQueryChange, Modifier2 modifier2, app.concept3.ConceptViewModel viewModel, int flags) {
        this.kind = 9;
        this.first = query;
        this.third = onQueryChange;
        this.second = modifier2;
        this.payload = viewModel;
        this.flags = flags;
    }

    /**
     * Kind 5 ORs 1 onto the result of u_2.M instead of into flags first, so flags 6 gives u_2.M(6)
     * | 1 here but u_2.M(7) in the other cases.
     */
    private Object invokeCached(Composer composer) {
        int changed = u_2.M(this.flags) | 1;
        ((ComposableCache) this.payload).render(this.first, this.second, this.third, composer, changed);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed argument is unboxed and then dropped; every branch builds its mask from the
        // stored flags, so per-call change bits from the caller never reach the target.
        switch (kind) {
            default: {
                // Default assumes first is a Boolean, third a lifecycle source and payload a
                // OneArgCallback; second is passed on without a cast.
                Boolean enabled = (Boolean) this.first;
                androidx.lifecycle.u_2 lifecycleSource = (androidx.lifecycle.u_2) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                int changed = u_2.M(this.flags | 1);
                LifecycleEffects.ObserveLifecycle(enabled, this.second, lifecycleSource, oneArgCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                Modifier2 modifier2 = (Modifier2) this.second;
                SearchPageUiState searchPageUiState = (SearchPageUiState) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.first;
                int changed = u_2.M(this.flags | 1);
                SearchPageScreen.SearchPageContent(modifier2, searchPageUiState, oneArgCallback, zeroArgCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                ZeroArgCallback firstAction = (ZeroArgCallback) this.first;
                ZeroArgCallback secondAction = (ZeroArgCallback) this.third;
                ZeroArgCallback thirdAction = (ZeroArgCallback) this.payload;
                Modifier2 modifier2 = (Modifier2) this.second;
                int changed = u_2.M(this.flags | 1);
                ConsentDialogsKt.personalInfoText(firstAction, secondAction, thirdAction, modifier2, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                String label = (String) this.first;
                // Two RankingItems travel in second and third, so their order at construction
                // decides which one rankingSelector receives first.
                RankingItem rankingItem = (RankingItem) this.second;
                RankingItem otherRankingItem = (RankingItem) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                int changed = u_2.M(this.flags | 1);
                MediaUtils.rankingSelector(label, rankingItem, otherRankingItem, oneArgCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                String text = (String) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.first;
                Modifier2 modifier2 = (Modifier2) this.second;
                int changed = u_2.M(this.flags | 1);
                // MentionChip takes the mask and composer first, then text, modifier and the two
                // callbacks, unlike every other target here, which takes them last.
                TagEditorComposables.MentionChip(changed, composer, text, modifier2, zeroArgCallback, oneArgCallback);
                return Unit.INSTANCE;
            }
            case 10: {
                List list = (List) this.first;
                AccountViewModel accountViewModel = (AccountViewModel) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                Modifier2 modifier2 = (Modifier2) this.second;
                int changed = u_2.M(this.flags | 1);
                TagEditorComposables.TagList(list, accountViewModel, oneArgCallback, modifier2, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                String query = (String) this.first;
                OneArgCallback oneArgCallback = (OneArgCallback) this.third;
                Modifier2 modifier2 = (Modifier2) this.second;
                app.concept3.ConceptViewModel conceptViewModel = (app.concept3.ConceptViewModel) this.payload;
                int changed = u_2.M(this.flags | 1);
                AppComposeKt.SearchEmptyState(query, oneArgCallback, modifier2, conceptViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                ConceptSimple conceptSimple = (ConceptSimple) this.second;
                ConceptDetail conceptDetail = (ConceptDetail) this.third;
                // Kind 8 is the only case with a List in payload; first holds the callback.
                List list = (List) this.payload;
                ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.first;
                int changed = u_2.M(this.flags | 1);
                FeedComponents.conceptCard(conceptSimple, conceptDetail, list, zeroArgCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier2 modifier2 = (Modifier2) this.second;
                SelroZaDetailUiState selroZaDetailUiState = (SelroZaDetailUiState) this.first;
                ConceptViewModel conceptViewModel = (ConceptViewModel) this.third;
                ConceptSimple conceptSimple = (ConceptSimple) this.payload;
                int changed = u_2.M(this.flags | 1);
                SelroZaScreen.DetailContent(modifier2, selroZaDetailUiState, conceptViewModel, conceptSimple, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                // Two Strings sit in first and third; swapping them at construction swaps the
                // texts IntroPage receives, and no cast fails to signal it.
                String firstText = (String) this.first;
                String secondText = (String) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                Modifier2 modifier2 = (Modifier2) this.second;
                int changed = u_2.M(this.flags | 1);
                AiEditSheetKt.IntroPage(firstText, secondText, oneArgCallback, modifier2, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                return this.invokeCached(composer);
            }
            case 4: {
                Bitmap bitmap = (Bitmap) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.first;
                Modifier2 modifier2 = (Modifier2) this.second;
                int changed = u_2.M(this.flags | 1);
                CharacterEditorKt.showCropDialog(bitmap, oneArgCallback, zeroArgCallback, modifier2, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier2 modifier2 = (Modifier2) this.second;
                String text = (String) this.first;
                TwoArgCallback twoArgCallback = (TwoArgCallback) this.third;
                ConceptFollowViewModel conceptFollowViewModel = (ConceptFollowViewModel) this.payload;
                int changed = u_2.M(this.flags | 1);
                AppComposeKt.GenerationStatus(modifier2, text, twoArgCallback, conceptFollowViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier2 modifier2 = (Modifier2) this.second;
                ConceptListUiState conceptListUiState = (ConceptListUiState) this.first;
                AccountViewModel accountViewModel = (AccountViewModel) this.third;
                OneArgCallback oneArgCallback = (OneArgCallback) this.payload;
                int changed = u_2.M(this.flags | 1);
                ConceptListUi.ConceptListContent(modifier2, conceptListUiState, accountViewModel, oneArgCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ItemModel itemModel = (ItemModel) this.first;
                ComposableCache composableCache = (ComposableCache) this.payload;
                ProgressTracker progressTracker = (ProgressTracker) this.second;
                ComposableCache trailingCache = (ComposableCache) this.third;
                int changed = u_2.M(this.flags | 1);
                ItemComposables.ItemRow(itemModel, composableCache, progressTracker, trailingCache, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 0 has an empty case, falls out of the switch and runs the saveDraftAction call
            // below; every other case returns before that point.
            case 0: 
        }
        ZeroArgCallback zeroArgCallback = (ZeroArgCallback) this.first;
        Modifier2 modifier2 = (Modifier2) this.second;
        ContentSpec contentSpec = (ContentSpec) this.third;
        ComposableCache composableCache = (ComposableCache) this.payload;
        int changed = u_2.M(this.flags | 1);
        DraftSaveState.saveDraftAction(zeroArgCallback, modifier2, contentSpec, composableCache, composer, changed);
        return Unit.INSTANCE;
    }
}
