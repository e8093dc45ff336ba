// Stands in for a media3 exoplayer object used only as a lock (R8 name m5.c_2; plain).
package m5;

public final class c_2 {
}
