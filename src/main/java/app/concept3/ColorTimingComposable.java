/*
 * Stores the arguments of MediaUtils.ConceptEmptyOrList and repeats that call each time invoke
 * runs, with the first argument cast to t_2. The stored kind does not change what invoke does.
 */
package app.concept3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.media.MediaUtils;

import kotlin.Unit;

import layout.Modifier2;

public final class ColorTimingComposable implements TwoArgCallback {
  public final OneArgCallback onClick;
  public final long startTime;
  public final long endTime;
  public final long duration;
  public final Modifier2 modifier;
  public final int changedFlags;
  public final int kind;

  public ColorTimingComposable(
      OneArgCallback onClick,
      long startTime,
      long endTime,
      long duration,
      Modifier2 modifier,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.onClick = onClick;
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    t_2 composer = (t_2) o1;
    //noinspection UnusedAssignment
    int changedc = (int) o2;

    // The flags passed on come from the captured changedFlags with bit 0 set, not from the value
    // read above; for example, 0x10 becomes 0x11.
    changedc = u_2.M(changedFlags | 1);

    MediaUtils.ConceptEmptyOrList(onClick, startTime, endTime, duration, modifier, composer, changedc);
    return Unit.INSTANCE;
  }
}
