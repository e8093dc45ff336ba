/*
 * Draws this.text through h6_2.b with the captured color adjusted by alpha, a font size derived
 * from 17 and style k.e. When composer.S reports nothing to draw, it calls composer.V instead.
 */
package app.component;

import app.ui.h6_2;

import androidx.compose.runtime.t_2;

import app.concept.ui.ConceptDialogsKt;

import f3.k;

import kj.Unit;

import y1.p_2;

import app.callbacks2.Function2;

public final class TextRenderer implements Function2 {
   public final long color;
   public final float alpha;
   public final String text;

   public TextRenderer(long color, String text, float alpha) {
      this.color = color;
      this.alpha = alpha;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      t_2 composer = (t_2)composerObj;
      int changed = ((Number)changedObj).intValue();
      if (composer.S(changed & 1, (changed & 3) != 2)) {
         // Color and alpha are combined by p_2.b; the remaining h6_2.b arguments are fixed
         // literals.
         long textColor = p_2.b(this.alpha, this.color);
         long fontSize = ConceptDialogsKt.fontSize(17, composer);
         k style = k.e;
         String text = this.text;
         h6_2.b(text, null, textColor, fontSize, style, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1572864, 24960, 241578);
      } else {
         composer.V();
      }

      return Unit.a;
   }
}
