/*
 * Stores a text, a Modifier2, three float values and two flag ints. On invoke, it passes them to
 * AppUtils.SectionTitle with the first argument cast to t_2; the second argument is not read.
 */
package ui.compose;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.util.AppUtils;

import kotlin.Unit;

import layout.Modifier2;

/**
 * Compose Text Content.
 *
 * Re-invokes {@link AppUtils#SectionTitle} with the captured arguments.
 */
public final class ComposeTextContent implements TwoArgCallback {
  public final String text;
  public final Modifier2 modifier;
  public final float strokeWidth;
  public final float cornerRadius;
  public final float elevation;
  public final int changedFlags;
  /**
   * Passed to SectionTitle as its last argument without change, unlike changedFlags.
   */
  public final int extraFlags;

  public ComposeTextContent(
      String text,
      Modifier2 modifier,
      float strokeWidth,
      float cornerRadius,
      float elevation,
      int changedFlags,
      int extraFlags
  ) {
    this.text = text;
    this.modifier = modifier;
    this.strokeWidth = strokeWidth;
    this.cornerRadius = cornerRadius;
    this.elevation = elevation;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    t_2 composer = (t_2) o1;
    // Only changedFlags gets bit 0 set before u_2.M; for example, 0x10 becomes 0x11.
    int changed = u_2.M(changedFlags | 1);

    AppUtils.SectionTitle(text, modifier, strokeWidth, cornerRadius, elevation, composer, changed, extraFlags);
    return Unit.INSTANCE;
  }
}
