// Stands in for a media3 holder of the audio sink (R8 name hi.g_2; plain): b = the sink (an o5.z_2).
package hi;

public final class g_2 {
    public Object b;
}
