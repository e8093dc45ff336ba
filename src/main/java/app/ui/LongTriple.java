/*
 * Holds three longs copied from the first three constructor arguments, exposed as first, second
 * and third.
 */
package app.ui;

public final class LongTriple {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9) {
        this.first = j;
        this.second = j2;
        this.third = j3;
    }
}
