/*
 * Holds the list, click callback, Modifier2 and flags that invoke passes to MathUtil.ListContent.
 * invoke reads only its first argument, cast to t_2, and ignores the second.
 */
package app.concept3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import java.util.ArrayList;

import kotlin.Unit;

import layout.Modifier2;

import reflect.meta.MathUtil;

/**
 * List Composable.
 *
 * Re-invokes {@link MathUtil#ListContent} with the captured arguments.
 */
public final class ListComposable implements TwoArgCallback {
  public final ArrayList list;
  public final OneArgCallback onClick;
  public final Modifier2 modifier;
  public final int changedFlags;
  /**
   * Both switch branches are identical, so any kind value gives the same call.
   */
  public final int kind;

  public ListComposable(
      ArrayList list,
      OneArgCallback onClick,
      Modifier2 modifier,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.list = list;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    t_2 changed;
    switch (kind) {
      case 0: {
        changed = (t_2) o1;
        // The local named changed holds the t_2. The int flags are changedFlags with bit 0 set,
        // then passed through u_2.M; for example, 2 becomes 3 before the call.
        int changedc = u_2.M(changedFlags | 1);
        MathUtil.ListContent(list, onClick, modifier, changed, changedc);
        break;
      }

      default: {
        changed = (t_2) o1;
        int changedc = u_2.M(changedFlags | 1);
        MathUtil.ListContent(list, onClick, modifier, changed, changedc);
      }
    }
    return Unit.INSTANCE;
  }
}
