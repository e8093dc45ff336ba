/*
 * Runs two callbacks in a fixed order, first then second, and returns Unit. Kinds 0, 1 and 2
 * behave the same and need first to be non-null. Any other kind skips first when it is null but
 * still runs second.
 */
package app.concept.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CombinedAction implements Function0 {

  public final int kind;
  public final Function0 first;
  public final Function0 second;

  public CombinedAction(Function0 first, Function0 second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        first.invoke();
        second.invoke();
        break;
      case 1:
        first.invoke();
        second.invoke();
        break;
      case 2:
        first.invoke();
        second.invoke();
        break;
      default:
        // Only this branch tolerates a null first. In the other branches a null first throws
        // NullPointerException before second runs.
        Function0 callback = first;
        if (callback != null) {
          callback.invoke();
        }
        second.invoke();
        break;
    }
    return Unit.INSTANCE;
  }
}
