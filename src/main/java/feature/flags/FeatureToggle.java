package feature.flags;

import app.util.AppUtils;
import feed.ProvidersFactory;
import lang.Lazy;

/**
 * Feature Toggle.
 * Holds a lazily computed flag.
 */
public abstract class FeatureToggle {
  public static final Lazy enabledLazy = AppUtils.newLazy(new ProvidersFactory(11));

  /**
   * Returns the lazily computed flag.
   */
  public static boolean isEnabled() {
    // Throws ClassCastException if the lazy value is not a Boolean, and NullPointerException if it
    // is null.
    return (boolean) enabledLazy.getValue();
  }
}
