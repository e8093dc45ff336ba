/*
 * Composable content chosen by index: each branch makes one a1.z1_2.b call with an image from
 * u0.b_2.k(), u1.g_2.q() or l_2.p(), a fixed text and the captured color. It either adds a
 * modifier from z1_2.k or passes none. Each branch first asks composer.S whether to draw, and
 * calls composer.V instead when it answers false.
 */
package app.component;

import androidx.compose.runtime.t_2;

import b0.z1_2;

import kj.Unit;

import r1.m_2;

import app.media.picker.l_2;

import app.callbacks2.Function2;

public final class ButtonLabelContent implements Function2 {
   /**
    * 0 and 1 use u0.b_2.k() with "返回" and z1_2.k(m_2.b, 30); 2 uses l_2.p() with "关闭" and
    * z1_2.k(m_2.b, 24); 3 and 4 use u1.g_2.q() with "返回" and no modifier; any other value uses
    * l_2.p() with "关闭" and no modifier.
    */
   public final int index;
   public final long color;

   public ButtonLabelContent(long color, int index) {
      this.index = index;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      t_2 composer;
      int changed;
      int changedBack;
      int changedClose;
      switch (this.index) {
         case 0:
            composer = (t_2)composerObj;
            changed = ((Number)changedObj).intValue();
            // Both arguments come from the change mask: changed 2 gives (0, false), changed 3
            // gives (1, true), and changed 0 gives (0, true).
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               a1.z1_2.b(u0.b_2.k(), "返回", z1_2.k(m_2.b, (float)30), this.color, composer, 432, 0);
               return Unit.a;
            }

            composer.V();
            return Unit.a;
         case 1:
            composer = (t_2)composerObj;
            changedBack = ((Number)changedObj).intValue();
            if (composer.S(changedBack & 1, (changedBack & 3) != 2)) {
               a1.z1_2.b(u0.b_2.k(), "返回", z1_2.k(m_2.b, (float)30), this.color, composer, 432, 0);
            } else {
               composer.V();
            }
            break;
         case 2:
            composer = (t_2)composerObj;
            changedClose = ((Number)changedObj).intValue();
            if (composer.S(changedClose & 1, (changedClose & 3) != 2)) {
               a1.z1_2.b(l_2.p(), "关闭", z1_2.k(m_2.b, (float)24), this.color, composer, 432, 0);
            } else {
               composer.V();
            }
            break;
         case 3:
            composer = (t_2)composerObj;
            changed = ((Number)changedObj).intValue();
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               // With no modifier, the trailing flags switch from 432, 0 to 48, 4.
               a1.z1_2.b(u1.g_2.q(), "返回", null, this.color, composer, 48, 4);
            } else {
               composer.V();
            }
            break;
         case 4:
            composer = (t_2)composerObj;
            changedClose = ((Number)changedObj).intValue();
            if (composer.S(changedClose & 1, (changedClose & 3) != 2)) {
               a1.z1_2.b(u1.g_2.q(), "返回", null, this.color, composer, 48, 4);
            } else {
               composer.V();
            }
            break;
         default:
            composer = (t_2)composerObj;
            changed = ((Number)changedObj).intValue();
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               a1.z1_2.b(l_2.p(), "关闭", null, this.color, composer, 48, 4);
            } else {
               composer.V();
            }
      }

      return Unit.a;
   }
}
