// Stands in for androidx.compose.runtime.snapshots.SnapshotStateMap (R8 name p1.q_2; final in the
// library, so wrapped): get, put and remove hand on to a real one.
package p1;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class q_2 {
    public final SnapshotStateMap<Object, Object> real = new SnapshotStateMap<>();

    public Object get(Object key) {
        return real.get(key);
    }

    public Object put(Object key, Object value) {
        return real.put(key, value);
    }

    public Object remove(Object key) {
        return real.remove(key);
    }
}
