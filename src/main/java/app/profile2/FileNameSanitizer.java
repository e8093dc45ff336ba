/*
 * A single shared regex that matches one character from a fixed set: ASCII punctuation and symbols
 * together with their fullwidth forms.
 */
package app.profile2;

import kotlin.text.Regex;

public abstract class FileNameSanitizer {

    /**
     * Letters, digits, spaces, hyphens and underscores are outside the class and never match.
     */
    public static final Regex illegalChars = new Regex(
            "[\\@\\<\\>\\/\\\\\\|\\*\\?\\\"\\:\\!\\#\\$\\%\\^\\&\\(\\)\\[\\]\\{\\}\\+\\=\\~\\`\\'\\;\\,\\.\uff20\uff1c\uff1e\uff0f\uff3c\uff5c\uff0a\uff1f\uff02\uff1a\uff01\uff03\uff04\uff05\uff3e\uff06\uff08\uff09\uff3b\uff3d\uff5b\uff5d\uff0b\uff1d\uff5e\uff40\uff07\uff1b\uff0c\uff0e]"
    );

}
