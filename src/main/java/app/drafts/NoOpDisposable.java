package app.drafts;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable effect result that does nothing on dispose.
 */
public final class NoOpDisposable implements DisposableEffectResult {
   /**
    * Nothing is held, so dispose has nothing to release. It can be called any number of times.
    */
   @Override
   public void dispose() {
   }
}
