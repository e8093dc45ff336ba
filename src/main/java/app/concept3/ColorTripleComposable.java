/*
 * Holds a content callback and three color values and, on invoke, forwards them to
 * FeedUtils.NoDataOrList with the first argument cast to t_2; the second argument is never read.
 */
package app.concept3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.feed3.FeedUtils;

import kotlin.Unit;

public final class ColorTripleComposable implements TwoArgCallback {
  public final OneArgCallback content;
  public final long color1;
  public final long color2;
  public final long color3;
  public final int changedFlags;

  public ColorTripleComposable(
      OneArgCallback content,
      long color1,
      long color2,
      long color3,
      int changedFlags
  ) {
    this.content = content;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    t_2 composer = (t_2) o1;
    // Bit 0 of the captured flags is set before u_2.M, so 0 becomes 1 and 3 stays 3.
    int changed = u_2.M(changedFlags | 1);
    FeedUtils.NoDataOrList(content, color1, color2, color3, composer, changed);
    return Unit.INSTANCE;
  }
}
