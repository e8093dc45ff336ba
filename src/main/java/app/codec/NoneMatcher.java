/*
 * A character matcher that rejects every char and uses its fixed description as its string form.
 */
package app.codec;

public final class NoneMatcher extends CharMatcher {
    /**
     * Shared instance; matches never depends on the description.
     */
    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");
    public final String description;

    public NoneMatcher(String str) {
        this.description = str;
    }

    @Override // app.codec.CharMatcher
    public boolean matches(char c) {
        return false;
    }

    public String toString() {
        return this.description;
    }
}
