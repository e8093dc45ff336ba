/*
 * A pointer-input handler with two gesture modes, chosen by which constructor was used. Mode 0
 * builds a DragOffsetHandler over a painter and three float states, wraps it in u2, and passes it
 * to t2.e. Mode 1 builds a d0_2 from callbacks on one MutableState plus a ConceptListLambda, and
 * passes that to t2.e. The four Object fields hold different types per mode and are cast back in
 * invoke. In both modes the result from t2.e is normalised before it is returned.
 */
package app.concept.create;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.o2_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose.ConceptListLambda;
import app.ui.StateSetterFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.gesture.d0_2;
import app.ui.gesture.g0_2;
import app.ui.gesture.t2;
import app.ui.gesture.u2;

public final class PointerGestureHandler implements PointerInputEventHandler {

  public final int mode;
  public final Object first;
  public final float threshold;
  public final int index;
  public final Object second;
  public final Object third;
  public final Object fourth;

  /**
   * Parameter order differs from field order. The List goes into second and the f2.a_2 into third,
   * which is how the mode-1 branch reads them back.
   */
  public PointerGestureHandler(float threshold, int index, MutableState first, f2.a_2 third, List second, zj.d_2 fourth) {
    this.mode = 1;
    this.first = first;
    this.threshold = threshold;
    this.index = index;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public PointerGestureHandler(float threshold, y1.d_2 first, int index, o2_2 second, o2_2 third, o2_2 fourth) {
    this.mode = 0;
    this.threshold = threshold;
    this.first = first;
    this.index = index;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public Object invoke(PointerInputScope partId, Continuation completion) {
    switch (mode) {
      case 0: {
        y1.d_2 painter = (y1.d_2) first;
        o2_2 scaleHolder = (o2_2) second;
        o2_2 offsetXHolder = (o2_2) third;
        o2_2 offsetYHolder = (o2_2) fourth;
        // threshold becomes the handler's baseSize, which sets the zoom bounds, and index becomes
        // its padding, which sets the offset limits.
        DragOffsetHandler gestureDetector = new DragOffsetHandler(threshold, painter, index, scaleHolder, offsetXHolder, offsetYHolder);

        Object flushStatus;
        Object errorIdentifier = t2.e(partId,
          new u2(gestureDetector, null), completion);

        CoroutineSingletons sharedFlow = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If t2.e suspended, its marker is passed back so the caller suspends too. Any other
        // result is turned into Unit.
        if (errorIdentifier != sharedFlow) {
          errorIdentifier = Unit.INSTANCE;
        }
        flushStatus = (errorIdentifier == sharedFlow ? errorIdentifier : Unit.INSTANCE);
        return flushStatus;
      }
      default: {
        // The two StateSetterAction callbacks use kinds 19 and 20, and both set the state to
        // FALSE. The StateSetterFunction uses kind 24 on the same state.
        d0_2 onResponse = new d0_2(
          new StateSetterFunction((MutableState) first, 24),
          new ConceptListLambda(
            threshold,
            index,
            (MutableState) first,
            (f2.a_2) third,
            (List) second,
            (zj.d_2) fourth),
          new StateSetterAction((MutableState) first, 19),
          new StateSetterAction((MutableState) first, 20),
          null);

        float defaultValue = g0_2.a;
        Object flushStatus;
        Object errorIdentifier = t2.e(partId,
          onResponse, completion);

        CoroutineSingletons sharedFlow = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (errorIdentifier != sharedFlow) {
          errorIdentifier = Unit.INSTANCE;
        }
        // As in mode 0, the caller receives either the suspended marker or Unit, never the raw
        // value from t2.e.
        flushStatus = (errorIdentifier == sharedFlow ? errorIdentifier : Unit.INSTANCE);
        return flushStatus;
      }
    }
  }
}
