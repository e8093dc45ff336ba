/*
 * Event naming the tab for which more items are requested; two instances are equal only when their
 * tabType references are identical.
 */
package app.comment.list;

public final class LoadMore extends ConceptSelectionEvent {
    public final ConceptTab tabType;

    public LoadMore(ConceptTab conceptTab) {
        this.tabType = conceptTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMore)) {
            return false;
        }
        return this.tabType == ((LoadMore) obj).tabType;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null tabType, although equals handles null without
        // failing.
        return this.tabType.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadMore(tabType=" + this.tabType + ")";
    }
}
