/*
 * Function2 that captures every argument of a TopBarKt.TopAppBarSlot call. When invoked with a
 * composer, it makes that call again so the same slot is drawn with identical inputs.
 */
package app.component;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kj.Unit;

import l1.e_2;

import r1.p_2;

import app.callbacks2.Function0;
import app.callbacks2.Function2;

public final class ButtonRenderer implements Function2 {
   public final e_2 content;
   public final Function0 onClick;
   public final p_2 colors;
   public final ButtonConfig config;
   public final float elevation;
   public final long backgroundColor;
   public final long contentColor;
   public final zj.g_2 onValueChange;
   public final int changed;
   /**
    * Passed through unchanged as the call's last argument.
    */
   public final int defaultFlags;

   public ButtonRenderer(e_2 content, Function0 onClick, p_2 colors, ButtonConfig config, float elevation, long backgroundColor, long contentColor, zj.g_2 onValueChange, int changed, int defaultFlags) {
      this.content = content;
      this.onClick = onClick;
      this.colors = colors;
      this.config = config;
      this.elevation = elevation;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.onValueChange = onValueChange;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      t_2 composer = (t_2)composerObj;
      ((Number)changedObj).intValue();
      // Bit 0 is forced on before u_2.M: changed 4 becomes 5, while 5 stays 5.
      int updatedChanged = u_2.M(this.changed | 1);
      TopBarKt.TopAppBarSlot(this.content, this.onClick, this.colors, this.config, this.elevation, this.backgroundColor, this.contentColor, this.onValueChange, composer, updatedChanged, this.defaultFlags);
      return Unit.a;
   }
}
