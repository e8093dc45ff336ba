/*
 * BannerAction that records which banner index was tapped. Two taps with the same index are equal
 * and hash alike.
 */
package app.banner;

import app.ui.ToStringHelper;

public final class TapBanner extends BannerAction {
    public final int index;

    public TapBanner(int i) {
        this.index = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TapBanner)) return false;
        TapBanner other = (TapBanner) obj;
        return index == other.index;
    }

    @Override
    public int hashCode() {
        // Hashing only the index keeps hashCode consistent with equals.
        return Integer.hashCode(index);
    }

    @Override
    public String toString() {
        return ToStringHelper.format(index, "TapBanner(index=", ")");
    }
}
