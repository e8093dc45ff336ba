/*
 * A profile field value that wraps a Gender. Equality compares the gender by reference, the hash
 * comes from the gender, and toString shows it as value.
 */
package app.profile2;

public final class GenderField extends ProfileField {

    public final Gender gender;

    public GenderField(Gender gender) {
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenderField)) {
            return false;
        }
        GenderField genderField = (GenderField) other;
        return gender == genderField.gender;
    }

    @Override
    public final int hashCode() {
        // This throws NullPointerException when gender is null, even though equals treats two null
        // genders as equal.
        return gender.hashCode();
    }

    @Override
    public final String toString() {
        return "GenderField(value=" + gender + ")";
    }

}
