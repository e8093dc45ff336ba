// Stands in for a media3 exoplayer task pair (R8 name q2.z0_2; plain): e = a step to run first (r5.j_2),
// d = the lock holder the next task runs under (r5.d_2).
package q2;

public final class z0_2 {
    public final r5.j_2 e;
    public final r5.d_2 d;

    public z0_2(r5.j_2 first, r5.d_2 lockHolder) {
        this.e = first;
        this.d = lockHolder;
    }
}
