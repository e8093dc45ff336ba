/*
 * Declares no members, so all its behaviour comes from VideoShareTarget.
 */
package app.navigation;

import app.model.VideoShareTarget;

public final class EmptyCallbacks implements VideoShareTarget {

}
