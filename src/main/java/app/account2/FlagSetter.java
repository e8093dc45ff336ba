/*
 * Zero-argument callback that writes into its PageViewModel's visibleState: index 0 passes
 * Boolean.TRUE to the flow's k method, and every other index passes Boolean.FALSE, always with
 * null as the first argument.
 */
package app.account2;

import kj.Unit;

import ok.z0_2;

import app.callbacks2.ZeroArgCallback;

public final class FlagSetter implements ZeroArgCallback {
   /**
    * Only 0 selects true; 1 and any other value both take a false branch.
    */
   public final int index;
   public final PageViewModel owner;

   public FlagSetter(PageViewModel owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      PageViewModel owner = this.owner;
      switch (index) {
         case 0:
            z0_2 shownFlow = owner.visibleState;
            Boolean shown = Boolean.TRUE;
            // getClass() throws NullPointerException when the flow is null, before k is reached.
            shownFlow.getClass();
            shownFlow.k((Object)null, shown);
            return Unit.a;
         case 1:
            z0_2 hiddenFlow = owner.visibleState;
            Boolean hidden = Boolean.FALSE;
            hiddenFlow.getClass();
            hiddenFlow.k((Object)null, hidden);
            break;
         default:
            z0_2 defaultFlow = owner.visibleState;
            Boolean defaultValue = Boolean.FALSE;
            defaultFlow.getClass();
            defaultFlow.k((Object)null, defaultValue);
      }

      return Unit.a;
   }
}
