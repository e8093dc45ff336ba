// Stands in for an R8-merged iterator class (renamed core.IndexedIterator); kind 5 walks a list
// (an enum's entries), handing on to the list's own iterator.
package core;

import java.util.Iterator;
import java.util.List;

public final class IndexedIterator implements Iterator<Object> {
    public final int kind;
    private final Iterator<?> real;

    public IndexedIterator(int kind, List<?> items) {
        this.kind = kind;
        this.real = items.iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
