/*
 * Runs one of a few parameterless deferred actions, chosen by kind. Kind 0 calls
 * SolarEngineManager.a() and kind 2 starts RCGlobal.initMainFlow. Kind 1 walks the shared
 * AndroidComposeView.X0 buffer and relays out the registered compose views. Kind 3 and any other
 * value do nothing.
 */
package app.tasks;

import android.os.Build;

import androidx.appcompat.widget.k0_2;
import androidx.compose.ui.platform.AndroidComposeView;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.remoteconfig.RCGlobal;

import q.d0_2;

import r2.g0_2;

/** Runs one of several parameterless deferred actions, selected by {@code kind}. */
public final class ViewLayoutTask implements Runnable {
    public final int kind;

    public ViewLayoutTask(final int kind) {
        this.kind = kind;
    }

    private final void noOp() {
    }

    /**
     * Always sets kind 3, which run handles in the default branch by returning at once; the owner
     * argument is not stored.
     */
    public ViewLayoutTask(final k0_2 owner, final int unused) {
        this.kind = 3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SolarEngineManager.a();
                return;
            case 1:
                d0_2 buffer = AndroidComposeView.X0;
                // The buffer's monitor is held for the whole pass, so code that changes the buffer
                // under the same lock cannot run in the middle of the walk.
                synchronized (buffer) {
                    // Below API 30 the layout-bounds setting is refreshed per view before relayout.
                    if (Build.VERSION.SDK_INT < 30) {
                        Object[] array = buffer.a;
                        // Only the first b slots of the backing array are read, so slots past the
                        // count are never touched.
                        int count = buffer.b;
                        for (int index = 0; index < count; index++) {
                            AndroidComposeView composeView = (AndroidComposeView) array[index];
                            boolean previous = composeView.getShowLayoutBounds();
                            Class viewClass = AndroidComposeView.U0;
                            composeView.setShowLayoutBounds(g0_2.k());
                            // Below API 30, only views whose layout-bounds setting actually
                            // changed are relaid out; on API 30 and later every registered view
                            // is.
                            if (previous != composeView.getShowLayoutBounds()) {
                                AndroidComposeView.o(composeView.getRoot());
                            }
                        }
                    } else {
                        Object[] array = buffer.a;
                        int count = buffer.b;
                        for (int index = 0; index < count; index++) {
                            AndroidComposeView composeView = (AndroidComposeView) array[index];
                            AndroidComposeView.o(composeView.getRoot());
                        }
                    }
                }
                return;
            case 2:
                RCGlobal.initMainFlow();
                return;
            // Kind 3 and any unlisted value return without doing anything.
            default:
                return;
        }
    }
}
