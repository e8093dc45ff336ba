/*
 * A Runnable that shows a short toast with the given context and message. Both share services post
 * it onto their main-thread Handler.
 */
package app.share4;

import android.content.Context;
import android.widget.Toast;

public final class ToastTask implements Runnable {
    // which service posted the toast; both variants behave the same
    public final int mode;
    public final Context context;
    public final String message;

    public ToastTask(Context context, String message, int mode) {
        this.mode = mode;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = this.context;
                String msg = this.message;
                // Duration 0 is Toast.LENGTH_SHORT. The services post this task through a
                // main-looper Handler, so it runs on the main thread, which Toast needs.
                Toast.makeText(context, msg, 0).show();
                return;
            default:
                Context context2 = this.context;
                String msg2 = this.message;
                Toast.makeText(context2, msg2, 0).show();
                return;
        }
    }
}
