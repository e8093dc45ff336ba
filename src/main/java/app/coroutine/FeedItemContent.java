/*
 * Captures FeedComponents.FeedItem's arguments and replays that call with a t_2 composer on
 * invoke. They are a content callback, a width, and the concept's title, author, subtitle, tags,
 * cover, images, like state and count, label and pinned flag.
 */
package app.coroutine;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import java.util.List;

import kotlin.Unit;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.pelvalia.Author;

public final class FeedItemContent implements TwoArgCallback {
    public final ZeroArgCallback content;
    /**
     * Float passed as FeedItem's second argument; ConceptViewContent calls FeedItem directly with
     * 0.0F in this position.
     */
    public final float width;
    public final String title;
    public final Author author;
    public final String subtitle;
    public final List tags;
    public final String cover;
    public final List images;
    public final Boolean liked;
    public final long likeCount;
    public final String label;
    public final Boolean pinned;

    public FeedItemContent(ZeroArgCallback content, float width, String title, Author author, String subtitle, List tags, String cover, List images, Boolean liked, long likeCount, String label, Boolean pinned, int flags) {
        this.content = content;
        this.width = width;
        this.title = title;
        this.author = author;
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
        // p0 must be a t_2 composer; p1 is ignored, and the changed flags are always u_2.M(1).
        t_2 composer = (t_2) p0;
        int updateChangedFlags = u_2.M(1);
        // Arguments go out in constructor order.
        FeedComponents.FeedItem(this.content, this.width, this.title, this.author, this.subtitle, this.tags, this.cover, this.images, this.liked, this.likeCount, this.label, this.pinned, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
