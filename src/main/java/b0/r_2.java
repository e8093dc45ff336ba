package b0;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.player.session.PlayerSession;
import app.preview.SurfaceDisposer;

import kotlin.jvm.functions.Function1;

/**
 * The player view's DisposableEffect in ComposeHelpers.PlayerSessionContent (kind 2 of its group;
 * the only kind named): on dispose the session lets go of the surface, the surface is released and
 * the five holders are cleared (SurfaceDisposer).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class r_2 implements Function1<Object, Object> {
    public final PlayerSession session;
    public final MutableState surfaceState;
    public final MutableState playerState;
    public final MutableState readyState;
    public final MutableState resizeState;
    public final MutableState viewState;
    public final int kind;

    public r_2(PlayerSession session, MutableState surfaceState, MutableState playerState, MutableState readyState,
               MutableState resizeState, MutableState viewState, int kind) {
        this.session = session;
        this.surfaceState = surfaceState;
        this.playerState = playerState;
        this.readyState = readyState;
        this.resizeState = resizeState;
        this.viewState = viewState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        DisposableEffectScope effectScope = (DisposableEffectScope) scope;
        return new SurfaceDisposer(session, surfaceState, playerState, readyState, resizeState, viewState);
    }
}
