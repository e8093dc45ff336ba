/*
 * Two-argument callback that captures a ViewState, an index and the same pager arguments
 * LayoutLambda keeps: callback, modifier, LayoutHelper, two flags and two caches. On invoke it
 * calls CommentUtils.PagerContent with them, the received Composer and changedFlags with bit 0
 * set.
 */
package app.compose.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import app.comment.CommentUtils;

import base.Unit;

import composable.ComposableCache;

import state.ViewState;

import r1.p_2;

public final class ModifierLambda implements TwoArgCallback {
    public final ViewState state;
    public final int index;
    public final OneArgCallback onPageChange;
    public final p_2 modifier;
    public final LayoutHelper pagerState;
    public final boolean enabled;
    public final boolean scrollable;
    public final ComposableCache contentCache;
    public final ComposableCache headerCache;
    /**
     * The constructor parameter named changed fills this field, and it is never modified
     * afterward.
     */
    public final int changedFlags;

       public ModifierLambda(ViewState state, int index, OneArgCallback onPageChange, p_2 modifier, LayoutHelper pagerState, boolean enabled, boolean scrollable, ComposableCache contentCache, ComposableCache headerCache, int changed) {
           this.state = state;
           this.index = index;
           this.onPageChange = onPageChange;
           this.modifier = modifier;
           this.pagerState = pagerState;
           this.enabled = enabled;
           this.scrollable = scrollable;
           this.contentCache = contentCache;
           this.headerCache = headerCache;
           this.changedFlags = changed;
       }

   @Override
   public final Object invoke(Object composer, Object flags) {

       // The Composer cast and the Number cast both throw ClassCastException on a wrong type. The
       // Number's int value is discarded.
       Composer t1 = (Composer) composer;

                ((Number) flags).intValue();
                // For a changedFlags of 8, u_2.M receives 9. Its result becomes the last argument
                // to PagerContent.
                int i0 = u_2.M(this.changedFlags | 1);
        CommentUtils.PagerContent(this.state, this.index, this.onPageChange, this.modifier, this.pagerState, this.enabled, this.scrollable, this.contentCache, this.headerCache, t1, i0);
       return Unit.INSTANCE;
   }
}
