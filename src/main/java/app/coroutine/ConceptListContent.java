/*
 * Stores the arguments for FeedComponents.ConceptList and repeats that call with a t_2 composer on
 * invoke: the owner flag, a ConceptStateReset, and the concept's text, images, like state, label
 * and pinned flag. The changed flags are fixed at u_2.M(49) in every arm, so nothing the caller
 * passes alters them.
 */
package app.coroutine;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.pelvalia.Author;

public final class ConceptListContent implements TwoArgCallback {
    // Selects which branch handles the call; both render the same list.
    public final int variant;
    /**
     * Passed as ConceptList's first argument, ahead of the reset action.
     */
    public final boolean isOwner;
    /**
     * The reset action handed to ConceptList; running it clears the eleven state holders that
     * ConceptStateReset owns.
     */
    public final ConceptStateReset state;
    public final String title;
    public final Author owner;
    public final String subtitle;
    public final List tags;
    public final String cover;
    public final List images;
    public final Boolean liked;
    public final long likeCount;
    public final String label;
    public final Boolean pinned;

    public ConceptListContent(boolean isOwner, ConceptStateReset state, String title, Author owner, String subtitle, List tags, String cover, List images, Boolean liked, long likeCount, String label, Boolean pinned, int flags, int variant) {
        this.variant = variant;
        this.isOwner = isOwner;
        this.state = state;
        this.title = title;
        this.owner = owner;
        this.subtitle = subtitle;
        this.tags = tags;
        this.cover = cover;
        this.images = images;
        this.liked = liked;
        this.likeCount = likeCount;
        this.label = label;
        this.pinned = pinned;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    // p0 must be a t_2 composer; p1 is never read in either arm.
                    t_2 composer = (t_2) p0;
                    // The same constant is used on every invoke, whatever flags the constructor
                    // received.
                    int updateChangedFlags = u_2.M(49);
                    FeedComponents.ConceptList(this.isOwner, this.state, this.title, this.owner, this.subtitle, this.tags, this.cover, this.images, this.liked, this.likeCount, this.label, this.pinned, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    t_2 composer = (t_2) p0;
                    int updateChangedFlags = u_2.M(49);
                    FeedComponents.ConceptList(this.isOwner, this.state, this.title, this.owner, this.subtitle, this.tags, this.cover, this.images, this.liked, this.likeCount, this.label, this.pinned, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
