/*
 * Function0 that returns the current value of the captured FloatSource each time it is called.
 * Every kind case performs the same read.
 */
package app.compose;

import animation.FloatSource;
import kotlin.jvm.functions.Function0;

public final class FloatValueThunk implements Function0 {
   public final FloatSource floatSource;
   public final int kind;

   public FloatValueThunk(FloatSource floatSource, int kind) {
      this.kind = kind;
      this.floatSource = floatSource;
   }

   @Override
   public final Object invoke() {
      float value;
      switch(this.kind) {
      case 0:
         value = this.floatSource.getValue();
         break;
      case 1:
         value = this.floatSource.getValue();
         break;
      case 2:
         value = this.floatSource.getValue();
         break;
      case 3:
         value = this.floatSource.getValue();
         break;
      case 4:
         value = this.floatSource.getValue();
         break;
      case 5:
         value = this.floatSource.getValue();
         break;
      case 6:
         value = this.floatSource.getValue();
         break;
      default:
         value = this.floatSource.getValue();
      }

      // The primitive float is boxed to a Float for the Object return type.
      return value;
   }
}
