/*
 * Event carrying the index of the newly chosen tab; equals and hashCode depend on that index
 * alone.
 */
package app.comment.list;

public final class TabChanged extends ConceptSelectionEvent {
    public final int index;

    public TabChanged(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabChanged)) {
            return false;
        }
        return this.index == ((TabChanged) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // The text is built by a1.g_2.b from the index, the prefix and the closing parenthesis.
        return a1.g_2.b(this.index, "TabChanged(index=", ")");
    }
}
