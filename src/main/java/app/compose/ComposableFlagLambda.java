/*
 * Compose function (composer, changed) that calls a follow-button composable again with three
 * captured flags, a callback and content. A kind of 0 calls ConceptListUi.FollowToggleButton. Any
 * other kind calls FollowListScreens.FollowButton, which takes the composer wrapped by t_2.wrap.
 * The result is always Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.t_2;
import app.feed.viewmodel.FollowListScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import r1.p_2;

public final class ComposableFlagLambda implements Function2 {
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final Function0 provider;
   public final p_2 content;
   /**
    * These flags are passed on with the low bit set on each invocation.
    */
   public final int changedFlags;
   public final int kind;

   public ComposableFlagLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 provider, p_2 content, int changedFlags, int kind) {
      this.kind = kind;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.provider = provider;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer;
      int flags;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         // The captured changed flags get their low bit set and then go through Compose's
         // updateChangedFlags before being passed to the callee.
         flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         ConceptListUi.FollowToggleButton(this.firstFlag, this.secondFlag, this.thirdFlag, this.provider, this.content, composer, flags);
         break;
      default:
         composer = (Composer)composerArg;
         flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         // This call has the same arguments as kind 0, except that the composer is wrapped before
         // it is passed.
         FollowListScreens.FollowButton(this.firstFlag, this.secondFlag, this.thirdFlag, this.provider, this.content, t_2.wrap(composer), flags);
      }

      return Unit.INSTANCE;
   }
}
