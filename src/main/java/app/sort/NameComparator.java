/*
 * Orders two objects by a nullable key chosen by mode, delegating each comparison to
 * MediaUtils.compareNullable. Mode 0 compares the first Strings of Pairs, 1 compares the String
 * keys of Map entries, 2 compares PageSlot indexes, and any other mode compares NamedEntry names.
 * Both arguments must be of the type their mode expects, or the cast throws.
 */
package app.sort;

import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;

import app.media.MediaUtils;

import app.pager.PageSlot;

import net.valroza.NamedEntry;

public final class NameComparator implements Comparator {
    public final int mode;

    public NameComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String first = (String) ((Pair) obj).first;
                return MediaUtils.compareNullable(first, (String) ((Pair) obj2).first);
            case 1:
                String str = (String) ((Map.Entry) obj).getKey();
                return MediaUtils.compareNullable(str, (String) ((Map.Entry) obj2).getKey());
            case 2:
                Comparable comparable = ((PageSlot) obj).index;
                return MediaUtils.compareNullable(comparable, ((PageSlot) obj2).index);
            default:
                Comparable comparable2 = ((NamedEntry) obj).name;
                return MediaUtils.compareNullable(comparable2, ((NamedEntry) obj2).name);
        }
    }
}
