/*
 * View model factory that ignores the requested class and always returns a new FlagsViewModel
 * built from the name and two flags captured at construction.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FlagsViewModelFactory implements ViewModelProvider.Factory {
  public final boolean isEnabled;
  
  public final boolean isPro;
  
  public final String name;
  
  public FlagsViewModelFactory(String name, boolean isEnabled, boolean isPro) {
    this.isEnabled = isEnabled;
    this.isPro = isPro;
    this.name = name;
  }
  
  @Override
  public ViewModel create(Class modelClass) {
    return new FlagsViewModel(this.name, this.isEnabled, this.isPro);
  }
}
