/*
 * Empty InitListener subtype that adds no members, only a separate type name.
 */
package app.callbacks2;

import functions.InitListener;

public interface MarkerCallbackB extends InitListener {}
