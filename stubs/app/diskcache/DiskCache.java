// Stands in for coil3.disk.DiskLruCache's cleanup state under the renamed name app.diskcache.DiskCache:
// ActionSuspendLambda kind 10 is Coil's launchCleanup lambda that R8 merged into the app's group (Coil
// keeps these members private and runs its own cleanup; nothing in the app launches kind 10). Plain:
// the fields the lambda reads and writes, and its two steps left to a subclass.
package app.diskcache;

import java.io.IOException;

import okio.BufferedSink;

public abstract class DiskCache {
    public final Object lock = new Object();
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int operationCount;
    public BufferedSink journalWriter;

    public abstract void trimToSize() throws IOException;

    public abstract void rebuildJournal() throws IOException;
}
