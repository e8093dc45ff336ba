/*
 * Adapts one string to a two-argument Compose callback. invoke casts its arguments to the composer
 * and an Integer, passes the stored text to one of seven composables picked by variant, and
 * returns Unit. Variants 0 to 5 map to fixed targets, and any other value falls through to
 * VideoGenComposables.showPrompt.
 */
package app.character;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import app.comment.CommentUtils;

import app.concept.create.CharacterEditorKt;

import app.drafts2.VideoGenComposables;

import app.onboarding.AiEditSheetKt;

import kotlin.Unit;

public final class ComposableInvoker implements TwoArgCallback {
    public final int variant;
    public final String text;

    /**
     * Only the variant and the string are kept; the second argument is not stored.
     */
    public ComposableInvoker(String str, int i, int variant) {
        this.variant = variant;
        this.text = str;
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        t_2 composer = (t_2) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is cast but not forwarded, so a non-Integer fails before any branch
        // runs; each target receives u_2.M(1) as its mask.
        switch (variant) {
            case 0: {
                int changed = u_2.M(1);
                ConceptDetailScreen.settingsLabel(this.text, composer, changed);
                break;
            }
            case 1: {
                int changed = u_2.M(1);
                ConceptDetailScreen.avatarImage(this.text, composer, changed);
                break;
            }
            case 2: {
                int changed = u_2.M(1);
                ConceptDetailScreen.descriptionText(this.text, composer, changed);
                break;
            }
            case 3: {
                int changed = u_2.M(1);
                CommentUtils.IdentityIcon(this.text, composer, changed);
                break;
            }
            case 4: {
                int changed = u_2.M(1);
                CharacterEditorKt.renderMultilineText(this.text, composer, changed);
                break;
            }
            case 5: {
                int changed = u_2.M(1);
                AiEditSheetKt.TitleLabel(this.text, composer, changed);
                break;
            }
            // Reached for any variant outside 0 to 5, negatives included.
            default: {
                int changed = u_2.M(1);
                VideoGenComposables.showPrompt(this.text, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
