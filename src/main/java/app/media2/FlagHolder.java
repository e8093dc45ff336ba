/*
 * One mutable boolean, initially true, that ContentLambda hands to FeedLoader.loadFeed.
 */
package app.media2;

public final class FlagHolder {
    public boolean enabled = true;
}
