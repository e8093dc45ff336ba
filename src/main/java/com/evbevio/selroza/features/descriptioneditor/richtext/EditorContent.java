/*
 * Holds an ordered list of runs, text segments and mentions, and compares, hashes and prints by
 * that list alone, so two instances with equal runs are equal.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditorContent {
    public final boolean equals(Object obj) {
        // Equality is decided only by the run lists, so normalized and unnormalized forms of the
        // same text compare unequal.
        return this == obj || ((obj instanceof EditorContent) && this.runs.equals(((EditorContent) obj).runs));
    }

    public final int hashCode() {
        return this.runs.hashCode();
    }

    /** Drops empty text segments and merges adjacent text segments into one. */
    public final EditorContent normalize() {
        List list = this.runs;
        if (list.isEmpty()) {
            // An empty list is returned as the same instance, with no copy made.
            return this;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EditorRun next = (EditorRun) it.next();
            if (next instanceof TextSegment) {
                String text = ((TextSegment) next).text;
                if (text.length() != 0) {
                    // Merging with the last kept run is what joins neighbours: runs [Text "a",
                    // Text "", Text "b", Mention m, Text "c"] become [Text "ab", Mention m, Text
                    // "c"].
                    EditorRun last = arrayList.isEmpty() ? null : (EditorRun) arrayList.get(arrayList.size() - 1);
                    if (last instanceof TextSegment) {
                        arrayList.set(arrayList.size() - 1, new TextSegment(((TextSegment) last).text + text));
                    } else {
                        arrayList.add(next);
                    }
                }
            } else if (next instanceof Mention) {
                arrayList.add(next);
            } else {
                // Any run that is neither a TextSegment nor a Mention stops normalization with
                // this exception.
                throw new androidx.fragment.app.d0_2(0);
            }
        }
        return new EditorContent(arrayList);
    }

    public final String toString() {
        return "EditorContent(runs=" + this.runs + ")";
    }

    public EditorContent(ArrayList runs) {
        this.runs = runs;
    }
    public final ArrayList runs;
}
