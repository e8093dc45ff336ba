/*
 * Defers one tracking event until this Runnable runs, then hands it to one of three
 * SolarEngineManager entry points. Kind 0 calls a, kind 1 calls b, and any other kind calls c.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.tracker.TrackEvent;

/** Forwards a tracking event to SolarEngineManager; {@code kind} selects the entry point. */
public final class TrackEventTask implements Runnable {
    public final TrackEvent payload;

    public final int kind;

    public TrackEventTask(final TrackEvent event, final int type) {
        this.kind = type;
        this.payload = event;
    }

    @Override
    public final void run() {
        int _k = kind;
        TrackEvent observed = payload;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            case 1:
                SolarEngineManager.b(observed);
                return;
            // Kind 2 and every value outside 0 and 1 end up here.
            default:
                SolarEngineManager.c(observed);
                return;

        }
    }
}
