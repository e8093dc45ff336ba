/*
 * Coroutine continuation for AnimatedImageLoader.wrapDrawable that holds its resume result and
 * keeps the drawable across a suspension.
 */
package app.imagedecode;

import android.graphics.drawable.AnimatedImageDrawable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
   public Object result;
   public int resultState;
   public final AnimatedImageLoader decoder;
   public AnimatedImageDrawable drawable;

   public DecodeContinuation(AnimatedImageLoader decoder, ContinuationImpl completion) {
      super(completion);
      this.decoder = decoder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resume, so wrapDrawable continues from its saved
      // state instead of starting over.
      this.resultState |= Integer.MIN_VALUE;
      return this.decoder.wrapDrawable(null, this);
   }
}
