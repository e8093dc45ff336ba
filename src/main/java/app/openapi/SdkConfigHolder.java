/*
 * Wraps one AuthListener in a final field that only the constructor sets.
 */
package app.openapi;

import app.auth.AuthListener;

public final class SdkConfigHolder {
   public final AuthListener config;

   public SdkConfigHolder(AuthListener config) {
      this.config = config;
   }
}
