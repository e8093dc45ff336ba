/*
 * Callback bound to an OnboardingViewModel: case 0 runs its primary action and any other case runs
 * its secondary action, then it returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairAction implements Function0 {
  public final int _case;
  
  public final OnboardingViewModel target;
  
  public PairAction(OnboardingViewModel target, int _case) {
    this._case = _case;
      this.target = target;
    }

    @Override
    public Object invoke() {
      switch (this._case) {
          case 0 -> target.onPrimaryAction();
          default -> target.onSecondaryAction();
      }
      return Unit.INSTANCE;
    }
}
