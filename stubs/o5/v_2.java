// Stands in for the platform routing listener media3's DefaultAudioSink registers (R8 name o5.v_2; plain, only held).
package o5;

public final class v_2 {
}
