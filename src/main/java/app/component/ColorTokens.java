/*
 * Three color constants; accentColor holds exactly the same value as textColor.
 */
package app.component;

import y1.p_2;
import y1.w_2;

public abstract class ColorTokens {
   public static final long primaryColor = w_2.d(4279505943L);
   public static final long textColor = p_2.e;
   public static final long accentColor = textColor;
}
