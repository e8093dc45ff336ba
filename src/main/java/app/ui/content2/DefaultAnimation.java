/*
 * Holds one shared SpringDefaults instance that serves as the default animation spec.
 */
package app.ui.content2;

import v.SpringDefaults;

public abstract class DefaultAnimation {
    public static final SpringDefaults defaultSpec = new SpringDefaults();
}
