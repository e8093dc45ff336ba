/*
 * Keeps one ProfileFeedDataSource reference, fixed at construction, in store.
 */
package app.feed5;

public final class Holder {

    public final ProfileFeedDataSource store;

    public Holder(ProfileFeedDataSource ProfileFeedDataSource) {
        this.store = ProfileFeedDataSource;
    }
}
