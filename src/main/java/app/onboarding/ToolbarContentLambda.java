/*
 * Restart lambda that keeps the title id, string, icon id and modifier so AiEditSheetKt.Toolbar
 * can be run again with the same inputs; invoke takes the Composer from its first argument and
 * ignores the second.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Modifier2;

/**
 * Restart lambda that re-invokes {@link AiEditSheetKt#Toolbar}.
 */
public final class ToolbarContentLambda implements Function2 {
  public final Modifier2 modifier;
  
  public final int titleId;
  
  public final String androidStringResource;
  
  public final int iconResId;

    public ToolbarContentLambda(int titleId, String androidStringResource, int iconResId, Modifier2 modifier, int num) {
        this.titleId = titleId;
      this.androidStringResource = androidStringResource;
      this.iconResId = iconResId;
        this.modifier = modifier;
    }

  @Override
  public Object invoke(Object p1, Object p2) {
    // The changed flags come from the fixed value 49, so every restart passes the same flags.
    int i2 = RecomposeScopeImplKt.updateChangedFlags(49);
    Composer composer = (Composer)p1;
    AiEditSheetKt.Toolbar(this.titleId, this.androidStringResource, iconResId, this.modifier, composer, i2);
    return Unit.INSTANCE;
  }
}
