/*
 * A callback bound to one MutableState, with the behaviour chosen by kind. Depending on kind it
 * writes TRUE, FALSE, null or a ParsedDescription constant, or it reads the value back. Reading
 * can mean returning it, running a stored Function0, or demanding a non-null o2.w_2. Writes return
 * Unit, and reads return what they read. TRUE goes to kinds 0, 1, 13, 26 and 28, and to any kind
 * above 28. FALSE goes to 2, 11, 12, 14, 15, 16, 19, 20, 24, 25 and 27. Null goes to 5, 6, 7 and
 * 10.
 */
package app.concept.create;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.privacy.ParsedDescription;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {

  public final int kind;
  public final MutableState state;

  public StateSetterAction(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        state.setValue(Boolean.TRUE);
        break;
      case 1:
        state.setValue(Boolean.TRUE);
        break;
      case 2:
        state.setValue(Boolean.FALSE);
        break;
      case 3: {
        State historyState = state;
        // Kind 3 is the only read that tolerates a null state, returning null instead of throwing.
        // A non-null value is cast to List.
        return historyState != null ? (List) historyState.getValue() : null;
      }
      case 4: {
        // Kind 4 unboxes the value, so a null value throws NullPointerException. A non-null value
        // is returned as a Boolean.
        Boolean flag = (Boolean) state.getValue();
        flag.booleanValue();
        return flag;
      }
      case 5:
        state.setValue(null);
        break;
      case 6:
        state.setValue(null);
        break;
      case 7:
        state.setValue(null);
        break;
      case 8:
        ((Function0) state.getValue()).invoke();
        break;
      case 9:
        ((Function0) state.getValue()).invoke();
        break;
      case 10:
        state.setValue(null);
        break;
      case 11:
        state.setValue(Boolean.FALSE);
        break;
      case 12:
        state.setValue(Boolean.FALSE);
        break;
      case 13:
        state.setValue(Boolean.TRUE);
        break;
      case 14:
        state.setValue(Boolean.FALSE);
        break;
      case 15:
        state.setValue(Boolean.FALSE);
        break;
      case 16:
        state.setValue(Boolean.FALSE);
        break;
      case 17: {
        Object result = state.getValue();
        o2.w_2 element;
        // Kinds 17, 18 and 21 return a non-null o2.w_2. When the state is null, they call a0.b_2.d
        // with the message and then throw androidx.fragment.app.d0_2.
        if ((element = (o2.w_2) result) == null) {
          a0.b_2.d("Required value was null.");
          throw new androidx.fragment.app.d0_2(0);
        }
        return element;
      }
      case 18: {
        Object result = state.getValue();
        o2.w_2 element;
        if ((element = (o2.w_2) result) == null) {
          a0.b_2.d("Required value was null.");
          throw new androidx.fragment.app.d0_2(0);
        }
        return element;
      }
      case 19:
        state.setValue(Boolean.FALSE);
        break;
      case 20:
        state.setValue(Boolean.FALSE);
        break;
      case 21: {
        Object result = state.getValue();
        o2.w_2 element;
        if ((element = (o2.w_2) result) == null) {
          a0.b_2.d("Required value was null.");
          throw new androidx.fragment.app.d0_2(0);
        }
        return element;
      }
      case 22:
        // Kind 22 stores ParsedDescription.Second, and kind 23 stores ParsedDescription.First.
        state.setValue(ParsedDescription.Second);
        break;
      case 23:
        state.setValue(ParsedDescription.First);
        break;
      case 24:
        state.setValue(Boolean.FALSE);
        break;
      case 25:
        state.setValue(Boolean.FALSE);
        break;
      case 26:
        state.setValue(Boolean.TRUE);
        break;
      case 27:
        state.setValue(Boolean.FALSE);
        break;
      case 28:
        state.setValue(Boolean.TRUE);
        break;
      default:
        state.setValue(Boolean.TRUE);
        break;
    }
    return Unit.INSTANCE;
  }
}
