/*
 * Forwards a composer call to one of three header functions, passing the stored target, two colors
 * and a click callback. The variant picks both the cast applied to target and the function:
 * MessageUi.renderItemDetails, MediaUtils.ConceptDetailHeader or MediaPickerKt.showUserHeader. The
 * first constructor fixes variant 0 with a message target. The second takes any target and reads
 * its variant from its last argument.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.media.MediaUtils;

import app.media.picker.MediaPickerKt;

import com.evbevio.sharedapi.ConceptDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import profile.apimodels.UserSearchItem;

/**
 * The type of target follows variant: 0 is app.ui4.MessageUi, 1 ConceptDetail, and otherwise
 * UserSearchItem. A mismatch throws ClassCastException on invoke.
 */
public final class ContentRenderer implements Function2 {
    public final int variant;
    public final Object target;
    public final Function0 onClick;
    /**
     * Both colors reach every function in the same order. renderItemDetails takes onClick before
     * them, while the other two functions take it after.
     */
    public final long colorA;
    public final long colorB;

    /**
     * Always sets variant 0, so the target is always read as an app.ui4.MessageUi.
     */
    public ContentRenderer(app.ui4.MessageUi messageUi2, Function0 onClick, long j, long j2, int i) {
        this.variant = 0;
        this.target = messageUi2;
        this.onClick = onClick;
        this.colorA = j;
        this.colorB = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                app.ui4.MessageUi messageUi2 = (app.ui4.MessageUi) this.target;
                t_2 composer = (t_2) obj;
                ((Integer) obj2).getClass();
                MessageUi.renderItemDetails(messageUi2, this.onClick, this.colorA, this.colorB, composer, u_2.M(1));
                // Each branch breaks out of the switch instead of returning, so all three share
                // the single Unit return below.
                break;
            case 1:
                ConceptDetail conceptDetail = (ConceptDetail) this.target;
                t_2 composer2 = (t_2) obj;
                ((Integer) obj2).getClass();
                MediaUtils.ConceptDetailHeader(conceptDetail, this.colorA, this.colorB, this.onClick, composer2, u_2.M(1));
                break;
            default:
                UserSearchItem userSearchItem = (UserSearchItem) this.target;
                t_2 composer3 = (t_2) obj;
                ((Integer) obj2).getClass();
                MediaPickerKt.showUserHeader(userSearchItem, this.colorA, this.colorB, this.onClick, composer3, u_2.M(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * variant comes from i2. Pass 1 with a ConceptDetail target, or any other value with a
     * UserSearchItem target, to avoid a ClassCastException in invoke.
     */
    public ContentRenderer(Object obj, long j, long j2, Function0 onClick, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.colorA = j;
        this.colorB = j2;
        this.onClick = onClick;
    }
}
