/*
 * Replays FeedComponents.ShareButtons when invoked with a t_2 composer, using a stored concept id,
 * VideoItem, index, owner flag, ScreenConfig, three strings, RecTrace and modifier. Cases 0 and 1
 * and the default make the same call with the same arguments, so any int variant, including
 * negatives, ends in that one call. The caller's flags are kept and reused on every invoke.
 */
package app.coroutine;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;

import r1.p_2;

import app.callbacks2.TwoArgCallback;
import app.pelvalia.VideoItem;
import app.feed7.ScreenConfig;
import videofeed.apimodels.RecTrace;

public final class ShareButtonsContent implements TwoArgCallback {
    // Selects which branch handles the call; all render the same share buttons.
    public final int variant;
    public final int conceptId;
    public final VideoItem item;
    public final int index;
    public final boolean isOwner;
    /**
     * The ScreenConfig goes to ShareButtons in fifth position, after isOwner.
     */
    public final ScreenConfig callbacks;
    public final String title;
    public final String subtitle;
    public final String description;
    /**
     * RecTrace value passed between the description string and the modifier.
     */
    public final RecTrace action;
    public final p_2 modifier;
    /**
     * Each invoke sets bit 0 before u_2.M, so flags 4 gives u_2.M(5) and flags 5 also gives
     * u_2.M(5).
     */
    public final int flags;

    public ShareButtonsContent(int conceptId, VideoItem item, int index, boolean isOwner, ScreenConfig callbacks, String title, String subtitle, String description, RecTrace action, p_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.conceptId = conceptId;
        this.item = item;
        this.index = index;
        this.isOwner = isOwner;
        this.callbacks = callbacks;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    // p0 must be a t_2 composer; p1 is never read in any arm.
                    t_2 composer = (t_2) p0;
                    int updateChangedFlags = u_2.M(this.flags | 1);
                    FeedComponents.ShareButtons(this.conceptId, this.item, this.index, this.isOwner, this.callbacks, this.title, this.subtitle, this.description, this.action, this.modifier, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    t_2 composer = (t_2) p0;
                    int updateChangedFlags = u_2.M(this.flags | 1);
                    FeedComponents.ShareButtons(this.conceptId, this.item, this.index, this.isOwner, this.callbacks, this.title, this.subtitle, this.description, this.action, this.modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    t_2 composer = (t_2) p0;
                    int updateChangedFlags = u_2.M(this.flags | 1);
                    FeedComponents.ShareButtons(this.conceptId, this.item, this.index, this.isOwner, this.callbacks, this.title, this.subtitle, this.description, this.action, this.modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
