// Stands in for a media3 mediacodec step (R8 name r5.j_2; plain): b() = runs it.
package r5;

public interface j_2 {
    void b();
}
