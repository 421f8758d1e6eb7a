/*
 * Click handler that passes this app's own package name, read from the activity at click time, to
 * MainActivity.openMarketPage, then dismisses the dialog.
 */
package app.frames.ui;

import android.app.Dialog;
import android.view.View;

import com.lorvolia.tajmahalframes.MainActivity;

public class DialogShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogShareClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.openMarketPage(activity.getPackageName());
        dialog.dismiss();
    }
}
