/*
 * Runnable that calls NatMemHandler.a on the stored handler with code 2 when its action is 0. Any
 * other action, including negative values, passes code 1.
 */
package app.telvelin;

import com.tencent.rmonitor.natmem.NatMemHandler;

public final class NatMemTask implements Runnable {
   public final int action;
   public final NatMemHandler handler;

   public NatMemTask(NatMemHandler handler, int action) {
      this.action = action;
      this.handler = handler;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         NatMemHandler.a(this.handler, 2);
         return;
      default:
         NatMemHandler.a(this.handler, 1);
      }
   }
}
