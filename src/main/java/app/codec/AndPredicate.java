/*
 * Combines predicates with logical AND, keeping the given list by reference, so later changes to
 * that list change the result.
 */
package app.codec;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List components;

    public AndPredicate(List list) {
        this.components = list;
    }

    @Override // app.codec.Predicate
    public boolean apply(Object obj) {
        // Checks in list order and stops at the first false, so later predicates are not called;
        // an empty list yields true.
        for (int i = 0; i < this.components.size(); i++) {
            if (!((Predicate) this.components.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.components.equals(((AndPredicate) obj).components);
        }
        return false;
    }

    public int hashCode() {
        // Built from the list's hash so it agrees with equals, which compares the lists element by
        // element in order.
        return this.components.hashCode() + 306654252;
    }

    public String toString() {
        // Gives, for example, Predicates.and(p,q), or Predicates.and() for an empty list.
        StringBuilder sb = new StringBuilder("Predicates.and(");
        boolean first = true;
        for (Object obj : this.components) {
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        return sb.append(')').toString();
    }
}
