/*
 * Closes the given AssistActivity when the view it is attached to is touched, and logs the finish
 * first.
 */
package app.openapi;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.connect.common.AssistActivity;

import logging.OpenSdkLog;

public final class AssistTouchListener implements View.OnTouchListener {
   public final AssistActivity activity;

   public AssistTouchListener(AssistActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      OpenSdkLog.log("openSDK_LOG.AssistActivity", "-->finish by touch");
      this.activity.finish();
      // Returning false leaves the event unconsumed, so other handlers may still receive it.
      return false;
   }
}
