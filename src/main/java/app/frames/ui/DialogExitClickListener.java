/*
 * Click handler that dismisses its dialog and then finishes the MainActivity, so the dialog closes
 * before its activity goes away.
 */
package app.frames.ui;

import android.app.Dialog;
import android.view.View;

import com.lorvolia.tajmahalframes.MainActivity;

public class DialogExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogExitClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
