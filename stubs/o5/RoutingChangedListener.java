// Stands in for media3 DefaultAudioSink.OnRoutingChangedListenerApi24 (R8 name ji.f_2 in
// app.tasks.ShareCallbackTask, a name the other files give Koin; private there, so plain): c = its
// sink's holder (hi.g_2), d = the playback thread's Handler, e = the registered listener.
package o5;

import android.os.Handler;

public final class RoutingChangedListener {
    public final hi.g_2 c;
    public final Handler d;
    public v_2 e;

    public RoutingChangedListener(hi.g_2 sink, Handler handler) {
        this.c = sink;
        this.d = handler;
    }
}
