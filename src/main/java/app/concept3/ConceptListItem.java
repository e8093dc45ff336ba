/*
 * Draws one row of a list of followed concepts. invoke takes the row index, reads the
 * FollowedConceptItem at that position in details and resolves its id through the repository. When
 * a ConceptDetail comes back, it shows MediaUtils.ConceptDetailHeader with the captured colors and
 * a remembered click action built from onClick and the detail.
 */
package app.concept3;

import com.evbevio.sharedapi.ConceptDetail;

import java.util.List;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.concept5.FollowedConceptItem;
import app.concept5.RecommendRepository;
import app.media.MediaUtils;
import kotlin.Unit;

public final class ConceptListItem implements FourArgCallback {
    public final List details;

    public final RecommendRepository repository;

    public final long backgroundColor;

    public final long contentColor;

    public final OneArgCallback onClick;

    public ConceptListItem(List details, RecommendRepository repository, long backgroundColor, long contentColor, OneArgCallback onClick) {

        super();

        this.details = details;

        this.repository = repository;

        this.backgroundColor = backgroundColor;

        this.contentColor = contentColor;

        this.onClick = onClick;

    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {

        int index = ((Number) indexArg).intValue();

        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerArg;

        int dirty = ((Number) changedArg).intValue();

        // Compose change flags for the item scope and the index
        if ((dirty & 6) == 0) {

            dirty |= composer.f(scope) ? 4 : 2;

        }

        if ((dirty & 48) == 0) {

            dirty |= composer.d(index) ? 32 : 16;

        }

        // The second argument is false only when the masked flags equal 146, meaning bits 2, 16
        // and 128 are set and bit 1 is clear. A 4 or 32 added above keeps bit 2 or bit 16 out of
        // the mask, which makes it true.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {

            // get throws for an index outside details, and the cast fails if an element is not a
            // FollowedConceptItem.
            final FollowedConceptItem item = (FollowedConceptItem)details.get(index);

            composer.b0(285027785);

            String conceptId = item.id;

            final ConceptDetail detail = repository.findConcept(conceptId);

            // When the repository has no detail for the id, the else branch calls only b0 with its
            // own key and p(false), so no header is shown for that row.
            if (detail != null) {

                composer.b0(285098898);

                final OneArgCallback onClick = this.onClick;

                // A single | rather than || makes both composer checks run every time; a new
                // action is built only when one of them reports a change or P returned o_2.a.
                boolean changed = composer.f(onClick) | composer.h(detail);

                Object rememberedValue = composer.P();

                if (changed || rememberedValue == androidx.compose.runtime.o_2.a) {

                    rememberedValue = new ConceptSelectAction(onClick, detail, 3);

                    composer.l0(rememberedValue);

                }

                MediaUtils.ConceptDetailHeader(detail, backgroundColor, contentColor, (ZeroArgCallback)rememberedValue, composer, 0);

                composer.p(false);

            } else {

                composer.b0(285848478);

                composer.p(false);

            }

            composer.p(false);

        } else {

            composer.V();

        }

        return Unit.INSTANCE;

    }
}
