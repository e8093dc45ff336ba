/*
 * Captures the arguments of FeedComponents.ConceptCard and replays that call when invoked with a
 * t_2 composer: title, owner, subtitle, tags, label, images, like state and count, cover, pinned
 * flag, click callback and modifier. The values go out in the same order the constructor takes
 * them.
 */
package app.coroutine;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import kotlin.Unit;

import r1.p_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.pelvalia.Author;

public final class ConceptCardContent implements TwoArgCallback {
    public final String title;
    public final Author owner;
    public final String subtitle;
    public final List tags;
    public final String label;
    public final List images;
    public final Boolean liked;
    public final long likeCount;
    public final String cover;
    public final Boolean pinned;
    /**
     * Handed to ConceptCard as is; ConceptFeedTile calls ConceptCard directly with its own cached
     * action instead.
     */
    public final ZeroArgCallback onClick;
    public final p_2 modifier;

    public ConceptCardContent(String title, Author owner, String subtitle, List tags, String label, List images, Boolean liked, long likeCount, String cover, Boolean pinned, ZeroArgCallback onClick, p_2 modifier, int flags) {
        this.title = title;
        this.owner = owner;
        this.subtitle = subtitle;
        this.tags = tags;
        this.label = label;
        this.images = images;
        this.liked = liked;
        this.likeCount = likeCount;
        this.cover = cover;
        this.pinned = pinned;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a t_2 composer; p1 is ignored, and the changed flags are always u_2.M(1).
        t_2 composer = (t_2) p0;
        int updateChangedFlags = u_2.M(1);
        FeedComponents.ConceptCard(this.title, this.owner, this.subtitle, this.tags, this.label, this.images, this.liked, this.likeCount, this.cover, this.pinned, this.onClick, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
