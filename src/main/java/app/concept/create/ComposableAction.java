/*
 * A composable callback taking a composer and a changed value. It re-renders one of two
 * composables from arguments captured at construction. The first constructor sets kind 0 and
 * renders CharacterEditorKt.showInputDialog. The second sets kind 1 and renders
 * MathUtil.showReferenceSection. The four arg fields are shared Object slots whose runtime type
 * depends on kind, and invoke casts them back. The casts succeed because each constructor fills
 * the slots with the types its branch expects.
 */
package app.concept.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.concept.reference.ConceptReferenceViewModel;
import app.holder.TaggedHolder;

import ai.audit.CreateInfoViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import reflect.meta.MathUtil;

public final class ComposableAction implements Function2 {

  public final int kind;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Function0 onDismiss;
  public final Object arg4;
  public final boolean flagOne;
  public final boolean flagTwo;
  public final Function0 onConfirm;

  public ComposableAction(boolean flagOne, String arg1, String arg2, String arg3, zj.d_2 arg4, boolean flagTwo, Function0 onDismiss, Function0 onConfirm, int flags) {
    this.kind = 0;
    this.flagOne = flagOne;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
    this.flagTwo = flagTwo;
    this.onDismiss = onDismiss;
    this.onConfirm = onConfirm;
  }

  public ComposableAction(ConceptReferenceViewModel arg1, TaggedHolder arg2, CreateInfoViewConfiguration arg3, Function0 onDismiss, r1.p_2 arg4, boolean flagOne, boolean flagTwo, Function0 onConfirm, int flags) {
    this.kind = 1;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.onDismiss = onDismiss;
    this.arg4 = arg4;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.onConfirm = onConfirm;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // Only kind 0 takes the input-dialog path. Every other kind, which the constructors set only
    // as 1, takes the reference-section path.
    switch (kind) {
      case 0: {
        String arg1 = (String) this.arg1;
        String arg2 = (String) this.arg2;
        String arg3 = (String) this.arg3;
        zj.d_2 arg4 = (zj.d_2) this.arg4;
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // The flags handed on are the fixed value 1573249 passed through u_2.M, not a value taken
        // from changed.
        int flags = u_2.M(1573249);
        CharacterEditorKt.showInputDialog(flagOne, arg1, arg2, arg3, arg4, flagTwo, onDismiss, onConfirm, composer1, flags);
        break;
      }
      // In this branch onDismiss is passed fourth and arg4 fifth, matching the order of the second
      // constructor's parameters.
      default: {
        ConceptReferenceViewModel arg1 = (ConceptReferenceViewModel) this.arg1;
        TaggedHolder arg2 = (TaggedHolder) this.arg2;
        CreateInfoViewConfiguration arg3 = (CreateInfoViewConfiguration) this.arg3;
        r1.p_2 arg4 = (r1.p_2) this.arg4;
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // This path passes the fixed value 3073 through u_2.M to build the flags.
        int flags = u_2.M(3073);
        MathUtil.showReferenceSection(arg1, arg2, arg3, onDismiss, arg4, flagOne, flagTwo, onConfirm, composer1, flags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
