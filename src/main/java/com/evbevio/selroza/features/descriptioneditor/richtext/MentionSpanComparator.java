/*
 * Orders MentionSpan objects by passing their start offsets in the held Editable to ml.g_2.z and
 * returning its result. Both branches of the mode switch run identical code, so the mode does not
 * change the ordering.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

import android.text.Editable;

import java.util.Comparator;

public final class MentionSpanComparator implements Comparator {
    public MentionSpanComparator(Editable editable, int mode) {
        this.mode = mode;
        this.editable = editable;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        switch (this.mode) {
            case 0:
                MentionSpan mentionSpan = (MentionSpan) obj;
                Editable editable = this.editable;
                // getSpanStart returns -1 for a span not attached to this Editable, so such a span
                // is compared using -1.
                i = ml.g_2.z(editable.getSpanStart(mentionSpan), editable.getSpanStart((MentionSpan) obj2));
                break;
            default:
                MentionSpan mentionSpan2 = (MentionSpan) obj;
                Editable editable2 = this.editable;
                i = ml.g_2.z(editable2.getSpanStart(mentionSpan2), editable2.getSpanStart((MentionSpan) obj2));
                break;
        }
        return i;
    }
    public final int mode;
    public final Editable editable;
}
