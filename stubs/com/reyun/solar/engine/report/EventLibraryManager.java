// Stands in for the SolarEngine SDK's event store (com.reyun.solar.engine.report.EventLibraryManager): a (R8-renamed,
// ShareActionTask kind 3) deletes stored events by id; nothing is stored here, so the listener hears of none.
package com.reyun.solar.engine.report;

public final class EventLibraryManager {
    public interface EventLibraryDatabaseResultListener {
        void onResult(boolean success);
    }

    public static void a(EventLibraryManager manager, String table, String[] ids, EventLibraryDatabaseResultListener listener) {
        if (listener != null) listener.onResult(false);
    }
}
