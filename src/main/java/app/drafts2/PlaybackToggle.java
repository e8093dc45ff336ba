/*
 * Click callback that switches playback of the owner's PlayerSession and records the outcome in
 * runningState.
 */
package app.drafts2;

import androidx.compose.runtime.MutableState;

import app.player.session.PlayerSession;

import kj.Unit;

import app.callbacks2.Function0;

public final class PlaybackToggle implements Function0 {
    public final int variant;
    public final RecorderViewModel owner;
    public final MutableState runningState;

    public PlaybackToggle(final RecorderViewModel owner, final MutableState runningState, final int variant) {
        this.variant = variant;
        this.owner = owner;
        this.runningState = runningState;
    }

    @Override
    public final Object invoke() {
        final RecorderViewModel owner = this.owner;
        final PlayerSession handle = owner.handle;
        // When isPlayerReady is true the session is paused and runningState becomes true;
        // otherwise play2 is called and runningState becomes false.
        if (handle.isPlayerReady()) {

            handle.pause2();
            runningState.setValue(true);
        }
        else {
            handle.play2();
            runningState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
