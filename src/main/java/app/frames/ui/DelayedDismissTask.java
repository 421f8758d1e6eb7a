/*
 * Frames starts this on its own thread just after showing progressDialog. It sleeps three seconds,
 * then on the UI thread cancels whatever dialog the field holds at that moment; an interrupted
 * sleep cancels early.
 */
package app.frames.ui;

import android.app.ProgressDialog;

import com.lorvolia.tajmahalframes.Frames;

public class DelayedDismissTask implements Runnable {
    public final Frames frames;

    public DelayedDismissTask(Frames frames) {
        this.frames = frames;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        frames.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressDialog dialog = frames.progressDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }
}
