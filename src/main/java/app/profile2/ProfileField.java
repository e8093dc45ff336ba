/*
 * A base type whose fieldKey maps each known subclass to a fixed string key through instanceof
 * checks. The checks run in order from nickname to avatar.
 */
package app.profile2;

public abstract class ProfileField {

    public final String fieldKey() {
        if (this instanceof Name) {
            return "nickname";
        } else if (this instanceof GenderField) {
            return "gender";
        } else if (this instanceof Birthday) {
            return "birthday";
        } else if (this instanceof Location) {
            return "location";
        } else if (this instanceof Bio) {
            return "bio";
        } else if (this instanceof Avatar) {
            return "avatar";
        } else {
            // Any subclass not listed above, including a newly added one, throws here instead of
            // returning a key.
            throw new androidx.fragment.app.d0_2(0);
        }
    }}
