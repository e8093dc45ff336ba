/*
 * Serializable value holding a like status and a belikeCount, with equality, hash and string form
 * over both. The constructor takes the plugin's seen-field mask and throws a missing-field
 * exception unless both low bits are set.
 */
package videofeed.apimodels;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CommentLikeInfo {

    public static final CommentLikeInfoCompanion Companion = new CommentLikeInfoCompanion();
    public final int likeStatus;

    public final long belikeCount;

    public CommentLikeInfo(int seen1, int likeStatus, long belikeCount) {
        // Mask 3 covers both fields. For seen1 = 1, 1 & 3 = 1, not 3, so it throws; seen1 = 7
        // gives 3 and passes.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, CommentLikeInfoSerializer.INSTANCE.getDescriptor());
        }
        this.likeStatus = likeStatus;
        this.belikeCount = belikeCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentLikeInfo)) {
            return false;
        }
        CommentLikeInfo other = (CommentLikeInfo) obj;
        if (this.likeStatus != other.likeStatus) {
            return false;
        }
        return this.belikeCount == other.belikeCount;
    }

    public int hashCode() {
        // Combines the same two fields that equals compares, so equal values hash equally.
        return (Integer.hashCode(this.likeStatus) * 31) + Long.hashCode(this.belikeCount);
    }

    public String toString() {
        return "CommentLikeInfo(likeStatus=" + this.likeStatus + ", belikeCount=" + this.belikeCount + ")";
    }
}
