/*
 * Cleanup run when the surrounding effect leaves composition: it detaches the PlayerSession,
 * releases the Surface if one is stored, then sets all five shared states to null.
 */
package app.preview;

import android.view.Surface;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.player.session.PlayerSession;

/******************************************************************************
 * 资源清理：释放 Surface 并清空相关状态
 *****************************************************************************/
public final class SurfaceDisposer implements DisposableEffectResult {
    public final PlayerSession session;
    public final MutableState<Long> heightState;
    public final MutableState<Boolean> previewState;
    public final MutableState<Long> widthState;
    public final MutableState<Surface> surfaceState;
    public final MutableState<Boolean> readyState;

    public SurfaceDisposer(
        final PlayerSession session,
        final MutableState<Surface> surfaceState,
        final MutableState<Long> widthState,
        final MutableState<Long> heightState,
        final MutableState<Boolean> previewState,
        final MutableState<Boolean> readyState
    ) {
        this.session = session;
        this.surfaceState = surfaceState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.previewState = previewState;
        this.readyState = readyState;
    }

    @Override
    public final void dispose() {
        // The session is detached first, before the Surface it was given is released below.
        this.session.detach2();

        final MutableState<Surface> surfaceState = this.surfaceState;
        final Surface surface = surfaceState.getValue();
        // With no Surface stored, release is skipped, but the states below are still reset.
        if (surface != null) {
            surface.release();
        }

        surfaceState.setValue(null);
        // Every state, including the Long and Boolean ones, is set to null rather than 0 or false.
        this.widthState.setValue(null);
        this.heightState.setValue(null);
        this.previewState.setValue(null);
        this.readyState.setValue(null);
    }
}
