/*
 * No-argument callback that calls resetFeed on the holder's FeedState service, combining values
 * captured at construction with values read from the VideoItem at call time.
 */
package app.coroutine;

import app.pelvalia.Author;
import app.pelvalia.VideoItem;

import java.util.List;

public final class ResetFeedCallback implements zj.a_2 {
    public final int id;
    public final DependencyHolder holder;
    public final VideoItem item;
    public final Author author;
    public final List tags;
    public final List conceptIds;
    public final String url;

    public ResetFeedCallback(DependencyHolder holder, VideoItem item, Author author, List tags, List conceptIds, String url, int id) {
        this.id = id;
        this.holder = holder;
        this.item = item;
        this.author = author;
        this.tags = tags;
        this.conceptIds = conceptIds;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        // Both id branches make the identical call.
        switch (this.id) {
            case 0:
                // Feed id, description, author id and remix flag are read from item when invoked,
                // so item and item.getAuthor() must be non-null then; the Author field, tags,
                // concept ids and url are passed as stored.
                this.holder.service.resetFeed(this.item.getFeedId(), this.author, this.item.getDesc(), this.tags, this.item.getAuthor().getId(), this.conceptIds, this.url, this.item.isRemixEnabled());
                break;
            default:
                this.holder.service.resetFeed(this.item.getFeedId(), this.author, this.item.getDesc(), this.tags, this.item.getAuthor().getId(), this.conceptIds, this.url, this.item.isRemixEnabled());
                break;
        }
        return kj.g0_2.a;
    }
}
