/*
 * Factory that makes a ScopedViewModel for the scope id it holds.
 */
package app.compose.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {
   public final int scopeId;

   public ScopedViewModelFactory(int scopeId) {
      this.scopeId = scopeId;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // modelClass is never read, so every request returns a ScopedViewModel.
      return (ViewModel) (new ScopedViewModel(this.scopeId));
   }
}
