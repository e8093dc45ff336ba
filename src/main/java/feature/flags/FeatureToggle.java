/*
 * Caches whether the running app's own package is marked debuggable, computing it from the app
 * context's ApplicationInfo flags on the first isEnabled call.
 */
package feature.flags;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evbevio.zaoci.Video3Application;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Feature Toggle.
 * Holds a lazily computed flag.
 */
public abstract class FeatureToggle {
  /**
   * LazyKt.lazy runs isDebuggable at most once and shares the Boolean with every later caller.
   */
  public static final Lazy enabledLazy = LazyKt.lazy(FeatureToggle::isDebuggable);

  /**
   * Returns the lazily computed flag.
   */
  public static boolean isEnabled() {
    return (boolean) enabledLazy.getValue();
  }

  public static Boolean isDebuggable() {
    boolean debuggable = false;
    try {
      Context context = Video3Application.Companion.getAppContext();
      ApplicationInfo applicationInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), 0);
      // Tests only the FLAG_DEBUGGABLE bit; the other bits in flags are ignored.
      if ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        debuggable = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Treated as a release build.
    }
    return debuggable;
  }
}
