/*
 * Holds five shared l1.e_2 values. Each is built once in the static initializer from a
 * ShareSheetContent with its own index (22 to 26), a fixed integer and false. The settings headers
 * read headerIconAbout, headerIconLicense and headerIconFeedback as the content of their icon
 * buttons.
 */
package app.settings;

import app.profile.ShareSheetContent;

public abstract class ComposableLambdas {
    public static final l1.e_2 headerIconAbout;
    public static final l1.e_2 headerIconLicense;
    public static final l1.e_2 headerIconFeedback;
    public static final l1.e_2 additionalContent;
    public static final l1.e_2 secondaryContent;

    static {
        ShareSheetContent aboutContent = new ShareSheetContent(22);
        headerIconAbout = new l1.e_2(aboutContent, 559280025, false);
        ShareSheetContent licenseContent = new ShareSheetContent(23);
        headerIconLicense = new l1.e_2(licenseContent, -746100423, false);
        ShareSheetContent feedbackContent = new ShareSheetContent(24);
        headerIconFeedback = new l1.e_2(feedbackContent, 484863372, false);
        ShareSheetContent additional = new ShareSheetContent(25);
        additionalContent = new l1.e_2(additional, 1817932956, false);
        ShareSheetContent secondary = new ShareSheetContent(26);
        secondaryContent = new l1.e_2(secondary, 1624723117, false);
    }
}
