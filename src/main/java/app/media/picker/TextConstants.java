/*
 * Holds a one-line sample string and the same string on two lines.
 */
package app.media.picker;

import ik.t_2;

public abstract class TextConstants {
  public static final String sampleText = t_2.h0(10, "H");
  public static final String doubleLineText = TextConstants.sampleText + "\n" + TextConstants.sampleText;
}
