/*
 * Maps integer keys to RefreshTarget listeners; unregister drops a key only while it still maps to
 * that exact instance.
 */
package app.profile;

public final class CallbackRegistry {
    public final p1.q_2 listeners = new p1.q_2();

    public final void unregister(int i, RefreshTarget refreshTarget) {
        if (listeners.get(Integer.valueOf(i)) == refreshTarget) {
            listeners.remove(Integer.valueOf(i));
        }
    }
}
