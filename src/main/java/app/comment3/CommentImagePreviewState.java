/*
 * Value class pairing a list of preview items with the index to start from; equals, hashCode and
 * toString all use both fields.
 */
package app.comment3;

import java.util.ArrayList;

public final class CommentImagePreviewState {

    public final ArrayList items;
    public final int initialIndex;

    public CommentImagePreviewState(ArrayList items, int initialIndex) {
        this.items = items;
        this.initialIndex = initialIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommentImagePreviewState)) return false;
        CommentImagePreviewState that = (CommentImagePreviewState) other;
        return items.equals(that.items) && initialIndex == that.initialIndex;
    }

    @Override
    public final int hashCode() {
        // items must not be null, since equals and hashCode call methods on it directly.
        int hash = items.hashCode();
        // For example, a list hash of 7 and index 2 give 7 * 31 + 2 = 219.
        hash = hash * 31 + Integer.valueOf(initialIndex).hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "CommentImagePreviewState(items=" + items +
                ", initialIndex=" + initialIndex + ")";
    }
}
