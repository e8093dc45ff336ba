/*
 * Creates, once when the class is initialized, two shared ComposableCache holders: primaryLambda
 * wraps DialogSlotLambda case 0 and secondaryLambda wraps case 1, each with its own fixed integer
 * key.
 */
package app.feed.ui;

public abstract class ComposableLambdas {
    public static final lambdas.ComposableCache primaryLambda;
    public static final lambdas.ComposableCache secondaryLambda;

    static {
        DialogSlotLambda primary = new DialogSlotLambda(0);
        primaryLambda = new lambdas.ComposableCache(primary, -423311466, false);
        DialogSlotLambda secondary = new DialogSlotLambda(1);
        secondaryLambda = new lambdas.ComposableCache(secondary, 733283800, false);
    }
}
