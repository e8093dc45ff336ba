/*
 * Dispose handler that, when its player session is present, releases that session from the
 * coordinator by key; case 0 only releases, while any other case first detaches the session and
 * then releases it.
 */
package app.onboarding;

import androidx.compose.runtime.DisposableEffectResult;
import app.player.session.PlayerSession;
import app.player.session.PlayerCoordinator;

public final class DisposableCallback implements DisposableEffectResult {
  public final int _case;

  public final PlayerSession empty;
  
  public final PlayerCoordinator playerCache;

  public final String key;

  public DisposableCallback(PlayerSession pair, PlayerCoordinator playerCoordinator, String key, int _case) {
      this._case = _case;
    this.empty = pair;
    this.playerCache = playerCoordinator;
    this.key = key;
  }
  
  @Override
  public void dispose() {
      // With a null session both branches do nothing, so the coordinator is not touched.
      switch (this._case) {
        case 0 -> {
          PlayerSession pair4 = this.empty;
          if (pair4 != null) {
            PlayerCoordinator coordinator = this.playerCache;
            String entryKey = this.key;
            coordinator.releaseSession(entryKey);
          }
        }
        default -> {
          PlayerSession pair4 = this.empty;
          // In this branch detaching always comes before the release call.
          if (pair4 != null)
            pair4.detach2();
          if (pair4 != null) {
            PlayerCoordinator coordinator = this.playerCache;
            String entryKey = this.key;
            coordinator.releaseSession(entryKey);
          }
        }
    }
  }
}
