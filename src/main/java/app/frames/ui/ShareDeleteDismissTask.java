/*
 * Background-thread task for a ShareDelete activity. It sleeps three seconds, then on the UI
 * thread cancels whatever loadingDialog that activity holds at that moment, doing nothing if it is
 * null; an interrupted sleep prints its trace and cancels early.
 */
package app.frames.ui;

import android.app.ProgressDialog;

import com.lorvolia.tajmahalframes.ShareDelete;

public class ShareDeleteDismissTask implements Runnable {
    public final ShareDelete shareDelete;

    public ShareDeleteDismissTask(ShareDelete shareDelete) {
        this.shareDelete = shareDelete;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareDelete.runOnUiThread(new Runnable() {
            public void run() {
                ProgressDialog dialog = shareDelete.loadingDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }
}
