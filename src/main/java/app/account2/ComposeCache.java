/*
 * Holds one composable lambda, built once when the class is loaded.
 */
package app.account2;

import app.composables.ComposableBody;

import l1.e_2;

public abstract class ComposeCache {
   public static final e_2 composableLambda = new e_2(new ComposableBody(22), 1691786615, false);
}
