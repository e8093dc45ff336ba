/*
 * Coroutine continuation for OnboardingViewModel2Step.refreshOptions; invokeSuspend stores the
 * resume result, sets the sign bit of state to mark a resume, and re-enters refreshOptions with
 * itself.
 */
package app.onboarding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
  public int state;
  
  public final OnboardingViewModel2Step owner;
  
  public Object value;
  
  public StateContinuation(OnboardingViewModel2Step owner, ContinuationImpl completion) {
    super(completion);
      this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.refreshOptions(this);
  }
}
