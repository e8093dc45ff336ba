/*
 * Holds two defaults built once at class load: a composition-local holder over
 * NavDestinationBuilder(17), and a FlingConfig.
 */
package app.ui.gesture;

import androidx.compose.runtime.CompositionLocalHolder;

import app.destinations.NavDestinationBuilder;

public abstract class AnimationDefaults {

    public static final CompositionLocalHolder defaultSpring = new CompositionLocalHolder(new NavDestinationBuilder(17));

    public static final FlingConfig defaultFling = new FlingConfig();
}
