/*
 * Builds DefaultLocal once from a ProvidersFactory when the class loads. rememberController gets
 * the window's system bars controller through SystemBarsUtil, calls sync on the composer, then
 * returns the controller.
 */
package app.compose.core;

import androidx.compose.runtime.c3_2;
import androidx.compose.runtime.t_2;

import feed.ProvidersFactory;

import systembars.SystemBarsController;
import systembars.SystemBarsUtil;

public abstract class ComposeDefaults {
   /**
    * Assigned only in the static block below, so it is set before any code outside the class can
    * read it.
    */
   public static final c3_2 DefaultLocal;

   static {
      ProvidersFactory factory = new ProvidersFactory(17);
      DefaultLocal = new c3_2(factory);
   }

   /**
    * The system bars controller of the window that shows the composition, remembered there.
    */
   public static SystemBarsController rememberController(t_2 composer) {
      SystemBarsController controller = SystemBarsUtil.INSTANCE.rememberSystemBarsController(composer, 0);
      composer.sync();
      return controller;
   }
}
