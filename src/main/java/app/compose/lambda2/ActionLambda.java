/*
 * Zero-argument callback that compares index with target and calls one of three one-argument
 * callbacks, passing index each time. It returns Unit.INSTANCE.
 */
package app.compose.lambda2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import base.Unit;

import status.StatusHandler;

public final class ActionLambda implements ZeroArgCallback {
       public final int index;
       public final int target;
       public final boolean locked;
       public final boolean hidden;
       public final boolean disabled;
    public final OneArgCallback onOther;
    public final OneArgCallback onDefault;
    public final StatusHandler statusHandler;
      public final  OneArgCallback onChange;

       public ActionLambda(int index, int target, boolean locked, boolean hidden, boolean disabled, OneArgCallback onOther, OneArgCallback onDefault, StatusHandler statusHandler, OneArgCallback onChange) {
           this.index = index;
           this.target = target;
           this.locked = locked;
           this.hidden = hidden;
           this.disabled = disabled;
           this.onOther = onOther;
           this.onDefault = onDefault;
           this.statusHandler = statusHandler;
           this.onChange = onChange;
       }

   @Override
   public final Object invoke() {

       // On a match, onOther runs if any of locked, hidden or disabled is true, and onDefault runs
       // only when all three are false. For example, index 2, target 2 and hidden true calls
       // onOther(2).
       if(this.index == this.target){
           if(this.locked || this.hidden || this.disabled) {
               this.onOther.invoke(this.index);
           }else{
               this.onDefault.invoke(this.index);
           }
       }else{
           // On a mismatch, for example index 1 and target 3, the status handler gets 9 first and
           // then onChange(1) runs.
           this.statusHandler.handle(9);
           this.onChange.invoke(this.index);
       }

       return Unit.INSTANCE;
   }
}
