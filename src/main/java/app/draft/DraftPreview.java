/*
 * A navigation Destination that carries preview data and an IndexedAction and is compared by
 * value, so two instances built from equal fields are interchangeable.
 */
package app.draft;

import navigation.Destination;
import app.drafts2.DraftVideoPreviewData;
import app.feed2.IndexedAction;

public final class DraftPreview extends Destination {
    public final DraftVideoPreviewData previewData;
    public final IndexedAction onDeleteSuccess;

    public DraftPreview(DraftVideoPreviewData previewData, IndexedAction onDeleteSuccess) {
        this.previewData = previewData;
        this.onDeleteSuccess = onDeleteSuccess;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a DraftPreview whose
        // two fields are equal by equals. Any other type is unequal.
        if (this != other) {
            boolean equal = other instanceof DraftPreview &&
                            this.previewData.equals(((DraftPreview) other).previewData) &&
                            this.onDeleteSuccess.equals(((DraftPreview) other).onDeleteSuccess);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as previewData hash times 31 plus onDeleteSuccess hash, which matches equals
        // over exactly these fields. A null field makes both equals and hashCode throw.
        return this.onDeleteSuccess.hashCode() + (this.previewData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DraftPreview(previewData=" + this.previewData + ", onDeleteSuccess=" + this.onDeleteSuccess + ")";
    }
}
