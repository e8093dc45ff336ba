/*
 * Composable callback that redraws one TagChip with the title, alpha, enabled state and modifier
 * captured at construction. It ignores the changed value it receives and derives flags from the
 * captured ones.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.feed3.FeedUtils;

import kj.g0_2;

import r1.p_2;

import app.callbacks2.f_2;

public final class ComposeScreenLambda implements f_2 {
   public final String title;
   public final float alpha;
   public final boolean enabled;
   public final p_2 modifier;
   public final int changedFlags;

   public ComposeScreenLambda(String title, float alpha, boolean enabled, p_2 modifier, int changedFlags) {
      this.title = title;
      this.alpha = alpha;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Setting the lowest bit changes captured flags of 4 into 5 before conversion, and leaves
      // flags that are already odd unchanged.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      FeedUtils.TagChip(this.title, this.alpha, this.enabled, this.modifier, composer, changed);
      return g0_2.a;
   }
}
