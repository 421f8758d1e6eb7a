/*
 * Item-click handler that uses the clicked position as an index into the activity's framePackages
 * array and passes that entry to openMarketPage, so the list's order must match that array.
 */
package app.frames.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolia.tajmahalframes.MainActivity;

public class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openMarketPage(activity.framePackages[position]);

    }
}
