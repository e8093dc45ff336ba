/*
 * Holds one int as an immutable value with value-based equality, hash code and string form; two
 * instances are equal exactly when their value fields match.
 */
package app.concept.create;

import app.ui.ToStringHelper;

public final class AutoVideoUpdate extends CharacterEditorKt {
    public final int value;

    public AutoVideoUpdate(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoVideoUpdate)) {
            return false;
        }
        // The instanceof check also rejects null, so equals(null) returns false.
        return this.value == ((AutoVideoUpdate) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ToStringHelper.format(this.value, "UpdateAutoVideo(value=", ")");
    }
}
