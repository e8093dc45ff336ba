/*
 * Two singleton search actions, clearError and loadMore, each equal only to itself.
 */
package app.videosearch;

import app.ui3.AppComposeKt;

public final class SearchAction extends AppComposeKt {
    public static final SearchAction clearError = new SearchAction();
    public static final SearchAction loadMore = new SearchAction();
}
