/*
 * Draws one row of a list whose element type depends on kind. With kind 0, items are treated as
 * ConceptDetail and shown with MediaUtils.ConceptDetailHeader; any other value treats them as
 * UserSearchItem and shows MediaPickerKt.showUserHeader. Both branches compute the same change
 * flags, remember a click action built from the item and onClick, and pass the captured colors.
 */
package app.concept3;

import com.evbevio.sharedapi.ConceptDetail;

import java.util.List;

import app.callbacks2.FourArgCallback;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.dramelor.SwitchTask;
import app.media.MediaUtils;
import app.media.picker.MediaPickerKt;
import kotlin.Unit;
import profile.apimodels.UserSearchItem;

public final class ConceptRowContent implements FourArgCallback {
    public final List items;

    public final long backgroundColor;

    public final long contentColor;

    public final OneArgCallback onClick;

    /**
     * kind is fixed at construction and must match the element type of items, because a mismatch
     * makes the cast in invoke throw ClassCastException.
     */
    public final int kind;

    public ConceptRowContent(List items, long backgroundColor, long contentColor, OneArgCallback onClick, int kind) {

        super();

        this.kind = kind;

        this.items = items;

        this.backgroundColor = backgroundColor;

        this.contentColor = contentColor;

        this.onClick = onClick;

    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {

        int currentKind = this.kind;

        long background = backgroundColor;

        long content = contentColor;

        OneArgCallback callback = onClick;

        List list = items;

        Unit unit = Unit.INSTANCE;

        Object result = null;

        switch (currentKind) {

            case 0:
                int detailIndex = ((Number) indexArg).intValue();

                androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerArg;

                int dirty = ((Number) changedArg).intValue();

                // Compose change flags for the item scope and the index
                if ((dirty & 6) == 0) {

                    dirty |= composer.f(scope) ? 4 : 2;

                }

                if ((dirty & 48) == 0) {

                    dirty |= composer.d(detailIndex) ? 32 : 16;

                }

                // Example: a changedArg of 146 adds no flag above, since bits 2 and 16 are already
                // set; 146 & 0x93 is 146, so the second argument is false. Any 4 or 32 set above
                // makes it true.
                if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {

                    final ConceptDetail detail = (ConceptDetail)list.get(detailIndex);

                    composer.b0(-1566788284);

                    // The single | makes both composer checks run even when the first one already
                    // reports a change.
                    boolean changed = composer.f(callback) | composer.h(detail);

                    Object rememberedValue = composer.P();

                    if (changed || rememberedValue == androidx.compose.runtime.o_2.a) {

                        // Selector 4 here, against 3 in ConceptListItem, is passed as given to
                        // ConceptSelectAction along with the callback and the detail.
                        rememberedValue = new ConceptSelectAction(callback, detail, 4);

                        composer.l0(rememberedValue);

                    }

                    MediaUtils.ConceptDetailHeader(detail, background, content, (ZeroArgCallback)rememberedValue, composer, 0);

                    composer.p(false);

                    result = unit;

                } else {

                    composer.V();

                    result = unit;

                }

                break;

            // Every kind other than 0 takes this branch, not only 1.
            default:
                int userIndex = ((Number) indexArg).intValue();

                androidx.compose.runtime.t_2 userComposer = (androidx.compose.runtime.t_2) composerArg;

                int userDirty = ((Number) changedArg).intValue();

                if ((userDirty & 6) == 0) {

                    userDirty |= userComposer.f(scope) ? 4 : 2;

                }

                if ((userDirty & 48) == 0) {

                    userDirty |= userComposer.d(userIndex) ? 32 : 16;

                }

                if (userComposer.S(userDirty & 1, (userDirty & 0x93) != 146)) {

                    final UserSearchItem userSearchItem = (UserSearchItem)list.get(userIndex);

                    userComposer.b0(-1648763609);

                    // Same change test as above, but with the item checked first; a new SwitchTask
                    // with selector 11 is stored only if either input changed or P returned o_2.a.
                    boolean userChanged = userComposer.h(userSearchItem) | userComposer.f(callback);

                    Object rememberedAction = userComposer.P();

                    if (userChanged || rememberedAction == androidx.compose.runtime.o_2.a) {

                        rememberedAction = new SwitchTask(userSearchItem, 11, callback);

                        userComposer.l0(rememberedAction);

                    }

                    MediaPickerKt.showUserHeader(userSearchItem, background, content, (ZeroArgCallback)rememberedAction, userComposer, 0);

                    userComposer.p(false);

                    result = unit;

                } else {

                    userComposer.V();

                    result = unit;

                }

                break;

        }

        // result is set to Unit on every path, so its initial null is never returned.
        return result;
    }
}
