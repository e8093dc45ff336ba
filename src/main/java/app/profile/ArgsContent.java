/*
 * One two-argument composable callback that serves four call sites, selected by mode: 0 renders
 * ProfileContent.StatItem, 1 Pickers.Picker, 2 Gallery.GalleryCell, and any other value
 * Badges.IconBadge. The constructors store loosely typed values in first, size, flags, second and
 * third. invoke casts them back to the types its branch expects, so each mode works only with the
 * constructor that stored matching types. The composer comes from the first invoke argument, the
 * second is not read, and every branch returns kj.g0_2.a.
 */
package app.profile;

import androidx.compose.runtime.u_2;

import app.badge.BadgeStyle;
import app.badge.Badges;
import app.gallery.Gallery;
import app.gallery.GalleryItem;
import app.picker.Pickers;

public final class ArgsContent implements zj.f_2 {
    public final int mode;
    public final Object first;
    public final float second;
    public final Object size;
    public final Object flags;
    public final int third;

    /**
     * Badge constructor: fixes mode at 3, so invoke takes the default branch, with first as the
     * icon id and flags as the BadgeStyle.
     */
    public ArgsContent(Integer first, float second, r1.p_2 size, BadgeStyle flags, int third) {
        this.mode = 3;
        this.first = first;
        this.second = second;
        this.size = size;
        this.flags = flags;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The chosen branch decides how each generic field is cast; a mode that does not match the
        // constructor used throws ClassCastException here.
        switch (this.mode) {
            case 0:
                {
                    String value = (String) this.first;
                    String label = (String) this.flags;
                    r1.p_2 modifier = (r1.p_2) this.size;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    // The stored mask with its lowest bit set goes through u_2.M, e.g. a third of
                    // 6 becomes 7, while a third of 7 stays 7.
                    int changed = u_2.M(this.third | 1);
                    ProfileContent.StatItem(value, label, second, modifier, composer, changed);
                    break;
                }
            case 1:
                {
                    String title = (String) this.first;
                    zj.d_2 onFirst = (zj.d_2) this.flags;
                    zj.d_2 onSecond = (zj.d_2) this.size;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    // In picker mode, third is not a mask but a value handed to Picker, so the
                    // mask here is the fixed 24577 instead.
                    int changed = u_2.M(24577);
                    Pickers.Picker(title, this.third, second, onFirst, onSecond, composer, changed);
                    break;
                }
            case 2:
                {
                    GalleryItem item = (GalleryItem) this.first;
                    f0.w_2 itemScope = (f0.w_2) this.flags;
                    r1.p_2 modifier = (r1.p_2) this.size;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    int changed = u_2.M(this.third | 1);
                    Gallery.GalleryCell(item, itemScope, second, modifier, composer, changed);
                    break;
                }
            default:
                {
                    Integer icon = (Integer) this.first;
                    r1.p_2 modifier = (r1.p_2) this.size;
                    BadgeStyle style = (BadgeStyle) this.flags;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    int changed = u_2.M(this.third | 1);
                    Badges.IconBadge(icon, second, modifier, style, composer, changed);
                    break;
                }
        }
        return kj.g0_2.a;
    }

    /**
     * General constructor for modes 0 and 2, where the caller passes mode explicitly: first holds
     * the value or GalleryItem, and flags holds the label or item scope.
     */
    public ArgsContent(Object first, Object flags, float second, r1.p_2 size, int third, int mode) {
        this.mode = mode;
        this.first = first;
        this.flags = flags;
        this.second = second;
        this.size = size;
        this.third = third;
    }

    /**
     * Picker constructor: fixes mode at 1 and keeps both callbacks, the first in flags and the
     * second in size, in the order invoke hands them to Picker.
     */
    public ArgsContent(String first, int third, float second, zj.d_2 flags, zj.d_2 size, int changed) {
        this.mode = 1;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
        this.size = size;
    }
}
