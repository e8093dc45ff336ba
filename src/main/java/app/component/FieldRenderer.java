/*
 * Function2 holding the arguments of one TopBarKt.TopAppBar call, including the text, width,
 * height and three colors. It repeats that call with the composer passed to invoke.
 */
package app.component;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kj.Unit;

import r1.p_2;

import app.callbacks2.Function0;
import app.callbacks2.Function2;

public final class FieldRenderer implements Function2 {
   public final String text;
   public final Function0 onClick;
   public final p_2 colors;
   public final ButtonConfig config;
   public final float width;
   public final float height;
   public final long background;
   public final long contentColor;
   public final long borderColor;
   public final zj.g_2 content;
   public final int changed;
   public final int defaultFlags;

   /**
    * Each argument is stored in the field of the same name; changed and defaultFlags feed the mask
    * and flag arguments of the call.
    */
   public FieldRenderer(String text, Function0 onClick, p_2 colors, ButtonConfig config, float width, float height, long background, long contentColor, long borderColor, zj.g_2 content, int changed, int defaultFlags) {
      this.text = text;
      this.onClick = onClick;
      this.colors = colors;
      this.config = config;
      this.width = width;
      this.height = height;
      this.background = background;
      this.contentColor = contentColor;
      this.borderColor = borderColor;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      t_2 composer = (t_2)composerObj;
      ((Number)changedObj).intValue();
      // For example, changed 0 becomes 1 before u_2.M.
      int updatedChanged = u_2.M(this.changed | 1);
      TopBarKt.TopAppBar(this.text, this.onClick, this.colors, this.config, this.width, this.height, this.background, this.contentColor, this.borderColor, this.content, composer, updatedChanged, this.defaultFlags);
      return Unit.a;
   }
}
