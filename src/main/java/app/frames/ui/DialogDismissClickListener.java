/*
 * Click handler that only dismisses the dialog it was built with; unlike DialogExitClickListener,
 * it leaves the MainActivity running.
 */
package app.frames.ui;

import android.app.Dialog;
import android.view.View;

import com.lorvolia.tajmahalframes.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
