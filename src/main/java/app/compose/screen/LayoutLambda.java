/*
 * Holds the page, the page count, a page-change callback, a modifier, a LayoutHelper, two flags,
 * two ComposableCache instances, changed and startPage. Its counterpart ModifierLambda feeds
 * CommentUtils.PagerContent from a ViewState instead of these page numbers.
 */
package app.compose.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import app.comment.CommentUtils;

import base.Unit;

import composable.ComposableCache;

import r1.p_2;

/**
 * Recomposition callback that calls IndexedPager again with the arguments and changed flags
 * captured at construction.
 */
public final class LayoutLambda implements TwoArgCallback {
    public final int page;
    public final int pageCount;
    public final OneArgCallback onPageChange;
    public final p_2 modifier;
    public final LayoutHelper pagerState;
    public final boolean enabled;
    public final boolean scrollable;
    public final ComposableCache contentCache;
    public final ComposableCache headerCache;
    public final int changed;
    public final int startPage;

       /**
        * Parameters match the IndexedPager call one for one, with changed in the flags slot. Only
        * the composer is supplied later, at invoke.
        */
       public LayoutLambda(int page, int pageCount, OneArgCallback onPageChange, p_2 modifier, LayoutHelper pagerState, boolean enabled, boolean scrollable, ComposableCache contentCache, ComposableCache headerCache, int changed, int startPage) {
           this.page = page;
           this.pageCount = pageCount;
           this.onPageChange = onPageChange;
           this.modifier = modifier;
           this.pagerState = pagerState;
           this.enabled = enabled;
           this.scrollable = scrollable;
           this.contentCache = contentCache;
           this.headerCache = headerCache;
           this.changed = changed;
           this.startPage = startPage;
       }

   @Override
   public final Object invoke(Object composer, Object flags) {

       // The first argument must be a Composer and the second a Number. Either wrong type fails
       // its cast with ClassCastException, and the Number's value is read but not used.
       Composer t1 = (Composer) composer;

                ((Number) flags).intValue();
                // Bit 0 is set on the captured flags before they pass through u_2.M. startPage
                // goes last, after the composer and flags.
                int i0 = u_2.M(this.changed | 1);

        // For a captured changed of 6, u_2.M receives 7. Its result i0 goes between the composer
        // and startPage.
        CommentUtils.IndexedPager(this.page, this.pageCount, this.onPageChange, this.modifier, this.pagerState, this.enabled, this.scrollable, this.contentCache, this.headerCache, t1, i0, this.startPage);
       return Unit.INSTANCE;
   }
}
