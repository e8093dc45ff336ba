/*
 * Captures the arguments of FeedUtils.SearchResultsContent so that the same call can be made again
 * through the two-argument callback interface. invoke casts its first argument to t_2 and ignores
 * its second. It then passes the stored title, click callback, three colors and enabled flag,
 * together with a flags value derived from the stored changedFlags.
 */
package app.concept3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.feed3.FeedUtils;

import kotlin.Unit;

public final class ColorComposable implements TwoArgCallback {
  public final String title;
  public final OneArgCallback onClick;
  public final long primaryColor;
  public final long secondaryColor;
  public final long tertiaryColor;
  public final boolean enabled;
  public final int changedFlags;

  public ColorComposable(
      String title,
      OneArgCallback onClick,
      long primaryColor,
      long secondaryColor,
      long tertiaryColor,
      boolean enabled,
      int changedFlags
  ) {
    this.title = title;
    this.onClick = onClick;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.tertiaryColor = tertiaryColor;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    t_2 composer = (t_2) o1;
    // Bit 0 of the captured flags is forced on before the value goes to u_2.M; for example, stored
    // flags of 6 become 7.
    int changed = u_2.M(changedFlags | 1);

    FeedUtils.SearchResultsContent(title, onClick, primaryColor, secondaryColor, tertiaryColor, enabled, composer, changed);
    return Unit.INSTANCE;
  }
}
