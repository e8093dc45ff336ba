/*
 * Input filter that blocks any edit touching a range from the provider: insertions are dropped and
 * replacements or deletions keep the text already there.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Iterator;
import java.util.List;

/** Rejects edits that touch one of the protected ranges by keeping the existing text. */
public final class ProtectedRangeFilter implements InputFilter {
    public ProtectedRangeFilter(kotlin.jvm.functions.Function0 rangesProvider) {
        this.rangesProvider = rangesProvider;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // The provider is called on every edit, so the ranges follow the current text; the first
        // matching range decides, since every path below leaves the loop.
        Iterator it = ((List) this.rangesProvider.invoke()).iterator();
        while (it.hasNext()) {
            kotlin.ranges.IntRange next = (kotlin.ranges.IntRange) it.next();
            boolean z;
            // With next.getFirst() 5 and next.getLast() 10, replacing 8..12 or 10..11 matches, while replacing 3..5
            // does not.
            if (i3 <= next.getLast() && i4 > next.getFirst()) {
                z = true;
            } else {
                z = false;
            }
            // An edit starting strictly inside a range also matches. For range 5..10, inserting at
            // 5 passes, while inserting at 7 or 10 is dropped.
            if (!(i3 > next.getFirst() && i3 < next.getLast()) && !z) {
                continue;
            }
            if (charSequence != null && charSequence.length() != 0) {
                // New text with an empty destination span is an insertion; returning "" drops it.
                if (i3 == i4) {
                    return "";
                }
                if (spanned != null) {
                    // Returning the destination span itself keeps the replaced text as it was, so
                    // a replacement has no effect.
                    return spanned.subSequence(i3, i4);
                }
            } else if (spanned != null) {
                // Empty source means a deletion; returning the span being deleted puts it back.
                return spanned.subSequence(i3, i4);
            }
            // With no destination text, the loop ends and null accepts the edit as typed.
            break;
        }
        return null;
    }
    public final kotlin.jvm.functions.Function0 rangesProvider;
}
