/*
 * Shows a grid where the cell at each position pairs captions[position] with the image file at
 * filePaths[position], decoded on the UI thread at full size. getCount follows filePaths, so
 * captions needs at least as many entries.
 */
package app.frames.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolia.tajmahalframes.R;

public class BitmapGridAdapter extends BaseAdapter {
    public Activity activity;
    public String[] filePaths;
    public String[] captions;
    public LayoutInflater inflater = null;
    public BitmapGridAdapter(Activity a, String[] filePaths,String[] captions) {
        activity = a;
        this.filePaths=filePaths;
        this.captions = captions;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return filePaths.length;
    }

    /**
     * getItem and getItemId both return the position itself, so click handlers work by index into
     * the caller's arrays.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null)
            view = inflater.inflate(R.layout.eachimg, null);

        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.imageView3);

        text.setText(captions[position]);
        // decodeFile returns null for a file it can't decode, such as a directory, and that null
        // is passed to setImageBitmap.
        Bitmap myBitmap = BitmapFactory.decodeFile(filePaths[position]);//for decoding the bitmap
        image.setImageBitmap(myBitmap);

        return view;
    }
}
