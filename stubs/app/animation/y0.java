// Stands in for androidx.compose.animation.core.SeekableTransitionState (R8 name app.animation.y0), wrapping
// the real one: f = transition (its l = totalDurationNanos as a State), g = totalDurationNanos,
// h = recalculateTotalDurationNanos, o = currentAnimation,
// A = endAllAnimations, D = seekTo(fraction, targetState) in its compiled form, E = seekToFraction;
// c = currentState's state, e = composedTargetState, j = compositionContinuation, k = its mutex; the animation's a = progressNanos, b = animationSpec,
// e = start, g = durationNanos, h = animationSpecDuration.
package app.animation;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a real SeekableTransitionState and exposes its members under short names. Internal members
 * are reached through their mangled release accessors, and private fields and no-argument methods
 * through reflection by name, where any lookup or access failure is rethrown as
 * IllegalStateException. Each getter that wraps an object returns a fresh wrapper on every call.
 */
public final class y0 {
   public final SeekableTransitionState<?> real;

   public y0(SeekableTransitionState<?> real) {
      this.real = real;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public Object D(float fraction, Object targetState, kotlin.coroutines.Continuation continuation) {
      return ((SeekableTransitionState) real).seekTo(fraction, targetState, continuation);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public androidx.compose.runtime.MutableStateRef getC() {
      return new androidx.compose.runtime.MutableStateRef((androidx.compose.runtime.MutableState) field("currentState$delegate"));
   }

   public Object getE() {
      return real.getComposedTargetState$animation_core_release();
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public void setE(Object value) {
      ((SeekableTransitionState) real).setComposedTargetState$animation_core_release(value);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public kotlinx.coroutines.CancellableContinuation<Object> getJ() {
      return (kotlinx.coroutines.CancellableContinuation) real.getCompositionContinuation$animation_core_release();
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   public void setJ(kotlinx.coroutines.CancellableContinuation<Object> value) {
      ((SeekableTransitionState) real).setCompositionContinuation$animation_core_release(value);
   }

   public vk.c_2 getK() {
      return new vk.c_2(real.getCompositionContinuationMutex$animation_core_release());
   }

   public long getG() {
      return real.getTotalDurationNanos$animation_core_release();
   }

   public void setG(long value) {
      real.setTotalDurationNanos$animation_core_release(value);
   }

   public Source getF() {
      Transition<?> transition = (Transition<?>) field("transition");
      return transition == null ? null : new Source(transition);
   }

   /** The transition the state drives: l reads its totalDurationNanos. */
   public static final class Source {
      public final State<Long> l;

      Source(Transition<?> transition) {
         // l is read live: each read of its value asks the transition for its current
         // totalDurationNanos rather than a value captured here.
         this.l = transition::getTotalDurationNanos;
      }
   }

   // The library keeps these private; they are reached by reflection.
   private Object field(String name) {
      try {
         java.lang.reflect.Field field = SeekableTransitionState.class.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(real);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   private void call(String name) {
      try {
         java.lang.reflect.Method method = SeekableTransitionState.class.getDeclaredMethod(name);
         method.setAccessible(true);
         method.invoke(real);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   @SuppressWarnings("unchecked")
   public Function0<Unit> getH() {
      return (Function0<Unit>) field("recalculateTotalDurationNanos");
   }

   public Animation getO() {
      // A null currentAnimation gives null rather than a wrapper.
      Object animation = field("currentAnimation");
      return animation == null ? null : new Animation((SeekableTransitionState.SeekingAnimationState) animation);
   }

   public void A() {
      call("endAllAnimations");
   }

   public void E() {
      call("seekToFraction");
   }

   public static final class Animation {
      public final SeekableTransitionState.SeekingAnimationState real;

      Animation(SeekableTransitionState.SeekingAnimationState real) {
         this.real = real;
      }

      public long getA() {
         return real.getProgressNanos();
      }

      public Object getB() {
         return real.getAnimationSpec();
      }

      public Start getE() {
         return new Start(real.getStart());
      }

      public long getG() {
         return real.getDurationNanos();
      }

      public void setG(long value) {
         real.setDurationNanos(value);
      }

      public long getH() {
         return real.getAnimationSpecDuration();
      }

      public void setH(long value) {
         real.setAnimationSpecDuration(value);
      }
   }

   /** The animation's start vector: a(i) = get(i). */
   public static final class Start {
      public final AnimationVector1D real;

      Start(AnimationVector1D real) {
         this.real = real;
      }

      public float a(int index) {
         return real.get$animation_core_release(index);
      }
   }
}
