/*
 * Composable callback that renders one of four UI pieces. It picks the target by a mode fixed at
 * construction and casts the untyped payload and callback fields to the types that target expects.
 * One constructor fixes mode 1, one fixes mode 3, and one accepts any mode. With that last one,
 * the caller must match the payload and callback types to the mode, or invoke throws a
 * ClassCastException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.channel.ChannelReader;

import com.evbevio.sharedapi.UserDetail;

import app.comment.CommentUtils;

import app.ui2.ComposeComponents;

import app.feed3.FeedUtils;

import kj.g0_2;

import m3.j_2;

import r1.p_2;

import v0.o0_2;

import app.callbacks2.a_2;
import app.callbacks2.f_2;

public final class ComposeModeLambda implements f_2 {
   public final int mode;
   public final Object payload;
   public final int flags;
   public final boolean enabled;
   public final Object callback;

   /**
    * Fixes mode 1, so the payload is a String and the callback an a_2; the second int is dropped.
    */
   public ComposeModeLambda(int flags, int unusedFlags, String payload, a_2 callback, boolean enabled) {
      this.mode = 1;
      this.payload = payload;
      this.flags = flags;
      this.enabled = enabled;
      this.callback = callback;
   }

   /**
    * The caller picks the mode. Mode 0 needs a UserDetail payload and an a_2 callback, and mode 2
    * needs a String and a p_2.
    */
   public ComposeModeLambda(Object payload, boolean enabled, Object callback, int flags, int mode) {
      this.mode = mode;
      this.payload = payload;
      this.enabled = enabled;
      this.callback = callback;
      this.flags = flags;
   }

   /**
    * Fixes mode 3, which pairs a j_2 payload with an o0_2 callback in the default branch.
    */
   public ComposeModeLambda(boolean enabled, j_2 payload, o0_2 callback, int flags) {
      this.mode = 3;
      this.enabled = enabled;
      this.payload = payload;
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Object value;
      // Any mode other than 0, 1 or 2 takes the default branch and casts to j_2 and o0_2.
      switch(this.mode) {
      case 0:
         value = (UserDetail)this.payload;
         a_2 action = (a_2)this.callback;
         ((Integer)changedArg).intValue();
         // OR-ing in 1 sets the lowest bit of the stored flags before conversion, so flags 6
         // become 7.
         int userChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         FeedUtils.UserHeader((UserDetail)value, this.enabled, action, composer, userChanged);
         break;
      case 1:
         String text = (String)this.payload;
         a_2 avatarAction = (a_2)this.callback;
         ((Integer)changedArg).intValue();
         // In mode 1 the stored flags are not merged here but passed as UserAvatar's first
         // argument, and a constant 49 is converted instead.
         int avatarChanged = RecomposeScopeImplKt.updateChangedFlags(49);
         CommentUtils.UserAvatar(this.flags, avatarChanged, composer, text, avatarAction, this.enabled);
         break;
      case 2:
         String title = (String)this.payload;
         p_2 modifier = (p_2)this.callback;
         ((Integer)changedArg).intValue();
         int titleChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ComposeComponents.TitleWithRequiredMark(title, this.enabled, modifier, composer, titleChanged);
         break;
      default:
         value = (j_2)this.payload;
         o0_2 state = (o0_2)this.callback;
         ((Integer)changedArg).intValue();
         int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ChannelReader.renderSelectableText(this.enabled, (j_2)value, state, composer, changed);
      }

      // Every branch returns the same g0_2.a object.
      return g0_2.a;
   }
}
