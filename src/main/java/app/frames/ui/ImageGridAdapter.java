/*
 * Shows a grid where the cell at each position pairs captions[position] with the drawable resource
 * imageIds[position]. getCount follows captions, so imageIds needs at least as many entries or
 * getView throws ArrayIndexOutOfBoundsException.
 */
package app.frames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolia.tajmahalframes.R;

public class ImageGridAdapter extends BaseAdapter {
    public final int[] imageIds;
    public final String[] captions;
    public Context context;
    //constructor
    public ImageGridAdapter(Context c, String[] captions,int[] imageIds) {
        context = c;
        // references to our images
        this.imageIds = imageIds;
        this.captions = captions;
    }
    public int getCount() {
        return captions.length;
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so click listeners must
     * rely on the position argument.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new grid cell for each item referenced by the Adapter
    public View getView(int position,
                        View convertView, ViewGroup parent) {
        View grid;
        // The inflater is looked up from the context on every call, whether or not a new cell is
        // inflated.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fresh and recycled cells alike are bound to this position.
        if (convertView == null) {
            grid = inflater.inflate(R.layout.grid, null);
        } else {
            grid = convertView;
        }
        TextView textView = grid.findViewById(R.id.grid_text);
        ImageView imageView = grid.findViewById(R.id.logo);
        textView.setText(captions[position]);
        // The 20-pixel bottom padding is set on every bind, so fresh and recycled cells match.
        textView.setPadding(0, 0, 0, 20);
        imageView.setImageResource(imageIds[position]);

        return grid;
    }
}
