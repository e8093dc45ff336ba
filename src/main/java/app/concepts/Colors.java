/*
 * Five color constants, each built once at class load by passing a fixed ARGB integer to
 * ColorFactory.fromArgb and kept as a long.
 */
package app.concepts;

import graphics.ColorFactory;

public abstract class Colors 
{
	public static final long accentColor = ColorFactory.fromArgb(4278255873L);

	public static final long successColor = ColorFactory.fromArgb(4279834905L);

	public static final long whiteColor = ColorFactory.fromArgb(4294967295L);

	public static final long warningColor = ColorFactory.fromArgb(4291549939L);
	
	public static final long outlineColor = ColorFactory.fromArgb(4285690484L);

}
