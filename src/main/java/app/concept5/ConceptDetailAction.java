/*
 * Turns one item tap into a zero-argument action: it passes the stored FollowedConceptItem to
 * fetcher and acts only when that returns a non-null ConceptDetail.
 */
package app.concept5;

import com.evbevio.sharedapi.ConceptDetail;

import base.Unit;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

public final class ConceptDetailAction implements ZeroArgCallback {
    public final OneArgCallback fetcher;
    public final FollowedConceptItem source;
    public final OneArgCallback onFound;
    public final OneArgCallback onMissing;

    public ConceptDetailAction(OneArgCallback oneArgCallback, FollowedConceptItem followedConceptItem, OneArgCallback oneArgCallback2, OneArgCallback oneArgCallback3) {
        this.fetcher = oneArgCallback;
        this.source = followedConceptItem;
        this.onFound = oneArgCallback2;
        this.onMissing = oneArgCallback3;
    }

    @Override
    public final Object invoke() {
        final ConceptDetail conceptDetail = (ConceptDetail) this.fetcher.invoke(this.source);
        if (conceptDetail != null) {
            final OneArgCallback oneArgCallback = this.onFound;
            // When onFound is set, it receives the detail; when it is null, onMissing receives an
            // ItemTapped built from the item, not the detail.
            if (oneArgCallback != null) {
                oneArgCallback.invoke(conceptDetail);
            } else {
                this.onMissing.invoke(new ItemTapped(this.source));
            }
        }
        return Unit.instance;
    }
}
