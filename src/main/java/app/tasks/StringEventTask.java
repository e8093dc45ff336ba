/*
 * Holds a string and a selector and, when run, calls one of four SolarEngineManager entry points.
 * Kinds 0, 1 and 2 call b, a and c; any other kind calls d.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;

/** Forwards a string to SolarEngineManager; {@code kind} selects the entry point. */
public final class StringEventTask implements Runnable {
    public final int kind;

    public final String value;

    /**
     * Despite its name, the second parameter is the selector and is stored in kind; the string
     * itself goes into the value field.
     */
    public StringEventTask(final String actionResult, final int value) {
        this.kind = value;
        this.value = actionResult;
    }

    @Override
    public final void run() {
        int _k = kind;
        String observed = value;
        switch (_k) {
            case 0:
                SolarEngineManager.b(observed);
                return;
            case 1:
                SolarEngineManager.a(observed);
                return;
            case 2:
                SolarEngineManager.c(observed);
                return;
            default:
                SolarEngineManager.d(observed);
                return;

        }
    }
}
