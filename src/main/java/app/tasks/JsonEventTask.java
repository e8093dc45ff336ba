/*
 * Holds a JSON object and a selector until the Runnable runs, then calls one of four
 * SolarEngineManager entry points with it. Kinds 0, 1 and 2 call d, c and a respectively; any
 * other kind calls b.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;

import org.json.JSONObject;

/** Forwards a JSON object to SolarEngineManager; {@code kind} selects the entry point. */
public final class JsonEventTask implements Runnable {
    public final JSONObject data;

    public final int kind;

    /**
     * Here kind comes first and the data second, unlike most task constructors in this package.
     */
    public JsonEventTask(final int i, final JSONObject jsonobject) {
        this.kind = i;
        this.data = jsonobject;
    }

    @Override
    public final void run() {
        int _k = kind;
        JSONObject observed = data;
        switch (_k) {
            case 0:
                SolarEngineManager.d(observed);
                return;
            case 1:
                SolarEngineManager.c(observed);
                return;
            case 2:
                SolarEngineManager.a(observed);
                return;
            // Kind 3 and any value outside 0 to 2 call b.
            default:
                SolarEngineManager.b(observed);
                return;

        }
    }
}
