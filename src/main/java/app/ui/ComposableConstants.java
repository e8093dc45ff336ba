/*
 * Creates ComposableCache instances once at class load, each from an AnimationController constant,
 * a fixed int key and false. The header, footer and content instances are exposed as static
 * fields.
 */
package app.ui;

import composables.ComposableCache;

public abstract class ComposableConstants {
    public static final ComposableCache headerLambda;
    public static final ComposableCache footerLambda;
    public static final ComposableCache contentLambda;

    static {
        AnimationController title = AnimationController.Title;
        new ComposableCache(title, -39202156, false);
        AnimationController header = AnimationController.Header;
        // Readers see all three fields set once class initialization ends.
        headerLambda = new ComposableCache(header, 1582488484, false);
        AnimationController footer = AnimationController.Footer;
        footerLambda = new ComposableCache(footer, 414328099, false);
        AnimationController content = AnimationController.Content;
        contentLambda = new ComposableCache(content, -1514016380, false);
    }
}
