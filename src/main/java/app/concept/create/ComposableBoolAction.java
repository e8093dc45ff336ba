/*
 * A composable callback that re-renders CharacterEditorKt.showBottomSheet with a captured flag,
 * callback and cache. Both kind branches do exactly the same thing, so kind does not change the
 * output.
 */
package app.concept.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBoolAction implements Function2 {

  public final int kind;
  public final boolean flag;
  public final Function0 callback;
  public final l1.e_2 cache;
  public final int value;

  public ComposableBoolAction(boolean flag, Function0 callback, l1.e_2 cache, int value, int kind) {
    this.kind = kind;
    this.flag = flag;
    this.callback = callback;
    this.cache = cache;
    this.value = value;
  }

  @Override
  public Object invoke(Object first, Object flags) {
    int changed;
    Composer composer = (Composer) first;
    ((Integer) flags).intValue();
    switch (kind) {
      case 0:
        // value | 1 forces the lowest bit on before u_2.M runs. For example, 6 becomes 7, and 7
        // stays 7.
        changed = u_2.M(value | 1);
        CharacterEditorKt.showBottomSheet(flag, callback, cache, composer, changed);
        break;
      default:
        changed = u_2.M(value | 1);
        CharacterEditorKt.showBottomSheet(flag, callback, cache, composer, changed);
        break;
    }
    return Unit.INSTANCE;
  }
}
