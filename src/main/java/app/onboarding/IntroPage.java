/*
 * Identifies an intro page by imageName alone; equality, hash and text are all derived from that
 * one field.
 */
package app.onboarding;

import s3.HashHelper;

public final class IntroPage {
    public final String imageName;

    public IntroPage(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IntroPage) {
                IntroPage introPage = (IntroPage) other;
                if (this.imageName.equals(introPage.imageName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, so the result equals imageName's hash folded with two further zero
        // terms at factor 31. For example, a hash of 2 gives 1922.
        return this.imageName.hashCode() * 961;
    }

    @Override
    public final String toString() {
        return HashHelper.concat("IntroPage(imageName=", this.imageName, ", title=null, subtitle=null)");
    }
}
