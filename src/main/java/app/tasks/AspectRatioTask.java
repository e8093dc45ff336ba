/*
 * Carries an object, a float and a selector and applies the float when the task runs. For kind 0
 * the object must be a String and both go to SolarEngineManager. For any other kind the object
 * must be an AspectRatioFrameLayout, which receives the float as its aspect ratio.
 */
package app.tasks;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.reyun.solar.engine.SolarEngineManager;

/** Applies a float value either through SolarEngineManager or as a view's aspect ratio, selected by {@code kind}. */
public final class AspectRatioTask implements Runnable {
    public final int kind;

    public final Object target;

    public final float ratio;

    public AspectRatioTask(final Object obj, final float value, final int kind) {
        this.kind = kind;
        this.target = obj;
        this.ratio = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The target is cast to String here, so a kind-0 task built with a view throws
                // ClassCastException when it runs.
                SolarEngineManager.a((String) this.target, this.ratio);
                return;
            default: {
                AspectRatioFrameLayout view = (AspectRatioFrameLayout) this.target;
                view.setAspectRatio(this.ratio);
                // Requesting layout starts a new measure and layout pass, so the frame is sized
                // again with the ratio just set.
                view.requestLayout();
                return;
            }

        }
    }
}
