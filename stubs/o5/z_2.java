// Stands in for media3's DefaultAudioSink as its routing listener reads it (R8 name o5.z_2; private
// there, so plain): h = its audio capabilities receiver.
package o5;

public final class z_2 {
    public e_2 h;
}
