/*
 * Immutable upload snapshot with value equality over all three fields and a matching hashCode.
 */
package descriptioneditor.ui;

import app.ui.ToStringHelper;

import hashing.HashHelper;

public final class UploadState {

    public final boolean isUploading;

    public final int progress;

    public final boolean isReady;

    /**
     * Arguments come in the order progress, isUploading, isReady, which differs from the field
     * order, so swapping the two booleans still compiles.
     */
    public UploadState(int progress, boolean isUploading, boolean isReady) {
        this.isUploading = isUploading;
        this.progress = progress;
        this.isReady = isReady;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UploadState) && this.isUploading == ((UploadState) other).isUploading && this.progress == ((UploadState) other).progress && this.isReady == ((UploadState) other).isReady;
    }

    @Override
    public final int hashCode() {
        // Combines all three fields, so states that are equal under equals share a hash.
        return Boolean.hashCode(this.isReady) + HashHelper.mix(this.progress, Boolean.hashCode(this.isUploading) * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed name is VideoUploadState, so logs show that label rather than the class
        // name.
        StringBuilder builder = new StringBuilder("VideoUploadState(isUploading=");
        builder.append(this.isUploading);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", isReady=");
        return ToStringHelper.toStringWithBoolean(builder, this.isReady, ")");
    }
}
