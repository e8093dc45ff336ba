/*
 * Lazily splits a char sequence into trimmed string pieces, either at each occurrence of a single
 * char or at each occurrence of a fixed separator string. hasNext finds the next piece, caches it
 * in nextValue and marks the state ready. next hands the cached piece out and resets the state, so
 * the following hasNext searches again from offset. offset carries the search position between
 * calls and becomes -1 once the last piece has been found. A limit taken from the configuration
 * caps the number of pieces, and the last allowed piece takes the rest of the input.
 */
package app.codec;

import requests.RequestError;

import reflect.meta.MathUtil;

import enums.EnumOrdinals;

import splitters.MatcherStrategy;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {
    public String nextValue;
    // 0: split on a single-char matcher, otherwise on a separator string
    public final int kind;
    public final SplitStrategy strategy;
    // 1: value ready, 2: needs computing, 3: exhausted, 4: computing
    public int state;
    public int offset;
    public final CharMatcher trimmer;
    public int limit;
    public final CharSequence toSplit;

    /**
     * Kind 0 needs a MatcherStrategy holding a CharIsMatcher, and any other kind needs a
     * SeparatorStrategy; a mismatch shows up as a ClassCastException on the first search.
     */
    public SplittingIterator(SplitStrategy splitStrategy, RequestError config, CharSequence charSequence, int kind) {
        this.kind = kind;
        this.strategy = splitStrategy;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (CharMatcher) config.trimmer;
        this.limit = config.limit;
        this.toSplit = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        MathUtil.checkState(this.state != 4);
        // Ordinal 0 (a piece already waiting) returns true at once and ordinal 2 (exhausted)
        // returns false; only the remaining states search.
        int ordinal = EnumOrdinals.ordinal(this.state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                // The piece starts where the previous separator ended.
                int start = this.offset;
                String value;
                while (true) {
                    int end = this.offset;
                    // offset -1 means the previous piece reached the end of the input, so
                    // iteration is over.
                    if (end == -1) {
                        this.state = 3;
                        value = null;
                        break;
                    }
                    search:
                    switch (this.kind) {
                        case 0: {
                            CharIsMatcher separator = (CharIsMatcher) ((MatcherStrategy) this.strategy).matcher;
                            CharSequence charSequence = this.toSplit;
                            int length = charSequence.length();
                            MathUtil.checkPositionIndex(end, length);
                            // end becomes the index of the separator, or -1 when none remains.
                            for (; end < length; end++) {
                                if (separator.matches(charSequence.charAt(end))) {
                                    break search;
                                }
                            }
                            end = -1;
                            break;
                        }
                        default: {
                            SeparatorStrategy separatorStrategy = (SeparatorStrategy) this.strategy;
                            int separatorLength = separatorStrategy.separator.length();
                            CharSequence charSequence = this.toSplit;
                            // Naive search: each start position up to the length minus the
                            // separator length is compared char by char; "a::b" with "::" matches
                            // at index 1.
                            int last = charSequence.length() - separatorLength;
                            candidates:
                            while (end <= last) {
                                for (int i = 0; i < separatorLength; i++) {
                                    if (charSequence.charAt(i + end) != separatorStrategy.separator.charAt(i)) {
                                        end++;
                                        continue candidates;
                                    }
                                }
                                break search;
                            }
                            end = -1;
                            break;
                        }
                    }
                    CharSequence charSequence = this.toSplit;
                    // No separator left, so the piece runs to the end and the next call stops;
                    // "a," therefore yields "a" and then an empty piece.
                    if (end == -1) {
                        end = charSequence.length();
                        this.offset = -1;
                    } else {
                        int separatorEnd;
                        switch (this.kind) {
                            case 0:
                                separatorEnd = end + 1;
                                break;
                            default:
                                // The next search starts right after the separator, for example at
                                // 3 for "::" found at 1.
                                separatorEnd = ((SeparatorStrategy) this.strategy).separator.length() + end;
                                break;
                        }
                        this.offset = separatorEnd;
                    }
                    int newOffset = this.offset;
                    // Only a zero-length separator match lands here. Stepping offset by one avoids
                    // matching the same empty spot forever, so an empty separator splits "ab" into
                    // "a" and "b".
                    if (newOffset == start) {
                        newOffset++;
                        this.offset = newOffset;
                        if (newOffset > charSequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    CharMatcher trimmer;
                    // Trims matching chars from both ends; start never passes end, so a piece made
                    // only of trimmed chars becomes empty.
                    while (true) {
                        trimmer = this.trimmer;
                        if (start >= end || !trimmer.matches(charSequence.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    for (; end > start && trimmer.matches(charSequence.charAt(end - 1)); end--) {
                    }
                    int limit = this.limit;
                    // With limit 2, "a,b,c" split on ',' yields "a" and then "b,c"; the trailing
                    // trim is redone for the longer piece.
                    if (limit == 1) {
                        // The last allowed piece takes the rest of the input
                        end = charSequence.length();
                        this.offset = -1;
                        for (; end > start && trimmer.matches(charSequence.charAt(end - 1)); end--) {
                        }
                    } else {
                        // Counts down the pieces still allowed before the last one swallows the
                        // rest.
                        this.limit = limit - 1;
                    }
                    value = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = value;
                // State 3 means the input ran out, so false is returned and nextValue stays null.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the next hasNext search for a new piece; clearing nextValue
            // stops the iterator holding a string it has already handed out.
            this.state = 2;
            String str = this.nextValue;
            this.nextValue = null;
            return str;
        }
        // Reached once hasNext reports no further piece.
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
