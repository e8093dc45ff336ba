/*
 * Base runnable with a mutable nanoTime stamp and a mutable blocking flag.
 */
package dispatch;

public abstract class Task implements Runnable {
    public long nanoTime;
    public boolean blocking;

    public Task(long nanoTime, boolean blocking) {
        this.nanoTime = nanoTime;
        this.blocking = blocking;
    }
}
