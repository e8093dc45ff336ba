/*
 * Pointer-input handler that forwards the pointer scope to s2.d along with two helper objects
 * built from its fields: a DispatchLambda from the toggle repository, name, item list, coroutine
 * scope and state, and a ShareSession from the player session and the two state holders. It
 * returns COROUTINE_SUSPENDED unchanged so the caller suspends too, and kj.g0_2.a once s2.d has
 * returned any other value.
 */
package app.coroutine;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.player.session.PlayerSession;
import app.share2.DispatchLambda;
import app.toggle.ToggleRepository;
import app.ui.ShareSession;

import app.ui.gesture.s2;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final ToggleRepository toggleRepository;
    public final String name;
    public final SnapshotStateList items;
    public final lk.a0_2 scope;
    public final b3_2 state;
    public final PlayerSession playerSession;
    public final androidx.compose.runtime.z0_2 sessionState;
    public final androidx.compose.runtime.z0_2 shareState;

    public PointerInputHandler(ToggleRepository toggleRepository, String name, SnapshotStateList items,
            lk.a0_2 scope, androidx.compose.runtime.z0_2 state, PlayerSession playerSession,
            androidx.compose.runtime.z0_2 sessionState, androidx.compose.runtime.z0_2 shareState) {
        this.toggleRepository = toggleRepository;
        this.name = name;
        this.items = items;
        this.scope = scope;
        this.state = state;
        this.playerSession = playerSession;
        this.sessionState = sessionState;
        this.shareState = shareState;
    }

    @Override
    public final Object invoke(k2.b0_2 pointerScope, oj.c_2 completion) {
        // New helper objects are built on each invoke call, each from the field values this
        // handler holds at that time.
        Object result = s2.d(pointerScope, new DispatchLambda(this.toggleRepository, this.name, this.items, this.scope, this.state), null, new ShareSession(this.playerSession, this.sessionState, this.shareState, 21), completion, 6);
        return result == pj.a_2.COROUTINE_SUSPENDED ? result : kj.g0_2.a;
    }
}
