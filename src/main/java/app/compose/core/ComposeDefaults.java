package app.compose.core;

import androidx.compose.runtime.c3_2;

import feed.ProvidersFactory;

/**
 * Holds one shared composition local, created once when the class is loaded.
 */
public abstract class ComposeDefaults {
   public static final c3_2 DefaultLocal;

   static {
      ProvidersFactory factory = new ProvidersFactory(17);
      DefaultLocal = new c3_2(factory);
   }
}
