// Stands in for media3's ListenerSet.Event (R8 name h5.g_2; plain): accept(listener) = invoke.
package h5;

public interface g_2 {
    void accept(Object listener);
}
