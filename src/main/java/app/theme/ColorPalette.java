/*
 * Eight named colour constants, each made once at class load by passing a literal to
 * ColorFactory.Color and stored as a long, plus accent as an alias.
 */
package app.theme;

import graphics.ColorFactory;

public abstract class ColorPalette {
   /**
    * Static fields initialise in declaration order, so red is already set when accent copies it
    * below.
    */
   public static final long red = ColorFactory.Color(4278255873L);
   public static final long green = ColorFactory.Color(4279834905L);
   public static final long blue = ColorFactory.Color(4280558633L);
   public static final long white = ColorFactory.Color(4294967295L);
   public static final long amber = ColorFactory.Color(4291549939L);
   public static final long teal = ColorFactory.Color(4289769648L);
   public static final long gray = ColorFactory.Color(4285690484L);
   public static final long black = ColorFactory.Color(4278190080L);
   // The app's accent (app.concepts.Colors.accentColor holds the same value).
   public static final long accent = red;
}
