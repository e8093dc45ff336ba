/*
 * Implements Callback with no members of its own, adding no behavior.
 */
package net.jalvovia;

import bl.Callback;

public final class NoOpCallback implements Callback {
}
