/*
 * Function0 that sends the captured item's id to block as an event: a ToggleFollowEvent for kind
 * 0, or an ItemTapEvent for any other kind. It then returns Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateScopeInvoker implements Function0 {
   public final Function1 block;
   public final ConceptListItem state;
   public final int kind;

   public StateScopeInvoker(Function1 block, ConceptListItem state, int kind) {
      this.kind = kind;
      this.block = block;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.block.invoke(new ToggleFollowEvent(this.state.getId()));
         return Unit.INSTANCE;
      default:
         this.block.invoke(new ItemTapEvent(this.state.getId()));
         return Unit.INSTANCE;
      }
   }
}
