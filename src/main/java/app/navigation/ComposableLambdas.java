/*
 * Five shared composable lambdas, each wrapping a NavDestinationContent with index 21 through 25,
 * created once at class load.
 */
package app.navigation;

import app.nav.NavDestinationContent;

import l1.e_2;

public abstract class ComposableLambdas {
   /**
    * Every entry pairs its content with a distinct integer key and false.
    */
   public static final e_2 buttonLambda = new e_2(new NavDestinationContent(21), 537221755, false);
   public static final e_2 titleLambda = new e_2(new NavDestinationContent(22), 276822692, false);
   public static final e_2 iconLambda = new e_2(new NavDestinationContent(23), 750341635, false);
   public static final e_2 contentLambda = new e_2(new NavDestinationContent(24), 1223860578, false);
   public static final e_2 footerLambda = new e_2(new NavDestinationContent(25), 1697379521, false);
}
