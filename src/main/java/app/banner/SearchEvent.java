/*
 * Five shared BannerAction instances that act as plain markers. They do not override equals, so
 * each is equal only to itself.
 */
package app.banner;

public final class SearchEvent extends BannerAction {
    public static final SearchEvent retry = new SearchEvent();
    public static final SearchEvent loadMore = new SearchEvent();
    public static final SearchEvent clearQuery = new SearchEvent();
    public static final SearchEvent clear = new SearchEvent();
    public static final SearchEvent refresh = new SearchEvent();
}
