/*
 * Four shared composable lambdas, each built once in the static initializer. Each wraps a content
 * object with its own fixed integer key and a false flag.
 */
package app.profile2;

import app.feed.ui.DialogSlotLambda;

import app.profile.ShareSheetContent;

import lambdas.ComposableLambda;

public abstract class ProfileComposables {
    public static final ComposableLambda headerContent;
    public static final ComposableLambda bodyContent;
    public static final ComposableLambda footerContent;
    public static final ComposableLambda trailingContent;

    static {
        // Three of these wrap ShareSheetContent with the values 6, 7 and 8; the footer wraps
        // DialogSlotLambda with 8. Every key differs from the others.
        ShareSheetContent headerLambda = new ShareSheetContent(6);
        headerContent = new ComposableLambda(headerLambda, 361458335, false);
        ShareSheetContent bodyLambda = new ShareSheetContent(7);
        bodyContent = new ComposableLambda(bodyLambda, 910111815, false);
        DialogSlotLambda footerLambda = new DialogSlotLambda(8);
        footerContent = new ComposableLambda(footerLambda, -2048181167, false);
        ShareSheetContent trailingLambda = new ShareSheetContent(8);
        trailingContent = new ComposableLambda(trailingLambda, 1422853838, false);
    }
}
