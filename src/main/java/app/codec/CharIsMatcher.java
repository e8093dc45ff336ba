package app.codec;

/**
 * Matches exactly one char value; every other char, including surrogate halves, fails.
 */
public final class CharIsMatcher extends CharMatcher {
    public final char matchChar;

    public CharIsMatcher(char c) {
        this.matchChar = c;
    }

    @Override // app.codec.CharMatcher
    public boolean matches(char c) {
        return c == this.matchChar;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.is('");
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        // Writes the char as four hex digits after "\\u"
        char c = this.matchChar;
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c >>= 4;
        }
        return sb.append(String.copyValueOf(chars)).append("')").toString();
    }
}
