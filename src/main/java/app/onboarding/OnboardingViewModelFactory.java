/*
 * View model factory that ignores the requested class and always returns a new OnboardingViewModel
 * from the three strings and the enabled flag captured at construction.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class OnboardingViewModelFactory implements ViewModelProvider.Factory {
  public final String primaryText;
  
  public final String secondaryText;
  
  public final boolean enabled;
  
  public final String extraText;
  
  public OnboardingViewModelFactory(String primaryText, String secondaryText, String extraText, boolean enabled, boolean flag) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.enabled = enabled;
    this.extraText = extraText;
  }
  
  @Override
  public ViewModel create(Class modelClass) {
    boolean isEnabled = this.enabled;
    String extra = this.extraText;
    String primary = this.primaryText;
    String secondary = this.secondaryText;
    // The arguments go in as primary, secondary, extra, enabled, matching the order of the
    // constructor's first four parameters.
    return new OnboardingViewModel(primary, secondary, extra, isEnabled);
  }
}
