/*
 * Two separate DefaultStyle instances, primary and secondary, are built once when the class loads
 * and stay fixed afterwards.
 */
package app.channel;

public final class DefaultStyle extends SearchListAction {

    public static final DefaultStyle primary;

    public static final DefaultStyle secondary;

    static {
        DefaultStyle DefaultStyle = new DefaultStyle();
        primary = DefaultStyle;
        DefaultStyle DefaultStyle2 = new DefaultStyle();
        secondary = DefaultStyle2;
    }
}
